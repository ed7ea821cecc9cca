// Stand-in for the uni-app x runtime (not served by any registry): JSON (parse / parse<T> / stringify) and the
// reflection and number-formatting helpers the runtime stand-in shares.
package io.dcloud.uts

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.StringReader
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.typeOf

object JSON {
    /** JSON text of a value: objects (UTSJSONObject, maps, data classes by their fields), arrays, reactive proxies by their raw object. */
    fun stringify(value: Any?): String { val sb = StringBuilder(); UTSHelpers.write(sb, value, ArrayList()); return sb.toString() }

    /** Objects become UTSJSONObject, arrays UTSArray<Any?>, integral numbers Int (Long/Double when too big); null on bad text. */
    @JvmName("parseAny")
    fun parse(text: String): Any? = try { UTSHelpers.read(text) } catch (e: Exception) { null }

    /** Parses into T (UTSJSONObject or a typed data class built through its primary constructor); null when it does not fit. */
    @JvmName("parseTyped")
    inline fun <reified T> parse(text: String): T? = UTSHelpers.parseTo(text, typeOf<T>()) as T?
}

@PublishedApi
internal object UTSHelpers {
    private val fieldCache = ConcurrentHashMap<Class<*>, LinkedHashMap<String, Field>>()
    private val rawCache = ConcurrentHashMap<Class<*>, Any>()
    private val opaque = arrayOf("java.", "javax.", "kotlin.", "android.", "androidx.", "com.google.", "dalvik.", "sun.")

    fun isOpaque(c: Class<*>): Boolean = opaque.any { c.name.startsWith(it) }

