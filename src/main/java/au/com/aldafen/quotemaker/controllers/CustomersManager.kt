/*
 * Keeps the current user's client list in memory, mirrors it as JSON under the customers_list
 * setting, and syncs it through FirebaseManager, with getInstance sharing one list. Reads try
 * memory, then the cache, then the remote fetch. Writes edit the list, push the whole list
 * remotely, then rewrite the cache and call completion. With no current user, getCustomers and
 * remove do nothing, while the add and update methods still change the in-memory list, and
 * completion is never called.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.Client
import au.com.aldafen.sharedliberaray.models.ClientList
import com.google.gson.Gson

class CustomersManager private constructor() {
    var companies = ArrayList<Client>()

    fun getCustomers(context: Context, completion: () -> Unit) {
        val user = UserManager.currentUser
        user?.let {
            // Set once completion has run from the cache, so the remote callback does not run it a
            // second time.
            var withCache = false

            // A non-empty in-memory list wins outright: completion runs at once and there is no
            // cache read or remote fetch.
            if(companies.isNotEmpty()) {
                completion()
                return
            } else {
                val strJson = SettingsModel(context).getVal(context, "customers_list")
                if(strJson != "") {
                    // A missing or unparsable cache falls through silently to the remote fetch,
                    // which then calls completion.
                    try {
                        val newList = Gson().fromJson(strJson, ClientList::class.java)
                        this.companies = ArrayList(newList.list)
                        completion()
                        withCache = true
                    } catch (e: Exception) { }
                }
            }

            FirebaseManager.getCustomers(fun(companies: ArrayList<Client>?) {
                // A null result keeps the current list, and that list is still written back to the
                // cache below.
                companies?.let {
                    this.companies = it
                }
                val customers = ClientList(list = this.companies)
                val gson = Gson()
                val strJson = gson.toJson(customers)
                val settings = SettingsModel(context)
                settings.setValueForKey(context, "customers_list", strJson)

                // For example, with a cached list of 3 and a remote list of 5, completion runs
                // once while companies holds 3, and companies later becomes 5.
                if(!withCache) {
                    completion()
                }
            })
        }
    }

    fun addItems(context: Context, elements: List<Client>, completion: () -> Unit) {
        elements.forEach {
            this.companies.add(it)
        }
        val user = UserManager.currentUser
        user?.let {
            // The whole list is sent, not just the new elements, and the cache is rewritten only
            // once the remote call reports back.
            FirebaseManager.setCustomers(user.uuid, this.companies, fun() {
                val customers = ClientList(list = this.companies)
                val gson = Gson()
                val strJson = gson.toJson(customers)
                val settings = SettingsModel(context)
                settings.setValueForKey(context, "customers_list", strJson)

                completion()
            })
        }
    }

    fun addItem(context: Context, item: Client, completion: () -> Unit) {
        val user = UserManager.currentUser
        this.companies.add(item)
        user?.let {
            FirebaseManager.setCustomers(user.uuid, this.companies, fun() {
                val customers = ClientList(list = this.companies)
                val gson = Gson()
                val strJson = gson.toJson(customers)
                val settings = SettingsModel(context)
                settings.setValueForKey(context, "customers_list", strJson)

                completion()
            })
        }
    }

    fun updateItem(context: Context, item: Client, completion: () -> Unit) {
        val user = UserManager.currentUser
        var found = false
        var index = 0
        // Linear search for the first client with the same id; if none matches, nothing is
        // changed, sent or completed.
        for((i, it2) in this.companies.withIndex()) {
            if(it2.id == item.id) {
                index = i
                found = true
                break
            }
        }
        if(found) {
            this.companies.set(index, item)

            user?.let {
                FirebaseManager.setCustomers(user.uuid, this.companies, fun() {
                    val customers = ClientList(list = this.companies)
                    val gson = Gson()
                    val strJson = gson.toJson(customers)
                    val settings = SettingsModel(context)
                    settings.setValueForKey(context, "customers_list", strJson)

                    completion()
                })
            }
        }
    }

    fun remove(context: Context, id: String, completion: () -> Unit) {
        val user = UserManager.currentUser
        user?.let {
            // Removes every client with this id, so duplicates are removed as well.
            this.companies.removeAll { it2 ->
                it2.id == id
            }

            FirebaseManager.setCustomers(user.uuid, this.companies, fun() {
                val customers = ClientList(list = this.companies)
                val gson = Gson()
                val strJson = gson.toJson(customers)
                val settings = SettingsModel(context)
                settings.setValueForKey(context, "customers_list", strJson)

                completion()
            })
        }
    }


    companion object {
        /**
         * Volatile plus the second null check inside synchronized make racing first calls share a
         * single instance.
         */
        @Volatile private var instance: CustomersManager? = null
        fun getInstance() = instance ?: synchronized(this) {
            instance ?:CustomersManager().also { instance = it}
        }
    }
}
