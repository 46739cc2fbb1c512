/*
 * Top-level wrappers that each forward to one standard collection extension: sorting, slicing,
 * boxed-to-primitive array conversion, set and list queries, in-place removal and joining to text.
 * None holds state. c, d, u, v, w, x and z change their argument in place, while the others only
 * read it, though e returns a live view. q picks default joinToString arguments from a bit mask,
 * like y in ArraysKt.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import kotlin.text.e

import okio.ByteString

/**
 * Stable sort into a new list by natural order, leaving the input unchanged.
 */
fun <T : Comparable<T>> A(list: List<T>): List<T> {
    return list.sorted()
}

fun B(list: List<Any?>, comparator: Comparator<Any?>): List<Any?> {
    return list.sortedWith(comparator)
}

/**
 * A negative count throws IllegalArgumentException, and a count above the size returns the whole
 * list.
 */
fun C(count: Int, list: List<Any?>): List<Any?> {
    return list.take(count)
}

fun D(list: List<Boolean>): BooleanArray {
    return list.toBooleanArray()
}

fun E(list: ArrayList<Byte>): ByteArray {
    return list.toByteArray()
}

fun F(list: List<Double>): DoubleArray {
    return list.toDoubleArray()
}

fun G(list: List<Float>): FloatArray {
    return list.toFloatArray()
}

fun H(list: List<Int>): IntArray {
    return list.toIntArray()
}

fun I(list: List<Long>): LongArray {
    return list.toLongArray()
}

fun J(set: LinkedHashSet<Any?>): MutableSet<Any?> {
    return set.toMutableSet()
}

/**
 * Splits into chunks of 20 and keeps a shorter final chunk, so 45 elements give sizes 20, 20 and
 * 5. Each result element is itself a list.
 */
fun K(list: List<Any?>): List<Any?> {
    return list.windowed(20, 20, true)
}

/**
 * Pairing stops at the shorter list, so 3 and 5 elements give 3 pairs.
 */
fun L(list: List<Any?>, list1: ArrayList<Any?>): List<Any?> {
    return list.zip(list1)
}

fun c(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) {
    collection.addAll(iterable)
}

fun d(collection: MutableCollection<Any?>, array: Array<Any?>) {
    collection.addAll(array)
}

/**
 * Returns a reversed view, not a copy: index 0 reads the list's last element, and writes go
 * through to the list.
 */
fun e(list: ArrayList<Any?>): MutableList<Any?> {
    return list.asReversed()
}

/**
 * The list must be sorted by ByteString's natural order. A miss returns -(insertion point) - 1,
 * e.g. -2 when the key belongs at index 1.
 */
fun f(list: List<ByteString>, byteString: ByteString): Int {
    return list.binarySearch(byteString)
}

/**
 * Gives the size when iterable is a Collection, else 10.
 */
fun g(iterable: Iterable<Any?>): Int {
    return iterable.collectionSizeOrDefault(10)
}

/**
 * Keeps the first occurrence of each element, in original order.
 */
fun h(list: List<Any?>): List<Any?> {
    return list.distinct()
}

fun i(count: Int, list: List<Any?>): List<Any?> {
    return list.drop(count)
}

fun j(list: List<Any?>): List<Any> {
    return list.filterNotNull()
}

/**
 * first throws NoSuchElementException on an empty set. l returns null there instead, and it also
 * returns null when the first element is itself null.
 */
fun k(set: Set<Any?>): Any? {
    return set.first()
}

fun l(set: Set<Any?>): Any? {
    return set.firstOrNull()
}

fun m(list: ArrayList<Iterable<Any?>>): List<Any?> {
    return list.flatten()
}

fun n(text: e): IntRange {
    return text.indices
}

/**
 * The result holds the elements of list that are also in other, in list order, without duplicates.
 */
fun o(list: List<Any?>, other: List<Any?>): Set<Any?> {
    return list.intersect(other)
}

/**
 * Elements are separated by newlines with none trailing, and the same builder is returned.
 */
fun p(list: ArrayList<Any?>, builder: StringBuilder): Appendable {
    return list.joinTo(builder, "\n")
}

/**
 * Example: defaultMask 3 with separator ";" and prefix "<" uses ", " and "" instead. Bit 32 passes
 * no transform, so elements are rendered without it.
 */
fun q(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int,
): String {
    // Each set bit of defaultMask uses the default in place of the matching argument; null arguments are written as "null"
    return iterable.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator.toString(),
        if ((defaultMask and 2) != 0) "" else prefix.toString(),
        if ((defaultMask and 4) != 0) "" else postfix.toString(),
        if ((defaultMask and 8) != 0) -1 else 0,
        if ((defaultMask and 16) != 0) "..." else "null",
        if ((defaultMask and 32) != 0) null else transform,
    )
}

/**
 * Returns null for an empty list, and s does the same for the minimum.
 */
fun <T : Comparable<T>> r(list: List<T>): T? {
    return list.maxOrNull()
}

fun <T : Comparable<T>> s(list: ArrayList<T>): T? {
    return list.minOrNull()
}

fun t(list: List<Any?>, function: (Any?) -> Boolean): List<Any?> {
    return list.minus(function)
}

/**
 * Removes every matching element in place, as v does for any mutable collection.
 */
fun u(list: ArrayList<Any?>, function: (Any?) -> Boolean) {
    list.removeAll(function)
}

fun v(collection: MutableCollection<Any?>, function: (Any?) -> Boolean) {
    collection.removeAll(function)
}

/**
 * Throws NoSuchElementException on an empty list, whereas x does nothing there.
 */
fun w(list: ArrayList<Any?>): Any? {
    return list.removeFirst()
}

fun x(list: ArrayList<Any?>) {
    list.removeLastOrNull()
}

/**
 * Returns a new shuffled list, and the argument keeps its order.
 */
fun y(list: ArrayList<Any?>): List<Any?> {
    return list.shuffled()
}

/**
 * Stable sort in place.
 */
fun z(list: ArrayList<Any?>, comparator: Comparator<Any?>) {
    list.sortWith(comparator)
}
