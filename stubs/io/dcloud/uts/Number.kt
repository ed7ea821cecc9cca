// Stand-in for the uni-app x runtime (not served by any registry): JS number semantics on kotlin.Number, string helpers,
// UTSRegExp, Math and Date.
package io.dcloud.uts

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// Arithmetic on boxed Int/Long/Double mixes: integral operands stay integral; results come back as Int when they fit.
operator fun Number.plus(other: Number): Number =
    if (UTSHelpers.isIntegral(this) && UTSHelpers.isIntegral(other)) UTSHelpers.fromLong(toLong() + other.toLong())
    else UTSHelpers.fromDouble(toDouble() + other.toDouble())
operator fun Number.plus(other: String): String = UTSHelpers.jsNumber(this) + other
operator fun Number.minus(other: Number): Number =
    if (UTSHelpers.isIntegral(this) && UTSHelpers.isIntegral(other)) UTSHelpers.fromLong(toLong() - other.toLong())
    else UTSHelpers.fromDouble(toDouble() - other.toDouble())
operator fun Number.inc(): Number = this + 1
operator fun Number.dec(): Number = this - 1
operator fun Number.compareTo(other: Number): Int =
    if (UTSHelpers.isIntegral(this) && UTSHelpers.isIntegral(other)) toLong().compareTo(other.toLong())
    else toDouble().compareTo(other.toDouble())

/** Numeric equality across Int/Long/Double boxes; plain equality for anything else. */
fun numberEquals(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) {
        if (UTSHelpers.isIntegral(a) && UTSHelpers.isIntegral(b)) a.toLong() == b.toLong() else a.toDouble() == b.toDouble()
    } else a == b

/** JS parseInt: leading integer of the text (after blanks, optional sign, 0x for hex), NaN when there is none. */
fun parseInt(string: String, radix: Number? = null): Number {
    var s = string.trim()
    var neg = false
    if (s.startsWith("-") || s.startsWith("+")) { neg = s[0] == '-'; s = s.substring(1) }
    var r = radix?.toInt() ?: 10
    if ((radix == null || r == 16) && (s.startsWith("0x") || s.startsWith("0X"))) { s = s.substring(2); r = 16 }
    val digits = s.takeWhile { Character.digit(it, r) >= 0 }
    if (digits.isEmpty()) return Double.NaN
    val v = digits.toLongOrNull(r)?.let { UTSHelpers.fromLong(if (neg) -it else it) } ?: java.math.BigInteger(digits, r).toDouble().let { if (neg) -it else it }
    return v
}

/** Number#toString(radix); String(x) for anything else. */
fun Any?.toString(radix: Number): String {
    if (this !is Number) return UTSHelpers.jsString(this)
    val r = radix.toInt()
    if (r == 10 || !(UTSHelpers.isIntegral(this) || toDouble() % 1.0 == 0.0)) return UTSHelpers.jsNumber(this)
    return java.lang.Long.toString(toLong(), r)
}
@JvmName("toString_number_nullable_fn")
fun toString_number_nullable(value: Any?, radix: Number = 10): String = value.toString(radix)
@JvmName("toString_number_nullable_ext")
fun Any?.toString_number_nullable(radix: Number = 10): String = this.toString(radix)

// ---- strings ----
/** JS String#slice: negative indices count from the end. */
fun String.slice(start: Number, end: Number? = null): String {
    fun idx(n: Int) = if (n < 0) kotlin.math.max(length + n, 0) else kotlin.math.min(n, length)
    val s = idx(start.toInt())
    val e = if (end == null) length else idx(end.toInt())
    return if (s >= e) "" else substring(s, e)
}
fun String.split(separator: String): UTSArray<String> =
    if (separator.isEmpty()) UTSArray(map { it.toString() }) else UTSArray(this.split(separator, ignoreCase = false, limit = 0))
