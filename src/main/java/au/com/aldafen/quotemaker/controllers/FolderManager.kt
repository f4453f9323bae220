package au.com.aldafen.quotemaker.controllers

import android.content.Context
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.FbFolder
import au.com.aldafen.sharedliberaray.models.FoldersList
import au.com.aldafen.sharedliberaray.tryInt
import com.google.gson.Gson
import kotlin.math.max

class FolderManager {

    companion object {

        /**
         * Volatile so a thread skipping the lock sees an instance published by another.
         */
        @Volatile
        private var instance: FolderManager? = null

        fun getInstance(): FolderManager {

            // If instance is `null` make a new instance
            if (instance == null) {

                // Makes sure only one thread can be allowed to run
                // The code in the synchronized block
                synchronized(this) {

                    // Check again as multiple threads
                    // can reach above step
                    if (instance == null) instance = FolderManager()

                }

            }

            return instance!!
        }

    }

    var folders : ArrayList<FbFolder> = arrayListOf()
    /**
     * Highest numeric dbKey seen; 0 until a Firebase reply or addFolder raises it.
     */
    var nextDBKey = 0

    fun getFolders(context: Context, completion: () -> Unit) {

        // With no logged-in user nothing happens and completion is never called.
        UserManager.currentUser?.let {// user logged in
            // Completion runs once: early from memory or the device copy, else after Firebase
            // replies.
            var completionRan = false
            // First, check locally
            if (this.folders.isEmpty()) {
                val settingsModel = SettingsModel(context)
                val folderString = settingsModel.getVal(context, "folders_list")
                if (folderString != "") {
                    val gson = Gson()

                    // An unreadable saved list is ignored and completion waits for the Firebase
                    // reply.
                    try {
                        val foldersList = gson.fromJson(folderString, FoldersList::class.java)
                        folders = ArrayList(foldersList.list)
                        completion()
                        completionRan = true
                    } catch (_: Exception) {
                    }
                }
            } else {
                completionRan = true
                completion()
            }

            FirebaseManager.getFolders {
                // A null reply keeps the current list, which is still re-keyed and saved.
                if (it != null) {
                    folders = it
                }

                // Reset, then raised to the largest key: keys "3" and "7" give 7.
                nextDBKey = 1
                folders.map {
                    nextDBKey = max(tryInt(it.dbKey), nextDBKey)
                }

                // persist it
                val foldersList = FoldersList(this.folders)
                val gson = Gson()
                val folderString = gson.toJson(foldersList)
                val settingsModel = SettingsModel(context)
                settingsModel.setValueForKey(context, "folders_list", folderString)
                if (!completionRan) completion()
            }
        }

    }

    fun addFolder(context: Context, item: FbFolder, completion: () -> Unit) {

        // The counter may not be set yet (folders read from the device only), so it is first
        // raised to the largest key in hand.
        folders.map { nextDBKey = max(tryInt(it.dbKey), nextDBKey) }
        // Keys "2" and "5" with the counter at 0 give the new folder "6".
        item.dbKey = (++nextDBKey).toString()

        val user = UserManager.currentUser
        // Added in memory even without a user; then no device copy or completion follows.
        folders.add(item)

        user?.let {
            // FB Add
            FirebaseManager.addFolder(user.uuid, nextDBKey.toString(), item) {

                // Serialize it to device
                val foldersList = FoldersList(folders)
                val gson = Gson()
                val folderString = gson.toJson(foldersList)
                val settingsModel = SettingsModel(context)
                settingsModel.setValueForKey(context, "folders_list", folderString)

                completion()

            }

        }

    }

    fun updateItem(context: Context, item: FbFolder, completion: () -> Unit) {

        val user = UserManager.currentUser

        // Find original and replace it
        val index = folders.indexOfFirst { it.dbKey == item.dbKey }
        // item.dbKey must match a listed folder; with no match the index is -1 and this throws.
        folders[index] = item

        user?.let {
            // FB Add
            FirebaseManager.addFolder(user.uuid, item.dbKey, item) {
                // Serialize it to device
                val foldersList = FoldersList(folders)
                val gson = Gson()
                val folderString = gson.toJson(foldersList)
                val settingsModel = SettingsModel(context)
                settingsModel.setValueForKey(context, "folders_list", folderString)

                completion()

            }

        }

    }

    fun remove(context: Context, id: String, parent: String, completion: () -> Unit) {

    }

}
