// Stand-in for the uni-app x runtime (not served by any registry): class/style normalisation and JS truthiness
// used by the generated render functions.
package io.dcloud.uniapp.vue.shared

/** "a b" from a string, an array of entries, or a map whose truthy entries name classes. */
fun normalizeClass(value: Any?): String = when (value) {
    null -> ""
    is String -> value.trim()
    is List<*> -> value.map { normalizeClass(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is Map<*, *> -> value.filter { isTrue(it.value) }.keys.joinToString(" ")
    else -> ""
}

/** A style map (arrays of maps are merged); strings are kept as they are. */
fun normalizeStyle(value: Any?): Any = when (value) {
    is List<*> -> io.dcloud.uts.Map<String, Any?>().also { m -> value.forEach { (normalizeStyle(it) as? Map<*, *>)?.forEach { (k, v) -> m[k as String] = v } } }
    null -> io.dcloud.uts.Map<String, Any?>()
    else -> value
}

/** JS truthiness. */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is Number -> value.toDouble().let { it != 0.0 && !it.isNaN() }
    is String -> value.isNotEmpty()
    else -> true
}