    /** Declared instance fields of app/stand-in classes, base class first (skips synthetic, transient, `$`/`__` names). */
    fun fieldsOf(c: Class<*>): LinkedHashMap<String, Field> = fieldCache.getOrPut(c) {
        val out = LinkedHashMap<String, Field>()
        val chain = ArrayList<Class<*>>()
        var k: Class<*>? = c
        while (k != null && k != UTSJSONObject::class.java && k != UTSObject::class.java && !isOpaque(k)) { chain.add(0, k); k = k.superclass }
        for (cl in chain) for (f in cl.declaredFields) {
            val m = f.modifiers
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic || f.name.contains('$') || f.name.startsWith("__")) continue
            try { f.isAccessible = true; out[f.name] = f } catch (e: Exception) { }
        }
        out
    }

    fun setField(f: Field, target: Any, value: Any?): Boolean {
        if (value == null && f.type.isPrimitive) return false
        return try { f.set(target, value); true } catch (e: IllegalArgumentException) { false }
    }

    /** The raw object behind a reactive proxy (its `__v_raw`), else the value itself. */
    fun unwrap(v: Any): Any {
        val m = rawCache.getOrPut(v.javaClass) {
            try { v.javaClass.getMethod("get__v_raw") } catch (e: NoSuchMethodException) { Unit }
        }
        return if (m is Method) (m.invoke(v) ?: v) else v
    }

    // ---- numbers ----
    fun isIntegral(n: Number) = n is Int || n is Long || n is Short || n is Byte
    fun fromLong(l: Long): Number = if (l >= Int.MIN_VALUE && l <= Int.MAX_VALUE) l.toInt() else l
    fun fromDouble(d: Double): Number =
        if (d % 1.0 == 0.0 && d >= Int.MIN_VALUE && d <= Int.MAX_VALUE && !(d == 0.0 && 1.0 / d < 0)) d.toInt() else d

    /** JS Number#toString(). */
    fun jsNumber(n: Number): String {
        if (isIntegral(n)) return n.toString()
        val d = if (n is Float) n.toString().toDouble() else n.toDouble()
        if (d.isNaN()) return "NaN"
        if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
        if (d == 0.0) return "0"
        val abs = kotlin.math.abs(d)
        if (d % 1.0 == 0.0 && abs < 1e21) return java.math.BigDecimal(d).toPlainString()
        val s = d.toString()
        if (!s.contains('E')) return s
        if (abs >= 1e-6 && abs < 1e21) return java.math.BigDecimal(s).toPlainString()
        val e = s.substringAfter('E').toInt()
        return s.substringBefore('E').removeSuffix(".0") + "e" + (if (e > 0) "+" else "") + e
    }

    /** JS String(x). */
    fun jsString(v: Any?): String = when (v) { null -> "null"; is Number -> jsNumber(v); else -> v.toString() }

    // ---- stringify ----
    fun write(sb: StringBuilder, v0: Any?, stack: ArrayList<Any>) {
        if (v0 == null) { sb.append("null"); return }
        val v = unwrap(v0)
        when (v) {
            is String -> quote(sb, v)
            is Char -> quote(sb, v.toString())
            is Boolean -> sb.append(v)
            is Number -> { val d = v.toDouble(); sb.append(if (d.isNaN() || d.isInfinite()) "null" else jsNumber(v)) }
            is Function<*> -> sb.append("null")
            else -> {
                if (stack.any { it === v }) { sb.append("null"); return }
                stack.add(v)
                when (v) {
                    is UTSJSONObject -> writeObject(sb, v.toMap(), stack)
                    is kotlin.collections.Map<*, *> -> writeObject(sb, v, stack)
                    is Iterable<*> -> writeArray(sb, v, stack)
                    is Array<*> -> writeArray(sb, v.asList(), stack)
                    else -> if (isOpaque(v.javaClass)) sb.append("{}")
                            else writeObject(sb, fieldsOf(v.javaClass).mapValues { it.value.get(v) }, stack)
                }
                stack.removeAt(stack.lastIndex)
            }
        }
    }

    private fun writeObject(sb: StringBuilder, m: kotlin.collections.Map<*, *>, stack: ArrayList<Any>) {
        sb.append('{')
        var first = true
        for ((k, value) in m) {
            if (value is Function<*>) continue
            if (!first) sb.append(',')
            first = false
            quote(sb, k.toString()); sb.append(':'); write(sb, value, stack)
        }
        sb.append('}')
    }

    private fun writeArray(sb: StringBuilder, items: Iterable<*>, stack: ArrayList<Any>) {
        sb.append('[')
        var first = true
        for (e in items) { if (!first) sb.append(','); first = false; write(sb, e, stack) }
        sb.append(']')
    }

    private fun quote(sb: StringBuilder, s: String) {
        sb.append('"')
        for (ch in s) when (ch) {
            '"' -> sb.append("\\\""); '\\' -> sb.append("\\\\"); '\n' -> sb.append("\\n"); '\r' -> sb.append("\\r")
            '\t' -> sb.append("\\t"); '\b' -> sb.append("\\b"); '\u000C' -> sb.append("\\f")
            else -> if (ch < ' ') sb.append(String.format("\\u%04x", ch.code)) else sb.append(ch)
        }
        sb.append('"')
    }

    // ---- parse ----
    fun read(text: String): Any? {
        val r = JsonReader(StringReader(text))
        val v = readValue(r)
        if (r.peek() != JsonToken.END_DOCUMENT) throw UTSError("JSON.parse: unexpected text")
        return v
    }

    private fun readValue(r: JsonReader): Any? = when (r.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val o = UTSJSONObject(); r.beginObject()
            while (r.hasNext()) { val k = r.nextName(); o.__put(k, readValue(r)) }
            r.endObject(); o
        }
        JsonToken.BEGIN_ARRAY -> {
            val a = UTSArray<Any?>(); r.beginArray()
            while (r.hasNext()) a.add(readValue(r))
            r.endArray(); a
        }
        JsonToken.STRING -> r.nextString()
        JsonToken.NUMBER -> r.nextString().let { s ->
            if (s.none { it == '.' || it == 'e' || it == 'E' }) s.toLongOrNull()?.let { fromLong(it) } ?: s.toDouble()
            else fromDouble(s.toDouble())
        }
        JsonToken.BOOLEAN -> r.nextBoolean()
        JsonToken.NULL -> { r.nextNull(); null }
        else -> throw UTSError("JSON.parse: unexpected " + r.peek())
    }

    fun parseTo(text: String, type: KType): Any? = try { convert(read(text), type) } catch (e: Throwable) { null }

    /** A parsed value as the given Kotlin type (numbers narrowed, arrays element-wise, objects built into classes). */
    fun convert(v: Any?, type: KType): Any? {
        if (v == null) return null
        val c = type.classifier as? KClass<*> ?: return v
        val jc = c.java
        return when {
            c == Any::class -> v
            c == Int::class -> (v as Number).toInt()
            c == Long::class -> (v as Number).toLong()
            c == Double::class -> (v as Number).toDouble()
            c == Float::class -> (v as Number).toFloat()
            v is List<*> && jc.isAssignableFrom(UTSArray::class.java) -> {
                val et = type.arguments.firstOrNull()?.type
                UTSArray<Any?>().also { a -> for (e in v) a.add(if (et == null) e else convert(e, et)) }
            }
            v is UTSJSONObject && jc.isAssignableFrom(Map::class.java) -> {
                val vt = type.arguments.getOrNull(1)?.type
                Map<String, Any?>().also { m -> for ((k, e) in v.toMap()) m[k] = if (vt == null) e else convert(e, vt) }
            }
            c.isInstance(v) -> v
            v is UTSJSONObject -> build(c, v)
            else -> throw UTSError("JSON.parse: " + v.javaClass.simpleName + " is not " + c.simpleName)
        }
    }

    private fun build(c: KClass<*>, obj: UTSJSONObject): Any {
        val ctor = c.primaryConstructor ?: c.constructors.first()
        ctor.isAccessible = true
        val args = HashMap<KParameter, Any?>()
        for (p in ctor.parameters) {
            val name = p.name ?: continue
            val raw = if (obj.__has(name)) obj[name] else null
            if (raw == null) {
                if (p.isOptional) continue
                if (!p.type.isMarkedNullable || p.findAnnotation<JsonNotNull>() != null) throw UTSError("JSON.parse: " + c.simpleName + "." + name + " is missing")
                args[p] = null
            } else args[p] = convert(raw, p.type)
        }
        val inst = ctor.callBy(args)
        val names = ctor.parameters.map { it.name }
        for (prop in c.memberProperties) {
            if (prop !is KMutableProperty1<*, *> || prop.name in names || !obj.__has(prop.name)) continue
            val raw = obj[prop.name] ?: continue
            prop.isAccessible = true
            prop.setter.call(inst, convert(raw, prop.returnType))
        }
        return inst
    }
}
