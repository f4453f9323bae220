/*
 * Exercises the quotes singleton: how it groups quotes by day, and how it keeps its quote list,
 * its key list and the stored receipts aligned through add, update, remove and duplicate. stored
 * reads the receipts path back as key and number pairs. The tests use it to compare the manager's
 * view with what was written.
 */
package au.com.aldafen.quotemaker

import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.sharedliberaray.models.NewInvoices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuotesManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager get() = QuotesManager.getInstance()

    @Before
    fun setUp() {
        freshProcess()
        useUser(signedUpUser())
    }

    private fun stored(): List<Pair<String, String>> {
        var stored = listOf<Pair<String, String>>()
        FirebaseManager.getReceipts { list, keys -> stored = keys!!.zip(list!!.map { it.number }) }
        // getReceipts answers through its callback, so the queue has to run before the result is
        // returned.
        idle(0)
        return stored
    }

    @Test
    fun quotesAreGroupedByDayNewestFirstWithAlignedTotals() {
        manager.addItem(context, record("old", noon(3), false)) {}
        manager.addItem(context, record("new", noon(0), true)) {}
        manager.addItem(context, record("new-untaxed", noon(0) - 60, false)) {}
        idle(0)
        assertEquals(listOf("", "new", "new-untaxed", "", "old"), manager.groupedInvoices.map { it.id })
        // Headers total 0. "new" shows 30 because its tax 2 figure is shown, and the other two
        // show 29.
        assertEquals(listOf(0f, 30f, 29f, 0f, 29f), manager.qTotals)
    }

    @Test
    fun addUpdateRemoveAndDuplicateKeepQuotesAndKeysTogether() {
        for (id in listOf("a", "b", "c")) manager.addItem(context, NewInvoices(id = id, number = id, date = noon(1))) {}
        idle(0)
        assertEquals(listOf("1", "2", "3"), manager.keys)
        // Three quotes leave the user's next quote serial at 4, one past the last used.
        assertEquals("4", UserManager.currentUser!!.nextQSerial)

        manager.remove(context, "b") {}
        manager.updateItem(context, NewInvoices(id = "c", number = "c2", date = noon(1))) {}
        idle(0)
        assertEquals(listOf("a", "c"), manager.quotes.map { it.id })
        // The remaining quotes keep their keys, so removing b leaves a gap at 2 instead of
        // renumbering.
        assertEquals(listOf("1", "3"), manager.keys)

        var copy: NewInvoices? = null
        manager.duplicate(context, manager.quotes[0]) { copy = it }
        idle(0)
        // The copy's number comes from the serial: 4, padded to five digits after QU.
        assertEquals("QU00004", copy!!.number)
        // The copy gets a fresh date, later than the original's noon yesterday.
        assertTrue(copy!!.date > noon(1))
        // The copy's key is one past the largest key, 3, not one past the count of 2.
        assertEquals(listOf("1", "3", "4"), manager.keys)
        assertEquals(listOf("1" to "a", "3" to "c2", "4" to "QU00004"), stored())
        manager.addItems(context, listOf(NewInvoices(id = "d", date = noon(1)))) {}
        // addItems sets key 5 without waiting for idle.
        assertEquals(listOf("1", "3", "4", "5"), manager.keys)
    }
}
