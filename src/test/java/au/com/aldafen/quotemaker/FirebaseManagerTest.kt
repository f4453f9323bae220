/*
 * Checks FirebaseManager's reads and writes against the user's database node. It covers paged
 * reads of invoices and quotes, including one old NewInvoices1 record. It also covers getUser,
 * which takes either spelling of the serial keys but returns null once a required key is gone, and
 * removeAccount, which erases the node only when user_ref names the user. setUp signs up a user
 * and points user_ref at that uid, and userNode gives direct access to the same node for writing
 * and removing children outside the manager.
 */
package au.com.aldafen.quotemaker

import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.models.FBUser
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.models.NewInvoices1
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseManagerTest {
    private lateinit var uid: String

    @Before
    fun setUp() {
        freshProcess()
        uid = signedUpUser()
        FirebaseManager.user_ref = uid
    }

    private fun userNode() = FirebaseDatabase.getInstance("https://quote-maker-db.example").reference.child("users").child(uid)

    @Test
    fun invoicesAndQuotesAreReadInPagesOfTenByKeyWithOldRecordsConverted() {
        // 23 current records under keys "1" to "23" and one old-format record under "24" make 24,
        // read as pages of 10, 10 and 4.
        for (i in 1..23) FirebaseManager.addInvoice(uid, "$i", NewInvoices(id = "i$i", number = "IN$i")) {}
        // The old record's number is an Int and must come back as the string "QU00007".
        userNode().child("invoices").child("24").setValue(NewInvoices1(id = "old", number = 7))
        // An exact multiple of the page size ends with one empty page.
        for (i in 1..20) FirebaseManager.addReceipt(uid, "$i", NewInvoices(id = "q$i")) {}
        idle(0)

        var invoices: List<NewInvoices>? = null
        var invoiceKeys: List<String>? = null
        FirebaseManager.getInvoices { list, keys -> invoices = list; invoiceKeys = keys }
        var quoteKeys: List<String>? = null
        FirebaseManager.getReceipts { _, keys -> quoteKeys = keys }
        idle(0)

        // The keys come back in numeric order, "9" before "10", because the database orders keys
        // that parse as integers by value.
        assertEquals((1..24).map { "$it" }, invoiceKeys)
        assertEquals((1..23).map { "i$it" } + "old", invoices!!.map { it.id })
        assertEquals("QU00007", invoices!!.last().number)
        // The 20 quotes fill two pages exactly. The empty third page ends the read without adding
        // keys, giving "1" to "20".
        assertEquals((1..20).map { "$it" }, quoteKeys)
    }

    @Test
    fun getUserFallsBackToTheLowerCaseSerialsAndNeedsAllFourKeys() {
        var user: FBUser? = null
        FirebaseManager.getUser(uid) { user = it }
        idle(0)
        // Sign-up stores the record's own serials under the lower-case names.
        assertEquals(FBUser("1", "", "0", uid, "1"), user)

        FirebaseManager.updateUserValue(uid, "NextQSerial", "8") {}
        FirebaseManager.updateUserValue(uid, "nextISerial", "5") {}
        // NextQSerial is read directly as "8". With NextISerial removed, the invoice serial falls
        // back to the lower-case nextISerial, "5".
        userNode().child("NextISerial").removeValue()
        idle(0)
        FirebaseManager.getUser(uid) { user = it }
        idle(0)
        assertEquals(FBUser("8", "", "0", uid, "5"), user)

        userNode().child("quote_count").removeValue()
        idle(0)
        FirebaseManager.getUser(uid) { user = it }
        idle(0)
        // Once quote_count is removed, the callback is handed null instead of a user.
        assertNull(user)
    }

    @Test
    fun removeAccountErasesTheDataOnlyOnceTheAccountIsDeleted() {
        fun storedKeys(): Int {
            // Stays -1 if the one-off read never answers, so a failed read cannot pass for an
            // empty node.
            var count = -1
            userNode().get().addOnSuccessListener { count = it.children.count() }
            idle(0)
            return count
        }
        // Before the user's records are read, user_ref is empty: nothing is removed.
        FirebaseManager.user_ref = ""
        FirebaseManager.removeAccount()
        idle(0)
        assertNotEquals(0, storedKeys())

        // With user_ref pointing at the uid again, removeAccount signs the user out and leaves the
        // node with no children.
        FirebaseManager.user_ref = uid
        FirebaseManager.removeAccount()
        idle(0)
        assertNull(FirebaseManager.getCurrentUser())
        assertEquals(0, storedKeys())
    }
}
