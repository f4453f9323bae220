/*
 * Drives the invoices singleton through its add, duplicate and remove calls and checks how it
 * sorts invoices into due, open and paid groups. Invoices are built with record and dated with
 * noon, both in epoch seconds. Each write is followed by idle(0) so the asynchronous callbacks
 * have landed before the grouped lists, their totals lists and the key list are read. Each day in
 * a group list starts with an empty-id header row whose total is 0, so every totals list lines up
 * row for row with its group.
 */
package au.com.aldafen.quotemaker

import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.startOfDay
import au.com.aldafen.sharedliberaray.models.FiguresSetting
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.models.Product
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Noon, daysAgo days before today, in epoch seconds. */
fun noon(daysAgo: Int): Long = Calendar.getInstance().apply {
    // A negative daysAgo counts forward, so noon(-1) is noon tomorrow.
    add(Calendar.DAY_OF_MONTH, -daysAgo)
    set(Calendar.HOUR_OF_DAY, 12)
    set(Calendar.MINUTE, 0)
}.timeInMillis / 1000

/**
 * 2 x 10 taxable and 1 x 5 untaxed, shipping 3, discount 1, tax 1 at 10 %, tax 2 at 5 %: 29, or 30
 * where a figure of type 3 (tax 2) is shown.
 */
fun record(id: String, date: Long, withTax2: Boolean, dueDate: Long? = null, paid: Float? = null) = NewInvoices(
    id = id, number = id, date = date, dueDate = dueDate, paid = paid,
    products = listOf(Product(price = 10f, quantity = 2f, taxable = true), Product(price = 5f, quantity = 1f, taxable = false)),
    shippingValue = 3f, discount = 1f, tax1Percentage = 10f, tax2Percentage = 5f,
    figures_settings = if (withTax2) arrayListOf(FiguresSetting(3)) else arrayListOf()
)

@RunWith(RobolectricTestRunner::class)
class InvoicesManagerTest {
    @Before
    fun setUp() {
        freshProcess()
        // Each test resets the shared state and then works as a newly signed-up user, which the
        // key assertions rely on since they expect keys counting from 1.
        useUser(signedUpUser())
    }

    @Test
    fun invoicesFallIntoOverdueDueAndPaidGroupsByDayWithTheirTotals() {
        val manager = InvoicesManager.getInstance()
        val context = RuntimeEnvironment.getApplication()
        val tomorrow = noon(-1)
        listOf(
            record("due-taxed", noon(0), true, tomorrow),
            record("due-untaxed", noon(0) - 3600, false, tomorrow),
            record("due-older", noon(3), false, tomorrow, paid = 28.5f),
            record("overdue", noon(2), false, noon(1), paid = 10f),
            record("no-due-date", noon(2), false),
            record("paid", noon(1), true, noon(5), paid = 30f),
        ).forEach { manager.addItem(context, it) {} }
        // addItem reports through callbacks, so the loop's writes are only reflected after the
        // queued work has run.
        idle(0)

        // Due holds invoices whose due date is still ahead and that are not fully paid: due-older
        // has paid 28.5 of 29 and stays here. Within a day rows run newest first, so due-taxed at
        // noon comes before due-untaxed an hour earlier.
        assertEquals(listOf("", "due-taxed", "due-untaxed", "", "due-older"), manager.groupedInvoicesDue.map { it.id })
        // Totals are each invoice's full amount, not what is left to pay: due-older shows 29
        // although 28.5 is paid, and due-taxed shows 30 from its tax 2 figure.
        assertEquals(listOf(0f, 30f, 29f, 0f, 29f), manager.totalsUnpaid)
        // Overdue (due yesterday, 10 of 29 paid) and no-due-date share one header for two days
        // ago; an invoice with no due date lands in this group.
        assertEquals(listOf("", "overdue", "no-due-date"), manager.groupedInvoicesOpen.map { it.id })
        assertEquals(listOf(0f, 29f, 29f), manager.totalsOpen)
        // Paid covers its 30 total, so it counts as paid even though its due date is five days
        // past.
        assertEquals(listOf("", "paid"), manager.groupedInvoicesPaid.map { it.id })
        assertEquals(listOf(0f, 30f), manager.totalsPaid)
        // Each header carries its day, in milliseconds.
        assertEquals(Date(noon(0) * 1000).startOfDay().time, manager.groupedInvoicesDue[0].date)
    }

    @Test
    fun batchesAndCopiesGetTheirOwnKeysAndRemovingACopyKeepsTheOriginal() {
        val manager = InvoicesManager.getInstance()
        val context = RuntimeEnvironment.getApplication()
        manager.addItem(context, record("a", noon(0), false)) {}
        manager.addItems(context, listOf(record("b", noon(0), false))) {}
        idle(0)
        // addItem and addItems draw from the same key sequence, each invoice taking the next key.
        assertEquals(listOf("1", "2"), manager.keys)

        var copy: NewInvoices? = null
        // The copy is only known through this callback, and its id is needed to remove it.
        manager.duplicate(context, manager.invoices[0]) { copy = it }
        idle(0)
        manager.remove(context, copy!!.id) {}
        idle(0)
        // Only the originals remain after removing by the copy's id, so the removal takes the copy
        // alone.
        assertEquals(listOf("a", "b"), manager.invoices.map { it.id })
    }
}
