// Part of the stand-in for the real Firebase Realtime Database client (com.google.firebase.database),
// which works in memory: turns the app's objects into the stored tree and back. Beans are mapped
// through their public getters and setters, named by the JavaBeans rule.
package com.google.firebase.database

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.TreeMap
import kotlin.reflect.KClass

internal object ValueMapper {

    // ---- object -> tree ----

    fun toTree(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Double, is Float -> (value as Number).toDouble().let { if (it.toLong().toDouble() == it) it.toLong() else it }
        is Number -> value.toLong()
        is Map<*, *> -> children(value.entries.map { it.key.toString() to it.value })
        is Collection<*> -> children(value.mapIndexed { i, v -> i.toString() to v })
        else ->
            if (value.javaClass.isArray) {
                // Arrays are written here as index-keyed children, whereas the real mapper refuses
                // to serialize arrays and asks for Lists.
                children(List(java.lang.reflect.Array.getLength(value)) { i -> i.toString() to java.lang.reflect.Array.get(value, i) })
            } else {
                // Only public getters are read here. The real mapper also reads public fields and
                // honours @Exclude and @PropertyName, which this stub ignores.
                children(value.javaClass.methods.filter(::isGetter).map { propertyName(it) to call(it, value) })
            }
    }

    private fun children(entries: List<Pair<String, Any?>>): Any? {
        val map = TreeMap<String, Any>(KeyOrder)
        for ((key, value) in entries) toTree(value)?.let { map[key] = it }
        return map.ifEmpty { null }
    }

    private fun isGetter(m: Method): Boolean {
        if (m.parameterCount != 0 || Modifier.isStatic(m.modifiers) || m.isBridge || m.isSynthetic) return false
        if (m.returnType == Void.TYPE || m.name == "getClass") return false
        return (m.name.startsWith("get") && m.name.length > 3) ||
            (m.name.startsWith("is") && m.name.length > 2 && m.returnType.isOneOf(Boolean::class))
    }

    // getNextQSerial -> nextQSerial, getQUOTE_note -> QUOTE_note, isPaid -> paid, setIs_done -> is_done
    private fun propertyName(m: Method): String {
        val name = m.name.removePrefix(if (m.name.startsWith("is")) "is" else m.name.take(3))
        // A name that begins with two capitals is kept whole here, so getQUOTE_note gives
        // QUOTE_note, whereas the real mapper lowercases the whole leading run of capitals.
        return if (name.length > 1 && name[0].isUpperCase() && name[1].isUpperCase()) name
        else name[0].lowercaseChar() + name.substring(1)
    }

    private fun call(m: Method, target: Any, vararg args: Any?): Any? =
        try {
            m.isAccessible = true
            m.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw DatabaseException("${m.name} of ${target.javaClass.name} failed", e.targetException)
        } catch (e: ReflectiveOperationException) {
            throw DatabaseException("Cannot call ${m.name} of ${target.javaClass.name}", e)
        }

    // ---- tree -> object ----

    fun fromTree(node: Any?, type: Type): Any? = when {
        node == null -> null
        type is Class<*> -> toClass(node, type)
        type is ParameterizedType -> toGeneric(node, type.rawType as Class<*>, type.actualTypeArguments)
        type is WildcardType -> fromTree(node, type.upperBounds.firstOrNull() ?: Any::class.java)
        type is TypeVariable<*> -> fromTree(node, type.bounds.firstOrNull() ?: Any::class.java)
        else -> throw DatabaseException("Cannot read a value as $type")
    }

    private fun toClass(node: Any, cls: Class<*>): Any = when {
        cls == String::class.java -> node as? String ?: mismatch(node, cls)
        cls.isOneOf(Boolean::class) -> node as? Boolean ?: mismatch(node, cls)
        cls.isOneOf(Int::class) ->
            (node as? Long)?.takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt() ?: mismatch(node, cls)
        cls.isOneOf(Long::class) -> node as? Long ?: mismatch(node, cls)
        cls.isOneOf(Float::class) -> (node as? Number)?.toFloat() ?: mismatch(node, cls)
        cls.isOneOf(Double::class) -> (node as? Number)?.toDouble() ?: mismatch(node, cls)
        cls == Any::class.java -> plain(node)
        cls.isEnum -> cls.enumConstants.firstOrNull { (it as Enum<*>).name == node } ?: mismatch(node, cls)
        cls.isArray -> throw DatabaseException("Arrays cannot be read; use a List for ${cls.name}")
        Collection::class.java.isAssignableFrom(cls) || Map::class.java.isAssignableFrom(cls) ->
            toGeneric(node, cls, arrayOf(Any::class.java, Any::class.java))
        else -> toBean(node, cls)
    }

    private fun toGeneric(node: Any, raw: Class<*>, args: Array<Type>): Any {
        val map = node as? Map<*, *>
        return when {
            Collection::class.java.isAssignableFrom(raw) || raw == Iterable::class.java -> {
                if (map == null || !raw.isAssignableFrom(ArrayList::class.java)) mismatch(node, raw)
                map.values.mapTo(ArrayList()) { fromTree(it, args[0]) }
            }
            Map::class.java.isAssignableFrom(raw) -> {
                if (map == null || !raw.isAssignableFrom(LinkedHashMap::class.java)) mismatch(node, raw)
                map.entries.associateTo(LinkedHashMap()) { it.key to fromTree(it.value, args[1]) }
            }
            else -> toClass(node, raw)
        }
    }

    private fun toBean(node: Any, cls: Class<*>): Any {
        if (node !is Map<*, *>) mismatch(node, cls)
        val constructor = try {
            cls.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("${cls.name} has no constructor without arguments")
        }
        val bean = try {
            constructor.newInstance()
        } catch (e: ReflectiveOperationException) {
            throw DatabaseException("Cannot create ${cls.name}", e)
        }
        val setters = cls.methods
            .filter { it.name.startsWith("set") && it.name.length > 3 && it.parameterCount == 1 && !Modifier.isStatic(it.modifiers) }
            .associateBy { propertyName(it) }
        for ((key, value) in node) {
            // Stored keys with no matching setter are skipped silently here, whereas the real
            // mapper logs a warning for them unless the class has @IgnoreExtraProperties.
            val setter = setters[key] ?: continue
            call(setter, bean, fromTree(value, setter.genericParameterTypes[0]))
        }
        return bean
    }

    // A stored node as plain values: maps for nodes with children.
    private fun plain(node: Any): Any =
        if (node is Map<*, *>) node.entries.associateTo(HashMap()) { it.key to plain(it.value!!) } else node

    private fun mismatch(node: Any, cls: Class<*>): Nothing =
        throw DatabaseException("Cannot convert a value of type ${node.javaClass.name} to ${cls.name}")

    private fun Class<*>.isOneOf(k: KClass<*>) = this == k.javaPrimitiveType || this == k.javaObjectType
}
