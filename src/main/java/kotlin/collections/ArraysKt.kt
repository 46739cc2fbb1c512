/*
 * Thin wrappers over standard array operations: range copies between arrays of the same element
 * type, fills, a drop, and bracketed text rendering. y and p pick default arguments from a bit
 * mask. Each function makes one library call and keeps no state, so calls may come in any order.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import defaults.FillDefaults

/**
 * copyInto copies source[startIndex, endIndex) into destination, starting at destinationOffset. It
 * throws IndexOutOfBoundsException if either range falls outside its array, so arguments are
 * passed in copyInto's order whatever order this function takes them in.
 */
fun j(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun k(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun l(
    source: Array<Any?>,
    destinationOffset: Int,
    destination: Array<Any?>,
    startIndex: Int,
    endIndex: Int,
) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun m(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies source[startIndex, endIndex) to the front of destination, e.g. startIndex 2 and endIndex
 * 5 fill destination[0..2].
 */
fun n(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, 0, startIndex, endIndex)
}

/**
 * Copies the first endIndex elements, so endIndex may not exceed either array's size.
 */
fun o(source: IntArray, destination: IntArray, endIndex: Int) {
    source.copyInto(destination, 0, 0, endIndex)
}

/**
 * With defaultMask 8 and a 5-element source, 5 elements are copied whatever endIndex is, and
 * destination must then hold at least source.size.
 */
fun p(source: Array<Any?>, destination: Array<Any?>, endIndex: Int, defaultMask: Int) {
    // Bit 8 of defaultMask takes the whole source instead of endIndex
    source.copyInto(destination, 0, 0, if ((defaultMask and 8) != 0) source.size else endIndex)
}

/**
 * A source with fewer than two elements gives an empty list.
 */
fun q(source: Array<Any?>): List<Any?> {
    return source.drop(2)
}

fun r(array: LongArray) {
    // Every slot is overwritten with the same fixed constant.
    array.fill(-9187201950435737472L)
}

fun s(array: Array<Any?>) {
    array.fill(FillDefaults.FILL_VALUE)
}

/**
 * Uses ", " where the siblings use ",": byteArrayOf(1, 2) gives "[1, 2]" while w on intArrayOf(1,
 * 2) gives "[1,2]". An empty array gives "[]".
 */
fun t(array: ByteArray): String {
    return array.joinToString(", ", "[", "]")
}

fun u(array: DoubleArray): String {
    return array.joinToString(",", "[", "]")
}

fun v(array: FloatArray): String {
    return array.joinToString(",", "[", "]")
}

fun w(array: IntArray): String {
    return array.joinToString(",", "[", "]")
}

fun x(array: LongArray): String {
    return array.joinToString(",", "[", "]")
}

/**
 * Example: with defaultMask 1, the separator "|" is ignored and ", " is used, while prefix and
 * postfix still come from the arguments.
 */
fun y(array: Array<Any?>, separator: String?, prefix: String?, postfix: String?, defaultMask: Int): String {
    // Each set bit of defaultMask uses the default in place of the matching argument; null arguments are written as "null"
    return array.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator.toString(),
        if ((defaultMask and 2) != 0) "" else prefix.toString(),
        if ((defaultMask and 4) != 0) "" else postfix.toString(),
        if ((defaultMask and 8) != 0) -1 else 0,
        if ((defaultMask and 16) != 0) "..." else "null",
    )
}

fun z(array: ShortArray): String {
    return array.joinToString(",", "[", "]")
}
