/*
 * Checks that the item and folder managers give each record its own database key and keep it, so
 * later removals and updates reach the right stored entry. Writes go through the managers'
 * singletons, and idle(0) lets their callbacks finish. FirebaseManager.getItems then reads back
 * what was stored as keys paired with names.
 */
package au.com.aldafen.quotemaker

import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.controllers.FolderManager
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.FbFolder
import au.com.aldafen.sharedliberaray.models.FoldersList
import au.com.aldafen.sharedliberaray.models.Product
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemsManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls getInstance again rather than holding an instance taken when the
     * test class was built.
     */
    private val manager get() = ItemsManager.getInstance()

    @Before
    fun setUp() {
        freshProcess()
        useUser(signedUpUser())
    }

    @Test
    fun eachItemKeepsItsOwnDatabaseKeySoRemovalsReachIt() {
        manager.addItem(context, Product(id = "a", name = "Tap")) {}
        manager.addItem(context, Product(id = "b", name = "Hinge")) {}
        idle(0)
        manager.remove(context, "a") {}
        var updated = false
        // An update for an id the list does not hold still calls back, and the readback below
        // shows it stored nothing new.
        manager.updateItem(context, Product(id = "removed", name = "Valve")) { updated = true }
        idle(0)
        assertTrue(updated)
        var stored = listOf<Pair<String, String>>()
        FirebaseManager.getItems { list, keys -> stored = keys!!.zip(list!!.map { it.name }) }
        idle(0)
        // Only key 2 remains: removing item a used its own key 1, not a list position.
        assertEquals(listOf("2" to "Hinge"), stored)

        manager.addItems(context, listOf(Product(name = "Valve"))) {}
        // With 2 as the largest key held, the new item takes 3 rather than a count-based 2, and
        // the key is set before any idle runs.
        assertEquals(listOf("2", "3"), manager.keys)
    }

    @Test
    fun aFolderAddedBeforeTheServerAnswersTakesTheKeyAfterTheLargestKnown() {
        val cached = FoldersList(listOf(FbFolder(dbKey = "1"), FbFolder(dbKey = "2")))
        // Seeds the folders list kept on the device, so getFolders sees keys 1 and 2 before any
        // server answer.
        SettingsModel(context).setValueForKey(context, "folders_list", Gson().toJson(cached))
        FolderManager.getInstance().getFolders(context) {}
        val folder = FbFolder()
        FolderManager.getInstance().addFolder(context, folder) {}
        // No idle runs here, so the key comes from the cached list: one past its largest key, 2.
        assertEquals("3", folder.dbKey)
    }
}
