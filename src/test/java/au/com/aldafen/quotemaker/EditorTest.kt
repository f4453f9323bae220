/*
 * Robolectric checks of NewInvoiceActivity, the quote and invoice editor, and of the screens it
 * opens. Each test opens the editor from a host through its start helper with a callback that
 * counts saves. It drives the editor through its views and the screens it starts, then reads back
 * what QuotesManager or InvoicesManager holds, the user's next serials, the shown figure rows and
 * the settings it writes. setUp fetches the settings before any editor opens, and the click helper
 * follows each click with idle(0) so the next check sees its effects.
 */
package au.com.aldafen.quotemaker

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.quotemaker.controllers.ClientRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.NewDetailsRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.NewInvoiceItemsRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.sharedliberaray.EditFigureActivity
import au.com.aldafen.sharedliberaray.R as SharedR
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.Client
import au.com.aldafen.sharedliberaray.models.CompanyProfileModel
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.models.Product
import au.com.aldafen.sharedliberaray.models.TaxSettingsModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Counts calls of the editor's save callback within one test. For example, a new invoice saved
     * and then reopened and saved again gives 2, and a discarded edit gives 0.
     */
    private var saves = 0

    @Before
    fun setUp() {
        freshProcess()
        useUser(signedUpUser())
        SettingsManager.getInstance().getSettings {}
        idle(0)
    }

    /**
     * A null record opens a new quote or invoice, and a record opens that one for editing. The
     * returned activity is the one the host started.
     */
    private fun open(isInvoice: Boolean, record: NewInvoices? = null): NewInvoiceActivity {
        val host = host()
        NewInvoiceActivity.start(host, isInvoice, record) { saves++ }
        return next(host, NewInvoiceActivity::class.java)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle(0)
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Reads the shown amount of one figures row. The invoice row order is spelled out where a paid
     * invoice is checked below.
     */
    private fun NewInvoiceActivity.figure(position: Int) =
        list(R.id.ns_figures_list).row(position).findViewById<TextView>(SharedR.id.list_figure_value_view).text.toString()

    /** A new quote with the given items saved first and then all picked from the saved items. */
    private fun withSavedItems(vararg products: Product): NewInvoiceActivity {
        for (product in products) ItemsManager.getInstance().addItem(context, product) {}
        idle(0)
        val editor = open(false)
        editor.click(R.id.ns_new_item)
        val select = next(editor, SelectInvoiceItems::class.java)
        products.indices.forEach { select.list(R.id.select_items_list_recycler).row(it).performClick() }
        select.click(R.id.select_item_done_btn)
        return editor
    }

    /**
     * Saving has to append the quote, since the quote read back is the last one held.
     */
    private fun savedQuote(editor: NewInvoiceActivity): NewInvoices {
        editor.click(R.id.ns_save_Btn)
        return QuotesManager.getInstance().quotes.last()
    }

    @Test
    fun aNewQuoteIsNumberedDatedAndBuiltFromTheSettingsThenSaved() {
        // taxType 2 names both taxes, so the saved quote must carry GST at 10 and PST at 5.
        SettingsManager.getInstance().taxSetting = TaxSettingsModel(2, "GST", 10f, "PST", 5f)
        SettingsManager.getInstance().quoteLeftSignatureTitle = "Approved by"
        // Turning shipping off has to hide the second figures row, which is checked below through
        // figure_visibility.
        SettingsModel(context).showShipping = false
        // Dates are seconds, so the clock is divided by 1000 before it is compared with
        // quote.date.
        val startedAt = System.currentTimeMillis() / 1000
        val editor = open(false)
        val quote = savedQuote(editor)

        // The first quote gets prefix and serial 1 padded to five digits, "QU00001", and the
        // user's next quote serial moves on to "2".
        assertEquals("QU00001", quote.number)
        assertTrue(quote.date >= startedAt)
        // A quote gets two details rows, of types 0 and 1, and figure rows of types 0 to 5.
        assertEquals(listOf(0, 1), quote.details_settings.map { it.figure_type })
        assertEquals(listOf(0, 1, 2, 3, 4, 5), quote.figures_settings.map { it.figure_type })
        assertFalse(quote.figures_settings[1].figure_visibility)
        assertEquals(listOf("GST", "PST"), listOf(quote.tax1Name, quote.tax2Name))
        assertEquals(10f, quote.tax1Percentage)
        assertEquals("Approved by", quote.leftSignatureTitle)
        assertEquals("2", UserManager.currentUser!!.nextQSerial)
        assertEquals(1, saves)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aNewInvoiceGetsItsDueDateRowsAndAnOpenedOneIsSavedUnderItsKey() {
        open(true).click(R.id.ns_save_Btn)
        val invoice = InvoicesManager.getInstance().invoices.single()
        assertEquals("IN00001", invoice.number)
        // An invoice adds a third details row of type 2. Its figure rows differ from a quote's:
        // type 3 is absent and 6 and 7 are added, seven rows in all.
        assertEquals(listOf(0, 1, 2), invoice.details_settings.map { it.figure_type })
        assertEquals(listOf(0, 1, 2, 4, 5, 6, 7), invoice.figures_settings.map { it.figure_type })
        // With no client, the due date falls on the invoice date.
        assertEquals(invoice.date, invoice.dueDate)

        // Reopening the stored invoice and saving it again must overwrite it under its key "1",
        // not add a second one. Editing does not advance the invoice serial, which stays at "2".
        val editor = open(true, invoice)
        editor.findViewById<EditText>(R.id.ns_title_edit).setText("Kitchen")
        editor.click(R.id.ns_save_Btn)
        assertEquals(listOf("Kitchen"), InvoicesManager.getInstance().invoices.map { it.title })
        assertEquals(listOf("1"), InvoicesManager.getInstance().keys)
        assertEquals("2", UserManager.currentUser!!.nextISerial)
        assertEquals(2, saves)
    }

    @Test
    fun theClientRowTakesAClientAndTheCompanyRowTheCompanyName() {
        CustomersManager.getInstance().addItem(context, Client(company = "Smith & Co", terms = 30)) {}
        SettingsManager.getInstance().profileCompany = CompanyProfileModel(name = "Acme Plumbing")
        val editor = open(true)
        editor.click(R.id.ns_next_contact)
        // Tapping the first contact row hands that client back to the editor, and Done on the
        // profile screen fills the company field from profileCompany.
        next(editor, ContactsList::class.java).list(R.id.contacts_list).row(0).performClick()
        editor.click(R.id.ns_next_cname)
        next(editor, CompanyProfile::class.java).click(R.id.company_profile_done_btn)

        assertEquals("Smith & Co", editor.findViewById<EditText>(R.id.ns_item_employee_name).text.toString())
        assertEquals("Acme Plumbing", editor.findViewById<EditText>(R.id.ns_company_edit).text.toString())
        editor.click(R.id.ns_save_Btn)
        val invoice = InvoicesManager.getInstance().invoices.single()
        assertEquals("Smith & Co", invoice.client!!.company)
        // The client's terms of 30 days push the due date 30 × 86400 = 2,592,000 seconds past the
        // invoice date.
        assertEquals(invoice.date + 30 * 86400, invoice.dueDate)
    }

    @Test
    fun detailsRowsAreAddedEditedAndDeletedButNumberAndDateStay() {
        val editor = open(false)
        val details = editor.list(R.id.ns_details_list)
        // Two taps take the details list from its two fixed rows to four, positions 0 to 3.
        editor.click(R.id.ns_new_details)
        editor.click(R.id.ns_new_details)
        details.row(2).findViewById<EditText>(SharedR.id.list_details_ttl).setText("Project")
        details.row(2).findViewById<EditText>(SharedR.id.list_details_text).setText("Kitchen")
        (details.adapter as NewDetailsRecyclerAdaptor).deleteItem(0)
        (details.adapter as NewDetailsRecyclerAdaptor).deleteItem(3)
        // The number row at position 0 is still there afterwards, and only the free row at
        // position 3 is gone after the confirmation.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)

        // The date row's view, recycled for the free row, is typed into like it and writes only there.
        val recycled = details.getChildViewHolder(details.row(1))
        // Row 1 is the date row. Its view holder is bound to position 2, the free row "Project".
        details.adapter!!.bindViewHolder(recycled, 2)
        val value = recycled.itemView.findViewById<EditText>(SharedR.id.list_details_text)
        value.performClick()
        assertNull(ShadowDialog.getLatestDialog() as? DatePickerDialog)
        assertNotNull(value.keyListener)
        value.setText("Bathroom")

        val quote = savedQuote(editor)
        assertEquals(listOf(0, 1, 3), quote.details_settings.map { it.figure_type })
        assertEquals("Project" to "Bathroom", quote.details_settings[2].let { it.title to it.value })
        // The date row's value is still empty, so the text typed into the rebound view reached
        // only the free row.
        assertEquals("", quote.details_settings[1].value)
    }

    @Test
    fun itemsComeFromTheSavedItemsAndEachLineOpensForEditingWithTheTotalsFollowing() {
        val editor = withSavedItems(Product(name = "Tap", price = 40f, quantity = 1f))
        // The single Tap line at 40 × 1 shows as "$ 40.00" in row 4.
        assertEquals("$ 40.00", editor.figure(4))

        // The quantity 1 is cleared when its field is entered, and comes back when nothing is typed.
        editor.list(R.id.ns_items_list).row(0).findViewById<ImageButton>(SharedR.id.ns_next_earning_deduction).performClick()
        val untouched = next(editor, NewInvoiceItemActivity::class.java)
        // Focusing the quantity field and leaving it empty has to restore quantity 1, so the
        // amount stays at 40.00.
        untouched.findViewById<EditText>(R.id.new_invoice_item_qty).requestFocus()
        untouched.click(R.id.new_Invoice_item_done_btn)
        assertEquals("$ 40.00", editor.figure(4))

        editor.list(R.id.ns_items_list).row(0).findViewById<ImageButton>(SharedR.id.ns_next_earning_deduction).performClick()
        val line = next(editor, NewInvoiceItemActivity::class.java)
        line.findViewById<EditText>(R.id.new_invoice_item_qty).setText("3")
        line.click(R.id.new_Invoice_item_done_btn)
        // Quantity 3 × price 40 gives "$ 120.00".
        assertEquals("$ 120.00", editor.figure(4))
        assertEquals(listOf(3f), savedQuote(editor).products.map { it.quantity })
        // Editing the line changes only the quote's copy of the product, and the saved item keeps
        // quantity 1.
        assertEquals(1f, ItemsManager.getInstance().items.single().quantity)
    }

    @Test
    fun aRecycledItemLineWritesOnlyIntoItsOwnProductAndAFreeLineKeepsItsQuantity() {
        val editor = withSavedItems(Product(name = "Tap", price = 40f, quantity = 1f), Product(name = "Gift", price = 0f, quantity = 1f))

        val items = editor.list(R.id.ns_items_list)
        val recycled = items.getChildViewHolder(items.row(0))
        // The first row's view holder is rebound to the second product, "Gift", priced 0.
        items.adapter!!.bindViewHolder(recycled, 1)
        val name = recycled.itemView.findViewById<EditText>(SharedR.id.list_paystub_item_description)
        name.requestFocus()
        name.setText("Gift card")
        recycled.itemView.findViewById<TextView>(SharedR.id.list_paystub_item_value_view).performClick()
        recycled.itemView.findViewById<EditText>(SharedR.id.list_paystub_item_value).setText("15")
        // The typing went only into the second product. Tap is untouched, and the free Gift line
        // keeps quantity 1 after 15 was entered in its value field.
        assertEquals(listOf("Tap" to 1f, "Gift card" to 1f), savedQuote(editor).products.map { it.name to it.quantity })
    }

    @Test
    fun figuresToggleEditingAndTheShippingAndPaidAmountsComeBackFromTheirEditor() {
        val editor = open(true)
        val edit = editor.findViewById<Button>(R.id.ns_edit_btn)
        // The edit button toggles between "Edit" and "Done", and while it reads "Done" the figure
        // rows show their checkmark.
        edit.performClick()
        assertEquals("Done", edit.text.toString())
        val checkmark = editor.list(R.id.ns_figures_list).row(0).findViewById<ImageView>(SharedR.id.figures_item_checkmark)
        assertEquals(View.VISIBLE, checkmark.visibility)
        edit.performClick()
        assertEquals("Edit", edit.text.toString())

        // The amount and the label both open the editor.
        for ((row, view, amount) in listOf(Triple(1, SharedR.id.list_figure_value_view, "3"), Triple(5, SharedR.id.figures_item_description, "25"))) {
            editor.list(R.id.ns_figures_list).row(row).findViewById<TextView>(view).performClick()
            val figure = next(editor, EditFigureActivity::class.java)
            figure.findViewById<EditText>(SharedR.id.edit_figure_amount).setText(amount)
            figure.click(SharedR.id.edit_figure_done_btn)
        }
        editor.click(R.id.ns_save_Btn)
        val saved = InvoicesManager.getInstance().invoices.single()
        assertEquals(3f to 25f, saved.shippingValue to saved.paid)
    }

    @Test
    fun aPhotoIsPickedFromTheGalleryAndATapOffersItsRemoval() {
        val picture = ByteArrayOutputStream()
        // A 4 × 4 PNG is served for the content URI, so the editor can read it as if it came from
        // the gallery.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture)
        val uri = Uri.parse("content://media/external/images/1")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(picture.toByteArray()))
        val editor = open(false)
        editor.click(R.id.ns_new_photo)
        val pick = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // Returning RESULT_OK with the URI as data stands in for the gallery's answer to the
        // ACTION_PICK request.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        idle(0)
        val photos = editor.list(R.id.ns_photos_list)
        assertEquals(1, photos.adapter!!.itemCount)

        photos.row(0).performClick()
        // Tapping the photo asks first, and the positive button removes it from the list.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, photos.adapter!!.itemCount)
    }

    @Test
    fun otherCommentsComeBackWithTheirAlwaysShowChoice() {
        val editor = open(false)
        editor.click(R.id.ns_next_comments)
        val comments = next(editor, AddCommentsActivity::class.java)
        comments.findViewById<EditText>(R.id.new_comment_title).setText("Notes")
        comments.findViewById<EditText>(R.id.new_comment_details).setText("Bring a ladder")
        comments.findViewById<SwitchCompat>(R.id.new_comment_switch).isChecked = true
        // With the switch on, Done writes quoteOtherCommentsOption in the settings as well as
        // handing back the title and text.
        comments.click(R.id.new_comment_done_btn)

        assertEquals("Notes", editor.findViewById<EditText>(R.id.ns_comments_title_edit).text.toString())
        val quote = savedQuote(editor)
        assertEquals("Notes" to "Bring a ladder", quote.otherCommentsTitle to quote.otherCommentsText)
        assertTrue(SettingsManager.getInstance().quoteOtherCommentsOption)
    }

    @Test
    fun aSignatureIsEditedFromTheRecordAndStoredBackInIt() {
        val editor = open(false)
        editor.findViewById<EditText>(R.id.ns_signature_right_title_edit).setText("Client")
        // The title typed in the editor is passed on, so the signature screen opens showing
        // "Client".
        editor.click(R.id.ns_next_signature_right)
        val signature = next(editor, SignatureActivity::class.java)
        assertEquals("Client", signature.findViewById<EditText>(R.id.signature_title).text.toString())
        signature.findViewById<SwitchCompat>(R.id.signature_switch).isChecked = true
        signature.click(R.id.signature_done_btn)

        val quote = savedQuote(editor)
        assertEquals("Client", quote.rightSignatureTitle)
        // Done stores a signature file path and leaves the signature date empty. With the switch
        // on, it also sets quoteAlwaysShowSignatureRight.
        assertTrue(quote.rightSignatureFilePath.isNotEmpty())
        assertEquals("", quote.rightSignatureDate)
        assertTrue(SettingsManager.getInstance().quoteAlwaysShowSignatureRight)
    }

    @Test
    fun theFinalPageAndTheFooterComeBackIntoTheRecord() {
        val editor = open(false)
        editor.click(R.id.ns_next_final)
        val finalPage = next(editor, FinalPage::class.java)
        finalPage.findViewById<EditText>(R.id.final_page_text).setText("Thank you")
        finalPage.click(R.id.final_done_btn)
        // The final page's result is passed back to the editor by hand before the footer screen is
        // opened.
        returnResult(editor, finalPage)
        editor.click(R.id.ns_next_footer)
        val footer = next(editor, FooterTextActivity::class.java)
        footer.findViewById<EditText>(R.id.footer_text).setText("Net 30")
        footer.click(R.id.footer_done_btn)
        returnResult(editor, footer)

        val quote = savedQuote(editor)
        // The final page's text lands in finalNote and the footer's text in note.
        assertEquals("Thank you" to "Net 30", quote.finalNote to quote.note)
    }

    @Test
    fun cancelClosesAtOnceButAsksFirstAfterAChange() {
        val untouched = open(false)
        // With nothing changed, cancel closes at once with no dialog.
        untouched.click(R.id.ns_cancel_btn)
        assertTrue(untouched.isFinishing)

        val editor = open(false)
        editor.findViewById<EditText>(R.id.ns_title_edit).setText("Bathroom")
        editor.click(R.id.ns_cancel_btn)
        assertFalse(editor.isFinishing)
        assertEquals("Discard your changes?", shownMessage())
        // Confirming the discard closes the editor without saving: no quote is stored and the
        // callback never ran.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(editor.isFinishing)
        assertTrue(QuotesManager.getInstance().quotes.isEmpty())
        assertEquals(0, saves)
    }

    @Test
    fun aQuoteIsCopiedToANewInvoiceWhichCanBeMarkedPaid() {
        val quote = record("quote", noon(1), false).copy(number = "QU00009")
        QuotesManager.getInstance().addItem(context, quote) {}
        idle(0)
        // Sending the quote as an invoice numbers it from the invoice serial, "IN00001", not from
        // the quote's "QU00009". It also gives the invoice a new id and a later date, keeps the
        // same products and shows a message naming the new number.
        open(false, quote).click(R.id.ns_send_as_invoice_layout)
        val invoice = InvoicesManager.getInstance().invoices.single()
        assertEquals("IN00001", invoice.number)
        assertNotEquals(quote.id, invoice.id)
        assertTrue(invoice.date > quote.date)
        assertEquals(quote.products, invoice.products)
        assertEquals("Saved as invoice IN00001", shownMessage())

        val editor = open(true, invoice)
        editor.click(R.id.ns_mark_paid)
        // Rows: subtotal, shipping, tax 1, discount, total, paid, balance due.
        assertEquals("$ 29.00", editor.figure(5))
        // Marking paid sets paid to the whole total, 29.00, which leaves a balance due of 0.00.
        assertEquals("$ 0.00", editor.figure(6))
        editor.click(R.id.ns_save_Btn)
        assertEquals(29f, InvoicesManager.getInstance().invoices.single().paid)
    }

    @Test
    fun theClientAndItemPickersAddEditAndDelete() {
        val from = host()
        ContactsList.start(from, false) {}
        val contacts = next(from, ContactsList::class.java)
        contacts.click(R.id.add_Contact)
        val contact = next(contacts, NewContact::class.java)
        contact.findViewById<EditText>(R.id.contact_name_edit).setText("Jones Builders")
        contact.click(R.id.new_contact_done_btn)
        val clients = contacts.list(R.id.contacts_list)
        assertEquals(1, clients.adapter!!.itemCount)
        (clients.adapter as ClientRecyclerAdaptor).deleteItem(0)
        // Deleting a client asks first, and after confirmation it is gone from the list and from
        // CustomersManager.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, clients.adapter!!.itemCount)
        assertTrue(CustomersManager.getInstance().companies.isEmpty())

        SelectInvoiceItems.start(from) {}
        val select = next(from, SelectInvoiceItems::class.java)
        select.click(R.id.select_add_new_item)
        val item = next(select, InvoiceItemDetailActivity::class.java)
        item.findViewById<EditText>(R.id.Invoice_item_name).setText("Hinge")
        item.click(R.id.Invoice_item_done_btn)
        val items = select.list(R.id.select_items_list_recycler)
        assertEquals(1, items.adapter!!.itemCount)
        (items.adapter as NewInvoiceItemsRecyclerAdaptor).deleteItem(0)
        // Items follow the same path: added through InvoiceItemDetailActivity, then removed from
        // both the list and ItemsManager after confirmation.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, items.adapter!!.itemCount)
        assertTrue(ItemsManager.getInstance().items.isEmpty())
    }
}
