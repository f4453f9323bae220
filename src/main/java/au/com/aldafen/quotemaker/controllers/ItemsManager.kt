/*
 * Keeps one shared in-memory product list, with a parallel list of string keys, and mirrors it
 * both to a JSON cache stored in settings under "items_list" and to remote storage through
 * FirebaseManager. getItems fills the lists from memory, the cache or the remote fetch. Each
 * change method edits the lists, sends the change remotely, and inside the remote callback
 * rewrites the cache before running completion. The code relies on index i of items and index i of
 * keys naming the same product, so adds and removes touch both lists at the same position.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context

import au.com.aldafen.sharedliberaray.tryInt
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.Product
import au.com.aldafen.sharedliberaray.models.ProductList

import com.google.gson.GsonBuilder
import kotlin.math.max

/**
 * The private constructor and getInstance make every caller share this one object, so a change
 * made in one place is seen everywhere.
 */
class ItemsManager private constructor(){

    companion object {
        @Volatile private var instance: ItemsManager? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * synchronized stops two threads that both saw null from each building one.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
            instance ?: ItemsManager().also { instance = it }
        }
    }

    /**
     * Holds the largest numeric key seen, and each new item takes this plus one. For keys "3", "7"
     * and "5" it becomes 7, so the next item gets "8".
     */
    var nextDBKey = 0
    var items = arrayListOf<Product>()
    var keys = arrayListOf<String>()

    /**
     * With no current user nothing happens and completion never runs. A filled in-memory list
     * returns at once with no remote fetch.
     */
    fun getItems(context: Context, completion: ()->Unit){
        if( UserManager.currentUser != null ){
            // True once completion has already run from the locally cached list
            var completed = false
            if( items.isNotEmpty() ){
                completed = true
                completion()
                return
            }else{
                val model = SettingsModel(context)
                val jItems = model.getVal(context, "items_list")
                if( jItems != "" ){
                    // If the cache fails to parse, the error is swallowed and completed stays
                    // false, so the remote callback still runs completion.
                    try {
                        val savedItems = GsonBuilder().serializeSpecialFloatingPointValues().create().fromJson(jItems, ProductList::class.java)
                        items = ArrayList(savedItems.list)
                        keys = ArrayList(savedItems.keys)
                        // Starting from 1 keeps the result at 1 or more, whatever the stored keys
                        // hold.
                        nextDBKey = 1
                        for( k in keys ){
                            nextDBKey = max(k.tryInt(), nextDBKey)
                        }
                        completion()
                        completed = true
                    }catch (e: Exception){}
                }
            }
            // This runs even after the cache has served completion. The remote list then replaces
            // the cached one and is written back to the cache, but completion is not called a
            // second time.
            FirebaseManager.getItems{ items: ArrayList<Product>?, keys: ArrayList<String>? ->
                if( items != null && keys != null ){
                    this.items = items
                    this.keys = keys
                    nextDBKey = 1
                    // The loop walks the indices of items but reads keys at each one, so keys must
                    // be at least as long as items.
                    for ((idx, _) in this.items.withIndex()) {
                        nextDBKey = max(this.keys[idx].tryInt(), nextDBKey)
                    }
                    val productList = ProductList(this.items, this.keys)
                    val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(productList)
                    val model = SettingsModel(context)
                    model.setValueForKey(context, "items_list", json)
                    if( completed == false ){
                        completion()
                    }
                }else if( completed == false ){
                    completion()
                }
            }
        }
    }

    fun addItems(context: Context, elements: List<Product>, completion: ()->Unit){
        for( e in elements ) {
            // Increments before use, like addItem, so no new key repeats the largest existing one.
            nextDBKey += 1
            keys.add(nextDBKey.toString())
            items.add(e)
        }
        // With no signed-in user the lists still grow in memory, but nothing is saved and
        // completion never runs.
        UserManager.currentUser?.let {  user ->
            FirebaseManager.setItems(user.uuid, items){
                val productList = ProductList(items, keys)
                val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(productList)
                val model = SettingsModel(context)
                model.setValueForKey(context, "items_list", json)
                completion()
            }
        }
    }

    fun addItem(context: Context, item: Product, completion: ()->Unit){
        nextDBKey += 1
        keys.add(nextDBKey.toString())
        val currentUser = UserManager.currentUser
        items.add(item)
        currentUser?.let {  user ->
            if( items.size == 1 ) {
                // The list is stored under index keys, so the only item's key is "0".
                keys[0] = "0"
                FirebaseManager.setItems(user.uuid, items) {
                    val productList = ProductList(items, keys)
                    val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(productList)
                    val model = SettingsModel(context)
                    model.setValueForKey(context, "items_list", json)
                    completion()
                }
            }else{
                // Only the new item is sent, under the key just assigned to it.
                FirebaseManager.addItem(user.uuid, nextDBKey.toString(), item){
                    val productList = ProductList(items, keys)
                    val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(productList)
                    val model = SettingsModel(context)
                    model.setValueForKey(context, "items_list", json)
                    completion()
                }
            }
        }
    }

    /**
     * Products are matched by id. The replacement keeps the old position and key.
     */
    fun updateItem(context: Context, item: Product, completion: ()->Unit){
        var match = -1
        val currentUser = UserManager.currentUser
        for((idx, i) in items.withIndex()){
            if( i.id == item.id ){
                match = idx
                break
            }
        }
        // No product has the same id: nothing to update.
        if( match == -1 ){
            completion()
            return
        }
        items[match] = item
        currentUser?.let {  user ->
            FirebaseManager.addItem(user.uuid, keys[match], item){
                val productList = ProductList(items, keys)
                val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(productList)
                val model = SettingsModel(context)
                model.setValueForKey(context, "items_list", json)
                completion()
            }
        }
    }

    fun remove(context: Context, id: String, completion: ()->Unit){
        var match = -1
        for((idx, product) in this.items.withIndex()) {
            if (product.id == id) {
                match = idx
                break
            }
        }
        if( match != -1 ) {
            // The local lists change only inside the callback, after the remote removal reports
            // back. An unknown id does nothing, and completion is never called.
            FirebaseManager.removeElement(itemType.Items, keys[match]){
                items.removeAt(match)
                keys.removeAt(match)
                val productList = ProductList(items, keys)
                val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(productList)
                val model = SettingsModel(context)
                model.setValueForKey(context, "items_list", json)
                completion()
            }
        }
    }
}
