// Stands in for the real Firebase Realtime Database client (com.google.firebase.database). There is
// no server here: each database URL is one tree kept in memory for the whole process, and only the
// members the app calls exist. Writes change the tree at once; like the real client's, results and
// listener calls come back later on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.TreeMap

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

class DatabaseError internal constructor(val message: String)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class FirebaseDatabase private constructor() {
    private val tree = Tree()

    val reference: DatabaseReference
        get() = DatabaseReference(tree, emptyList())

    /**
     * Does nothing in this stub. The real client turns on disk persistence.
     */
    fun setPersistenceEnabled(isEnabled: Boolean) {}

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase =
            synchronized(instances) { instances.getOrPut(url) { FirebaseDatabase() } }
    }
}

open class Query internal constructor(
    internal val tree: Tree,
    internal val path: List<String>,
    private val after: String? = null,
    private val limit: Int? = null,
) {
    /**
     * The stub always orders by key, so orderByKey changes nothing. Real queries without it use
     * the default order.
     */
    fun orderByKey(): Query = Query(tree, path, after, limit)

    fun startAfter(key: String): Query = Query(tree, path, key, limit)

    fun limitToFirst(limit: Int): Query = Query(tree, path, after, limit)

    /**
     * Ignored in this stub. The real client keeps the location synced.
     */
    fun keepSynced(keepSynced: Boolean) {}

    fun get(): Task<DataSnapshot> {
        val snapshot = snapshot()
        val source = TaskCompletionSource<DataSnapshot>()
        onMain { source.setResult(snapshot) }
        return source.task
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val snapshot = snapshot()
        onMain { listener.onDataChange(snapshot) }
    }

    private fun snapshot(): DataSnapshot {
        var node = tree.read(path)
        if (after != null || limit != null) {
            val children = (node as? Map<*, *>)?.entries.orEmpty()
                .filter { after == null || KeyOrder.compare(it.key as String, after) > 0 }
                .take(limit ?: Int.MAX_VALUE)
            node = if (children.isEmpty()) null
            else TreeMap<String, Any>(KeyOrder).apply { children.forEach { put(it.key as String, it.value!!) } }
        }
        return DataSnapshot(path.lastOrNull(), node)
    }
}

class DatabaseReference internal constructor(tree: Tree, path: List<String>) : Query(tree, path) {
    /**
     * Keys are not checked here. The real client throws DatabaseException for paths containing
     * ".", "#", "$", "[" or "]".
     */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(tree, path + pathString.split('/').filter { it.isNotEmpty() })

    fun setValue(value: Any?): Task<Void> {
        tree.write(path, ValueMapper.toTree(value))
        val source = TaskCompletionSource<Void>()
        onMain { source.setResult(null) }
        return source.task
    }

    fun removeValue(): Task<Void> = setValue(null)
}

class DataSnapshot internal constructor(val key: String?, private val node: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { DataSnapshot(it.key as String, it.value) }.orEmpty()

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = ValueMapper.fromTree(node, valueType) as T?
}

private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

// Children are ordered by key: integer keys first, by value, then the other keys as strings.
internal object KeyOrder : Comparator<String> {
    private fun asInt(key: String): Int? = key.toIntOrNull()?.takeIf { it.toString() == key }

    override fun compare(a: String, b: String): Int {
        val x = asInt(a)
        val y = asInt(b)
        return when {
            x != null && y != null -> x.compareTo(y)
            x != null -> -1
            y != null -> 1
            else -> a.compareTo(b)
        }
    }
}

// The stored data: a node is a String, Boolean, Long or Double, or a TreeMap (ordered by KeyOrder)
// of non-empty children. A node with no children does not exist.
internal class Tree {
    private var root: Any? = null

    @Synchronized
    fun read(path: List<String>): Any? {
        var node = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        return copy(node)
    }

    @Synchronized
    fun write(path: List<String>, value: Any?) {
        root = put(root, path, 0, value)
    }

    private fun put(node: Any?, path: List<String>, i: Int, value: Any?): Any? {
        if (i == path.size) return value
        @Suppress("UNCHECKED_CAST")
        val map = node as? TreeMap<String, Any> ?: if (value == null) return node else TreeMap(KeyOrder)
        val child = put(map[path[i]], path, i + 1, value)
        if (child == null) map.remove(path[i]) else map[path[i]] = child
        return map.ifEmpty { null }
    }

    private fun copy(node: Any?): Any? =
        if (node is Map<*, *>) TreeMap<String, Any>(KeyOrder).apply { node.forEach { put(it.key as String, copy(it.value)!!) } }
        else node
}
