/*
 * Wrappers over standard map calls, each forwarding to one extension without changing its input.
 */
@file:JvmName("MapsKt")
@file:JvmMultifileClass

package kotlin.collections

fun a(map: LinkedHashMap<Any?, Any?>): Sequence<Any?> {
    return map.asSequence()
}

/**
 * Throws NoSuchElementException when key is absent.
 */
fun b(map: LinkedHashMap<Any?, Any?>, key: String): Any? {
    return map.getValue(key)
}

fun c(key: String, map: Map<Any?, Any?>): Map<Any?, Any?> {
    return map.minus(key)
}

/**
 * Later pairs win on duplicate keys.
 */
fun d(list: List<Pair<Any?, Any?>>): Map<Any?, Any?> {
    return list.toMap()
}
