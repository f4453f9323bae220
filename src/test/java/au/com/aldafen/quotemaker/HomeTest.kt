/*
 * Robolectric checks of the home screen reached after launch: its navigation drawer, the quote and
 * invoice lists, the items and clients lists, and the settings page. openHome restarts the process
 * with the user still signed in, launches the app and follows it to homeActivity. The drawer
 * helper then moves between destinations. shownIds reads the ids of the records a list adapter
 * holds, where "" marks a day header. choose picks an option from whichever list dialog is
 * showing, so the checks can go through options, filters and settings pickers.
 */
package au.com.aldafen.quotemaker

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import au.com.aldafen.quotemaker.controllers.ClientRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.NewInvoiceItemsRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.quotemaker.controllers.toFormatStringWithCurrency1
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.R as SharedR
import au.com.aldafen.sharedliberaray.models.Client
import au.com.aldafen.sharedliberaray.models.Product
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshProcess()
        useUser(signedUpUser())
    }

    /** Starts the app for the signed-in user and opens the home screen it starts. */
    private fun openHome(): homeActivity {
        // signOut = false keeps the user from setUp signed in, so the launch goes on to
        // homeActivity.
        freshProcess(signOut = false)
        val main = launchApp()
        idle()
        return next(main, homeActivity::class.java)
    }

    private fun homeActivity.go(destination: Int) {
        // The drawer menu's action is fired as a tap on that item would fire it.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(destination, 0)
        idle(0)
    }

    private fun homeActivity.destination() = findNavController(R.id.nav_host_fragment_content_home).currentDestination!!.id

    @Test
    fun theDrawerOpensEachDestinationWithTheDrawerIconShown() {
        val home = openHome()
        // The quotes list, nav_estimates, is where home starts.
        assertEquals(R.id.nav_estimates, home.destination())
        for (destination in listOf(R.id.nav_invoices, R.id.nav_items, R.id.nav_contacts, R.id.nav_settings, R.id.nav_estimates)) {
            home.go(destination)
            assertEquals(destination, home.destination())
            val icon = home.findViewById<Toolbar>(R.id.toolbar).navigationIcon as DrawerArrowDrawable
            // Progress 0 is the drawer icon's hamburger state. Every destination keeps it rather
            // than showing a back arrow.
            assertEquals(0f, icon.progress)
        }
    }

    private fun shownIds(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        (list.adapter as au.com.aldafen.quotemaker.controllers.QuoteRecyclerAdaptor).list[it].id
    }

    /** Picks a choice of the list dialog shown last: the options' Duplicate/Delete or BottomPickerView's. */
    private fun choose(position: Int) {
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val picker = dialog.findViewById<RecyclerView>(R.id.bottom_picker_list)
        // A dialog without the picker list is the plain list dialog, so the position is clicked on
        // its list view instead.
        if (picker != null) picker.row(position).performClick() else dialog.listView.performItemClick(null, position, 0)
        idle(0)
    }

    @Test
    fun quotesAreListedByDayAndSearchedByClientOrNumber() {
        QuotesManager.getInstance().addItem(context, record("kitchen", noon(0), false).copy(client = Client(company = "Smith & Co"))) {}
        QuotesManager.getInstance().addItem(context, record("deck", noon(2), false).copy(number = "QU00042")) {}
        val home = openHome()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Each quote sits under its own day header, so the two fall on different days.
        assertEquals(listOf("", "kitchen", "", "deck"), shownIds(list))
        // The record's total shows on its row as "$ 29.00".
        assertEquals("$ 29.00", list.row(1).findViewById<TextView>(SharedR.id.list_ytd).text.toString())
        val search = home.findViewById<EditText>(R.id.paystubs_search_edit)
        search.setText("SMITH")
        // The search matches the client's company name regardless of case.
        assertEquals(listOf("kitchen"), shownIds(list))
        search.setText("0042")
        // It also matches part of the number, "0042" in "QU00042".
        assertEquals(listOf("deck"), shownIds(list))
    }

    @Test
    fun quotesAreAddedOpenedDuplicatedAndDeletedWithTheListFollowing() {
        val home = openHome()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        home.findViewById<View>(R.id.add_paystub).performClick()
        next(home, NewInvoiceActivity::class.java).findViewById<View>(R.id.ns_save_Btn).performClick()
        idle(0)
        val quote = QuotesManager.getInstance().quotes.single()
        assertEquals(listOf("", quote.id), shownIds(list))

        list.row(1).performClick()
        val editor = next(home, NewInvoiceActivity::class.java)
        editor.findViewById<View>(R.id.ns_next_contact).performClick()
        // A client is added straight to the manager's list so the contacts screen has a row to
        // pick.
        CustomersManager.getInstance().companies.add(Client(company = "Acme"))
        next(editor, ContactsList::class.java).findViewById<RecyclerView>(R.id.contacts_list).row(0).performClick()
        editor.findViewById<View>(R.id.ns_save_Btn).performClick()
        idle(0)
        // After the save, the quote's row shows the picked client's company.
        assertEquals("Acme", list.row(1).findViewById<TextView>(SharedR.id.list_employee_name).text.toString())

        list.row(1).findViewById<View>(SharedR.id.ps_list_options).performClick()
        choose(0)
        // Duplicate is the first option. The copy joins the same day group, giving header, quote
        // and copy.
        assertEquals(3, list.adapter!!.itemCount)
        val copy = shownIds(list)[2]
        list.row(2).findViewById<View>(SharedR.id.ps_list_options).performClick()
        choose(1)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("", quote.id), shownIds(list))
        assertEquals(listOf(quote.id), QuotesManager.getInstance().quotes.map { it.id })
        // Delete is the second option. After confirmation, only the original remains in both the
        // list and the manager.
        assertTrue(copy != quote.id)
    }

    @Test
    fun invoicesShowOnThreeTabsAndAChangeOnOnePageRefreshesThemAll() {
        InvoicesManager.getInstance().addItem(context, record("due", noon(0), false, noon(-7))) {}
        InvoicesManager.getInstance().addItem(context, record("overdue", noon(9), false, noon(2))) {}
        InvoicesManager.getInstance().addItem(context, record("paid", noon(1), false, noon(-7), 29f)) {}
        val home = openHome()
        val manager = InvoicesManager.getInstance()
        home.go(R.id.nav_invoices)
        val pages = home.findViewById<ViewPager>(R.id.invoices_view_pager).adapter as InvoicesPagerAdaptor
        // The pager shows three pages, All, Unpaid and Paid.
        assertEquals(listOf("All", "Unpaid", "Paid"), (0..2).map { pages.getPageTitle(it) })
        val all = pages.getItem(0).requireView()
        val allList = all.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page starts showing only "due". The overdue and paid filters each switch it to
        // their own invoice.
        assertEquals(listOf("", "due"), shownIds(allList))
        all.findViewById<Button>(R.id.invoice_overdue_filter).performClick()
        assertEquals(listOf("", "overdue"), shownIds(allList))
        all.findViewById<Button>(R.id.invoice_paid_filter).performClick()
        assertEquals(listOf("", "paid"), shownIds(allList))
        // The open filter is pressed last, so the next rows read come from it.
        all.findViewById<Button>(R.id.invoice_open_filter).performClick()

        // Duplicating on the first page shows on the unpaid page too.
        allList.row(1).findViewById<View>(SharedR.id.ps_list_options).performClick()
        choose(0)
        val unpaidList = pages.getItem(1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The copy made on the first page also shows on the unpaid page, which then reads three
        // entries.
        assertEquals(3, shownIds(unpaidList).size)

        // A row opens the editor; marking the invoice paid moves it to the paid group on every page.
        allList.row(1).performClick()
        val editor = next(home, NewInvoiceActivity::class.java)
        editor.findViewById<View>(R.id.ns_mark_paid).performClick()
        editor.findViewById<View>(R.id.ns_save_Btn).performClick()
        idle(0)
        // Marking "due" paid leaves two unpaid entries, and the paid group now holds two invoices,
        // not counting headers.
        assertEquals(2, shownIds(unpaidList).size)
        assertEquals(2, manager.groupedInvoicesPaid.count { it.id != "" })

        home.findViewById<View>(R.id.add_paystub).performClick()
        next(home, NewInvoiceActivity::class.java).findViewById<View>(R.id.ns_save_Btn).performClick()
        idle(0)
        // With nothing to pay yet, the new invoice counts as paid.
        all.findViewById<Button>(R.id.invoice_paid_filter).performClick()
        // The paid filter now shows two day groups: "due" with the new invoice, then "paid".
        assertEquals(listOf("", "due", manager.invoices.last().id, "", "paid"), shownIds(allList))
    }

    @Test
    fun itemsAreSearchedAddedOpenedAndDeleted() {
        ItemsManager.getInstance().addItem(context, Product(name = "Tap", note = "chrome mixer")) {}
        ItemsManager.getInstance().addItem(context, Product(name = "Hinge")) {}
        val home = openHome()
        home.go(R.id.nav_items)
        val list = home.findViewById<RecyclerView>(R.id.items_list_recycler)
        val names = { (list.adapter as NewInvoiceItemsRecyclerAdaptor).list.map { it.name } }
        // Items are listed in the order they were saved.
        assertEquals(listOf("Tap", "Hinge"), names())
        home.findViewById<EditText>(R.id.items_list_search_edit).setText("MIXER")
        // The search matches the note as well as the name, regardless of case.
        assertEquals(listOf("Tap"), names())
        home.findViewById<EditText>(R.id.items_list_search_edit).setText("")

        home.findViewById<View>(R.id.add_new_item).performClick()
        val added = next(home, InvoiceItemDetailActivity::class.java)
        added.findViewById<EditText>(R.id.Invoice_item_name).setText("Valve")
        added.findViewById<View>(R.id.Invoice_item_done_btn).performClick()
        idle(0)
        list.row(0).performClick()
        val opened = next(home, InvoiceItemDetailActivity::class.java)
        opened.findViewById<EditText>(R.id.Invoice_item_name).setText("Tap set")
        opened.findViewById<View>(R.id.Invoice_item_done_btn).performClick()
        idle(0)
        // The new item is appended, and editing the first row renames it in place.
        assertEquals(listOf("Tap set", "Hinge", "Valve"), names())

        (list.adapter as NewInvoiceItemsRecyclerAdaptor).deleteItem(1)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Tap set", "Valve"), names())
        // Deleting the second row asks first, and afterwards Hinge is gone from both the list and
        // ItemsManager.
        assertEquals(listOf("Tap set", "Valve"), ItemsManager.getInstance().items.map { it.name })
    }

    @Test
    fun clientsAreSearchedAddedOpenedAndDeleted() {
        CustomersManager.getInstance().addItem(context, Client(company = "Smith & Co")) {}
        CustomersManager.getInstance().addItem(context, Client(company = "Harbour Cafe", lastName = "Nguyen")) {}
        val home = openHome()
        home.go(R.id.nav_contacts)
        val list = home.findViewById<RecyclerView>(R.id.contacts_list_recycler)
        val names = { (list.adapter as ClientRecyclerAdaptor).list.map { it.company } }
        home.findViewById<EditText>(R.id.contacts_list_search_edit).setText("nguyen")
        // The client search matches the last name regardless of case.
        assertEquals(listOf("Harbour Cafe"), names())
        home.findViewById<EditText>(R.id.contacts_list_search_edit).setText("")

        home.findViewById<View>(R.id.add_new_contact).performClick()
        val added = next(home, NewContact::class.java)
        added.findViewById<EditText>(R.id.contact_name_edit).setText("Jones Builders")
        added.findViewById<View>(R.id.new_contact_done_btn).performClick()
        idle(0)
        list.row(0).performClick()
        val opened = next(home, NewContact::class.java)
        opened.findViewById<EditText>(R.id.contact_name_edit).setText("Smith & Sons")
        opened.findViewById<View>(R.id.new_contact_done_btn).performClick()
        idle(0)
        // The new client is appended, and the opened one is renamed in place.
        assertEquals(listOf("Smith & Sons", "Harbour Cafe", "Jones Builders"), names())

        (list.adapter as ClientRecyclerAdaptor).deleteItem(1)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Smith & Sons", "Jones Builders"), names())
        // Harbour Cafe is removed after confirmation, from both the list and CustomersManager.
        assertEquals(listOf("Smith & Sons", "Jones Builders"), CustomersManager.getInstance().companies.map { it.company })
    }

    @Test
    fun settingsShowAndWriteWhatTheAppReads() {
        val home = openHome()
        home.go(R.id.nav_settings)
        val model = SettingsModel(home)
        val manager = SettingsManager.getInstance()
        assertEquals("Version 1.22", home.findViewById<TextView>(R.id.settings_version).text.toString())
        var answered = false
        manager.getSettings { answered = true }
        // The settings were already loaded, so getSettings answers without waiting for idle.
        assertTrue(answered)

        home.findViewById<EditText>(R.id.settings_prefix_estimate_edit).setText("Q-")
        home.findViewById<EditText>(R.id.settings_next_edit).setText("12")
        home.findViewById<EditText>(R.id.settings_currency_edit_text).setText("€")
        home.findViewById<EditText>(R.id.settings_thousand_edit).setText(" ")
        home.findViewById<View>(R.id.settings_currency_front).performClick()
        choose(1)
        home.findViewById<View>(R.id.settings_decimal_placement).performClick()
        choose(0)
        home.findViewById<View>(R.id.settings_date_format).performClick()
        choose(2)
        home.findViewById<View>(R.id.settings_tax_type_btn).performClick()
        choose(2)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tax2_layout).visibility)
        home.findViewById<EditText>(R.id.settings_tax2_abreviation).setText("PST")
        home.findViewById<EditText>(R.id.settings_tax2_rate).setText("5")
        idle(0)

        assertEquals("Q-", model.getQuotePrefix())
        // The next-number field writes the user's next invoice serial.
        assertEquals("12", UserManager.currentUser!!.nextISerial)
        assertEquals("€" to "€", manager.currencySymbol to model.currency)
        assertEquals(" ", model.thousandSymbol)
        // The second currency choice stores placement 1 and turns currencyFront off.
        assertEquals(1 to false, manager.currencyPlacement to model.currencyFront)
        // The first decimal choice stores 3 in the manager and 0 in the model.
        assertEquals(3 to 0, manager.decimalPlacement to model.decimalPlacement)
        assertEquals("yyyy-MM-dd", model.dateFormat)
        assertEquals(listOf<Any>(2, "PST", 5f), manager.taxSetting.let { listOf(it.taxType, it.tax2Name, it.tax2Rate) })
        // Worked through: 1234.5 with no decimals rounds to 1235, is grouped with a space and
        // takes the symbol after it, giving "1 235 €".
        assertEquals("1 235 €", 1234.5.toFormatStringWithCurrency1(home))

        home.findViewById<View>(R.id.settings_next_profile).performClick()
        assertEquals(CompanyProfile::class.java.name, startedName(home))
        home.findViewById<View>(R.id.logout_btn).performClick()
        assertEquals(Signup::class.java.name, startedName(home))
        // Logging out opens Signup and leaves no current user.
        assertNull(au.com.aldafen.quotemaker.controllers.FirebaseManager.getCurrentUser())
    }
}