/** JS String#replace with a string: the first occurrence only. */
fun String.replace(search: String, replacement: String): String {
    val i = indexOf(search)
    return if (i < 0) this else substring(0, i) + replacement + substring(i + search.length)
}
/** JS String#replace with a regular expression: every match when it has the g flag, else the first. */
fun String.replace(pattern: UTSRegExp, replacement: String): String {
    val rep = replacement.replace("$&", "$0")
    return if (pattern.global) pattern.regex.replace(this, rep) else pattern.regex.replaceFirst(this, rep)
}
fun String.toLocaleLowerCase(): String = lowercase()
fun String.toUpperCase(): String = uppercase()

class UTSRegExp(val source: String, val flags: String = "") {
    internal val regex = Regex(source, buildSet {
        if ('i' in flags) add(RegexOption.IGNORE_CASE)
        if ('m' in flags) add(RegexOption.MULTILINE)
        if ('s' in flags) add(RegexOption.DOT_MATCHES_ALL)
    })
    val global: Boolean get() = 'g' in flags
    fun test(string: String): Boolean = regex.containsMatchIn(string)
    override fun toString(): String = "/$source/$flags"
}

object Math {
    fun max(vararg values: Number): Number { var m: Number = Double.NEGATIVE_INFINITY; for (v in values) if (v > m) m = v; return m }
    fun min(vararg values: Number): Number { var m: Number = Double.POSITIVE_INFINITY; for (v in values) if (v < m) m = v; return m }
    fun abs(x: Number): Number = if (UTSHelpers.isIntegral(x)) UTSHelpers.fromLong(kotlin.math.abs(x.toLong())) else UTSHelpers.fromDouble(kotlin.math.abs(x.toDouble()))
}

/** JS Date in the default time zone; an invalid date reads NaN. */
class Date {
    private val ms: Double

    constructor() { ms = System.currentTimeMillis().toDouble() }
    /** "2024/3/10", "2024-03-10" (UTC, as JS), "2024/3/10 08:30:00", "2024-03-10T08:30:00Z". */
    constructor(dateString: String) {
        val m = Regex("""^\s*(\d{4})[-/](\d{1,2})[-/](\d{1,2})(?:[ T](\d{1,2}):(\d{1,2})(?::(\d{1,2})(?:\.(\d{1,3}))?)?)?\s*(Z)?\s*$""").find(dateString)
        ms = if (m == null) Double.NaN else {
            val g = m.groupValues
            val utc = g[8] == "Z" || (g[4].isEmpty() && dateString.contains('-'))
            val cal = Calendar.getInstance(if (utc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault())
            cal.clear()
            cal.set(g[1].toInt(), g[2].toInt() - 1, g[3].toInt(), g[4].toIntOrNull() ?: 0, g[5].toIntOrNull() ?: 0, g[6].toIntOrNull() ?: 0)
            cal.set(Calendar.MILLISECOND, g[7].padEnd(3, '0').toInt())
            cal.timeInMillis.toDouble()
        }
    }
    /** Local date; out-of-range parts roll over (day 0 is the last day of the previous month). */
    constructor(year: Number, monthIndex: Number, day: Number = 1) {
        val cal = Calendar.getInstance()
        cal.clear()
        cal.set(year.toInt(), monthIndex.toInt(), day.toInt())
        ms = cal.timeInMillis.toDouble()
    }

    private fun field(f: Int): Number {
        if (ms.isNaN()) return Double.NaN
        val cal = Calendar.getInstance()
        cal.timeInMillis = ms.toLong()
        return cal.get(f)
    }
    fun getFullYear(): Number = field(Calendar.YEAR)
    fun getMonth(): Number = field(Calendar.MONTH)
    fun getDate(): Number = field(Calendar.DAY_OF_MONTH)
    fun getHours(): Number = field(Calendar.HOUR_OF_DAY)
    fun getMinutes(): Number = field(Calendar.MINUTE)

    override fun toString(): String =
        if (ms.isNaN()) "Invalid Date"
        else java.text.SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.US).format(java.util.Date(ms.toLong()))

    companion object {
        fun now(): Number = System.currentTimeMillis()
    }
}
