/*
 * Edits one quote or invoice held in record, which is either a fresh newRecord or a copyOf the
 * document passed to start. Each field, list adaptor and sub-screen writes straight into record
 * and sets changed, and Cancel asks before discarding only when changed is set. Save hands record
 * to InvoicesManager or QuotesManager, adding or updating according to isNew, and runs completion
 * and closes in the manager's callback. The companion's total and newRecord also serve Mark paid
 * and Save as invoice.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.NewDetailsRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.NewInvoiceFiguresRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.NewInvoiceImageRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.NewInvoiceItemRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.quotemaker.databinding.ActivityNewInvoiceBinding
import au.com.aldafen.quotemaker.models.FBUser
import au.com.aldafen.sharedliberaray.DbBitmapUtility
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.SwipeGestureLeft
import au.com.aldafen.sharedliberaray.dateToString
import au.com.aldafen.sharedliberaray.models.FiguresSetting
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.R as SharedR
import com.google.gson.GsonBuilder
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * The quote and invoice editor. It opens on a new record, or on a copy of an existing one that Save
 * stores back under its key; completion runs after a save.
 */
class NewInvoiceActivity : AppCompatActivity() {

    /**
     * start fills these before launching. onCreate reads them instead of Intent extras, so every
     * launch must go through start.
     */
    companion object {
        private var completion: (() -> Unit)? = null
        private var invoice: NewInvoices? = null
        private var isInvoice = false

        /** Opens the editor on initInvoice, or on a new record when it is null. */
        fun start(context: Context, initIsInvoice: Boolean, initInvoice: NewInvoices?, initCompletion: () -> Unit) {
            completion = initCompletion
            invoice = initInvoice
            isInvoice = initIsInvoice
            context.startActivity(Intent(context, NewInvoiceActivity::class.java))
        }

        /**
         * A new quote or invoice, numbered as the managers' duplicate() numbers them and dated now,
         * with the details and figure rows the adaptors know, shown as SettingsModel says, and the
         * taxes and titles from SettingsManager.
         */
        fun newRecord(context: Context, isInvoice: Boolean): NewInvoices {
            // The number joins the prefix, four zeros and the user's next serial: prefix Q with
            // serial 12 gives Q000012. Dates are seconds since the epoch, which is why
            // milliseconds are divided by 1000. Without a current user, a default FBUser supplies
            // the serials.
            val settings = SettingsModel(context)
            val manager = SettingsManager.getInstance()
            val tax = manager.taxSetting
            val user = UserManager.currentUser ?: FBUser()
            val now = Calendar.getInstance().time.time / 1000
            // Detail rows 0 and 1 are always present, and row 2 only on invoices. Figure rows run
            // 0 to 5, with 3 only for a second tax and 6 and 7 only on invoices; an invoice with
            // one tax therefore gets figures 0, 1, 2, 4, 5, 6 and 7.
            val details = arrayListOf(FiguresSetting(0), FiguresSetting(1))
            val figures = arrayListOf(FiguresSetting(0, settings.showSubtotal), FiguresSetting(1, settings.showShipping),
                FiguresSetting(2, settings.showTax1))
            // Tax 2 has a row only where a second tax is set.
            if (tax.taxType == 2) figures.add(FiguresSetting(3, settings.showTax2))
            figures.addAll(listOf(FiguresSetting(4, settings.showDiscount), FiguresSetting(5, settings.showTotal)))
            if (isInvoice) {
                details.add(FiguresSetting(2))
                figures.addAll(listOf(FiguresSetting(6, settings.showPaid), FiguresSetting(7, settings.showBalanceDue)))
            }
            // An invoice starts out due on its own date until a client's terms move it; a quote
            // has no due date.
            return NewInvoices(
                id = UUID.randomUUID().toString(),
                number = if (isInvoice) settings.invoicePrefix + "0000" + user.nextISerial
                    else settings.getQuotePrefix() + "0000" + user.nextQSerial,
                date = now, dueDate = if (isInvoice) now else null,
                details_settings = details, figures_settings = figures,
                tax1Name = tax.tax1Name, tax1Percentage = tax.tax1Rate, tax2Name = tax.tax2Name, tax2Percentage = tax.tax2Rate,
                leftSignatureTitle = if (isInvoice) manager.invoiceLeftSignatureTitle else manager.quoteLeftSignatureTitle,
                rightSignatureTitle = if (isInvoice) manager.invoiceRightSignatureTitle else manager.quoteRightSignatureTitle,
                otherCommentsTitle = if (isInvoice) manager.invoiceOtherCommentsTitle else manager.quoteOtherCommentsTitle,
                finalNote = if (isInvoice) manager.invoiceFinalPage else manager.quoteFinalPage
            )
        }

        /** The products, plus shipping, less discount, plus tax 1, and tax 2 where its figure is kept. */
        fun total(record: NewInvoices): Float {
            val subtotal = record.products.sumOf { (it.price * it.quantity).toDouble() }.toFloat()
            val taxable = record.products.filter { it.taxable }.sumOf { (it.price * it.quantity).toDouble() }.toFloat()
            val tax2 = if (record.figures_settings.any { it.figure_type == 3 }) taxable * record.tax2Percentage / 100 else 0f
            return subtotal + record.shippingValue - record.discount + taxable * record.tax1Percentage / 100 + tax2
        }

        /**
         * serializeSpecialFloatingPointValues lets NaN and infinite floats be written to JSON.
         * Without it Gson throws on them, and copyOf would fail for a record holding one.
         */
        private val gson = GsonBuilder().serializeSpecialFloatingPointValues().create()

        /** A copy sharing no list with the record, so edits stay out of the managers' lists until saved. */
        fun copyOf(record: NewInvoices): NewInvoices = gson.fromJson(gson.toJson(record), NewInvoices::class.java)
    }

    private lateinit var binding: ActivityNewInvoiceBinding
    private lateinit var record: NewInvoices
    private lateinit var details: NewDetailsRecyclerAdaptor
    private lateinit var figures: NewInvoiceFiguresRecyclerAdaptor
    private lateinit var photos: NewInvoiceImageRecyclerAdaptor
    /**
     * Set in onCreate from whether start passed a record. save uses it to choose between add and
     * update.
     */
    private var isNew = true
    /**
     * Every edit path sets this; only Cancel reads it, to decide whether to ask before discarding.
     */
    private var changed = false

    private val footerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A canceled footer screen leaves note as it was, while an OK result without the extra
            // clears it.
            record.note = result.data?.getStringExtra("result_text") ?: ""
            changed = true
        }
    }

    private val finalPageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // As with the footer, only an OK result replaces finalNote, and a missing extra gives
            // an empty string.
            record.finalNote = result.data?.getStringExtra("finalText") ?: ""
            changed = true
        }
    }

    /**
     * Nothing is added when the pick is canceled, the stream cannot be opened, or the image fails
     * to decode. use closes the stream after decoding.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (result.resultCode == RESULT_OK && uri != null) {
            val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            bitmap?.let { DbBitmapUtility.encodeImage(it) }?.let {
                record.photos.add(it)
                photos.notifyDataSetChanged()
                changed = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        // isNew must be taken from invoice before record is set. The screen edits only its own
        // copy, never the object start received.
        isNew = invoice == null
        record = invoice?.let { copyOf(it) } ?: newRecord(this, isInvoice)
        binding.newInvoiceActivityTitle.setText(if (isInvoice) SharedR.string.document_invoice else SharedR.string.document_quote)
        binding.nsMarkPaid.visibility = if (isInvoice) View.VISIBLE else View.GONE
        binding.nsSendAsInvoiceLayout.visibility = if (isInvoice) View.GONE else View.VISIBLE
        binding.saveAsInvoiceLayout.visibility = if (isInvoice) View.GONE else View.VISIBLE

        // record must exist before these run, and initLists must run before initRows, because the
        // client picker's callback redraws the details adaptor.
        initFields()
        initLists()
        initRows()
    }

    private fun initFields() {
        // Each field is filled before onEdit attaches its watcher, so loading the record does not
        // set changed.
        binding.nsTitleEdit.setText(record.title)
        binding.nsTitleEdit.onEdit { record.title = it }
        binding.nsSignatureTitleEdit.setText(record.leftSignatureTitle)
        binding.nsSignatureTitleEdit.onEdit { record.leftSignatureTitle = it }
        binding.nsSignatureRightTitleEdit.setText(record.rightSignatureTitle)
        binding.nsSignatureRightTitleEdit.onEdit { record.rightSignatureTitle = it }
        // The company name comes from the profile in SettingsManager, not from record.
        binding.nsCompanyEdit.setText(SettingsManager.getInstance().profileCompany.name)
        binding.nsItemEmployeeName.setText(record.client?.company)
        binding.nsCommentsTitleEdit.setText(record.otherCommentsTitle)
        // These fields show what their screens set, so a tap opens the screen.
        for (field in listOf(binding.nsCompanyEdit, binding.nsItemEmployeeName, binding.nsCommentsTitleEdit)) {
            field.isFocusable = false
        }
    }

    private fun initLists() {
        details = NewDetailsRecyclerAdaptor(this, record, record.details_settings, isInvoice)
        details.setChanged = { changed = true }
        show(binding.nsDetailsList, details) { details.deleteItem(it) }
        binding.nsNewDetails.setOnClickListener {
            // A user-added detail row is type 3, after the built-in types 0 to 2; saveAsInvoice
            // keeps only rows of this kind from a quote.
            record.details_settings.add(FiguresSetting(3))
            details.notifyDataSetChanged()
            changed = true
        }

        figures = NewInvoiceFiguresRecyclerAdaptor(this, record, record.figures_settings, isInvoice)
        figures.setChanged = { changed = true }
        figures.update = { figures.notifyDataSetChanged() }
        show(binding.nsFiguresList, figures, null)
        binding.nsEditBtn.setOnClickListener {
            figures.editing = !figures.editing
            binding.nsEditBtn.setText(if (figures.editing) SharedR.string.ns_done else SharedR.string.ns_edit)
            figures.notifyDataSetChanged()
        }

        // record.products is replaced by this new list, so the adaptor, the callbacks below and
        // record all share one mutable list. Adds, edits and removals here are what save stores
        // and what total() reads.
        val products = ArrayList(record.products)
        record.products = products
        val items = NewInvoiceItemRecyclerAdaptor(this, products)
        items.setChanged = { changed = true }
        // The figures depend on the products, so any change to a line redraws the figures list as
        // well.
        items.updateParent = {
            figures.notifyDataSetChanged()
            changed = true
        }
        // The line returned by NewInvoiceItemActivity replaces the one at the tapped index.
        items.selectItem = { product, index ->
            NewInvoiceItemActivity.start(this, product) {
                products[index] = it
                items.notifyDataSetChanged()
                items.updateParent()
            }
        }
        show(binding.nsItemsList, items) {
            items.deleteItem(it)
            items.updateParent()
        }
        // Each chosen item is added through copy(), not as the instance SelectInvoiceItems
        // returned.
        binding.nsNewItem.setOnClickListener {
            SelectInvoiceItems.start(this) { chosen ->
                products.addAll(chosen.map { it.copy() })
                items.notifyDataSetChanged()
                items.updateParent()
            }
        }

        photos = NewInvoiceImageRecyclerAdaptor(this, record.photos)
        // Tapping a photo offers its removal.
        photos.imageSelection = {
            photos.deleteItem(it)
            changed = true
        }
        // show has just set a LinearLayoutManager, which is what makes the cast on the next line
        // hold.
        show(binding.nsPhotosList, photos, null)
        (binding.nsPhotosList.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        binding.nsNewPhoto.setOnClickListener {
            photoLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
    }

    private fun initRows() {
        // The due date adds the client's terms in days of 86400 seconds each, so terms of 30 add
        // 2,592,000. Both addresses are copied from the client, and details is redrawn because its
        // adaptor was built on record.
        val chooseClient = View.OnClickListener {
            ContactsList.start(this, true) { client ->
                record.client = client
                record.billingAddress = client.billingAddress
                record.shippingAddress = client.shippingAddress
                // An invoice falls due after the client's payment terms.
                if (isInvoice) record.dueDate = record.date + client.terms * 86400L
                binding.nsItemEmployeeName.setText(client.company)
                details.notifyDataSetChanged()
                changed = true
            }
        }
        // The same picker opens from either arrow or from the client field itself.
        onClick(chooseClient, binding.nsNextContact, binding.nsNextContact1, binding.nsItemEmployeeName)

        onClick({ CompanyProfile.start(this) { binding.nsCompanyEdit.setText(it) } },
            binding.nsNextCname, binding.nsNextCname1, binding.nsCompanyEdit)

        onClick({ editComments() }, binding.nsNextComments, binding.nsNextComments1, binding.nsCommentsTitleEdit)
        onClick({ editSignature(false) }, binding.nsNextSignature, binding.nsNextSignature1)
        onClick({ editSignature(true) }, binding.nsNextSignatureRight, binding.nsNextSignature1Right)
        onClick({ footerLauncher.launch(Intent(this, FooterTextActivity::class.java).putExtra("note_text", record.note)) },
            binding.nsNextFooter, binding.nsNextFooterTxt)
        onClick({ finalPageLauncher.launch(Intent(this, FinalPage::class.java).putExtra("initText", record.finalNote)) },
            binding.nsNextFinal, binding.nsNextFinalPage)
        // These views exist only on quotes, because onCreate hides them for invoices.
        onClick({ saveAsInvoice() }, binding.nsNextSaveAs, binding.nsNextSaveAsInvoice, binding.nsSendAsInvoiceLayout)

        // Sets paid to total(record) as it stands at this moment, so later line edits do not
        // change paid.
        binding.nsMarkPaid.setOnClickListener {
            record.paid = total(record)
            figures.notifyDataSetChanged()
            changed = true
        }
        binding.nsSaveBtn.setOnClickListener { save() }
        // Without changes Cancel closes at once; otherwise finish runs only from the discard
        // prompt's last block.
        binding.nsCancelBtn.setOnClickListener {
            if (changed) {
                Dialogs().showOptionsBtn(this, applicationInfo.loadLabel(packageManager).toString(),
                    getString(SharedR.string.alert_discard), {}) { finish() }
            } else {
                finish()
            }
        }
    }

    private fun editComments() {
        val manager = SettingsManager.getInstance()
        // The shown option lives in SettingsManager, one per document kind, and is read and
        // written there rather than on record.
        val shown = if (isInvoice) manager.invoiceOtherCommentsOption else manager.quoteOtherCommentsOption
        AddCommentsActivity.start(this, CommentDetails(record.otherCommentsTitle, record.otherCommentsText, shown)) {
            record.otherCommentsTitle = it.title
            record.otherCommentsText = it.details
            if (isInvoice) manager.invoiceOtherCommentsOption = it.shouldShow else manager.quoteOtherCommentsOption = it.shouldShow
            binding.nsCommentsTitleEdit.setText(it.title)
            changed = true
        }
    }

    /**
     * Opens the left or right signature. Its own date is kept only when it is not the document's:
     * an empty date means the document's date.
     */
    private fun editSignature(right: Boolean) {
        val manager = SettingsManager.getInstance()
        // A property reference to the matching SettingsManager flag, so one get() and one set()
        // serve all four cases. Like the comments option, it is a setting and not part of record.
        val shown = when {
            isInvoice && right -> manager::invoiceAlwaysShowSignatureRight
            isInvoice -> manager::invoiceAlwaysShowSignatureLeft
            right -> manager::quoteAlwaysShowSignatureRight
            else -> manager::quoteAlwaysShowSignatureLeft
        }
        // record.date is in seconds, while Date takes milliseconds.
        val documentDate = dateToString(Date(record.date * 1000), SettingsModel(this).dateFormat)
        val ownDate = if (right) record.rightSignatureDate else record.leftSignatureDate
        // An empty own date turns asDocDate on, and the signing date shown is then the document's.
        val signature = SignatureDetails(
            title = if (right) record.rightSignatureTitle else record.leftSignatureTitle,
            signDate = ownDate.ifEmpty { documentDate }, date = documentDate, asDocDate = ownDate.isEmpty(),
            shouldShow = shown.get(),
            signBitmap = DbBitmapUtility.decodeImage(if (right) record.rightSignatureFilePath else record.leftSignatureFilePath)
        )
        SignatureActivity.start(this, signature) {
            // On return, asDocDate stores an empty date again, and a missing bitmap stores an
            // empty image string.
            val date = if (it.asDocDate) "" else it.signDate
            val image = it.signBitmap?.let { bitmap -> DbBitmapUtility.encodeImage(bitmap) } ?: ""
            if (right) {
                record.rightSignatureDate = date
                record.rightSignatureFilePath = image
                binding.nsSignatureRightTitleEdit.setText(it.title)
            } else {
                record.leftSignatureDate = date
                record.leftSignatureFilePath = image
                binding.nsSignatureTitleEdit.setText(it.title)
            }
            shown.set(it.shouldShow)
            changed = true
        }
    }

    /**
     * completion and finish wait for the manager's callback; until then the screen stays open.
     */
    private fun save() {
        val done = {
            completion?.invoke()
            finish()
        }
        when {
            // The two flags pick the manager and decide whether record is added or replaces the
            // stored one.
            isInvoice && isNew -> InvoicesManager.getInstance().addItem(this, record, done)
            isInvoice -> InvoicesManager.getInstance().updateItem(this, record, done)
            isNew -> QuotesManager.getInstance().addItem(this, record, done)
            else -> QuotesManager.getInstance().updateItem(this, record, done)
        }
    }

    /** Adds a new invoice copied from this quote, numbered and dated as a new invoice. */
    private fun saveAsInvoice() {
        // Only fresh's id, number and dates are used, so the quote is neither changed nor closed.
        // Detail rows become the invoice's 0 to 2 followed by the quote's rows above type 2, and
        // the figures are the invoice set with paid and balance due. With no client, terms count
        // as 0 and the due date equals the date.
        val fresh = newRecord(this, true)
        val invoice = copyOf(record).copy(
            id = fresh.id, number = fresh.number, date = fresh.date,
            dueDate = fresh.date + (record.client?.terms ?: 0) * 86400L,
            details_settings = ArrayList(fresh.details_settings + record.details_settings.filter { it.figure_type > 2 }),
            figures_settings = fresh.figures_settings
        )
        // Once the invoice is stored, an alert shows its number, and the quote stays open in the
        // editor.
        InvoicesManager.getInstance().addItem(this, invoice) {
            Dialogs().showAlertBtn(this, applicationInfo.loadLabel(packageManager).toString(),
                getString(SharedR.string.saved_as_invoice, invoice.number))
        }
    }

    /** Lists the adaptor's rows; where onSwiped is given, a left swipe hands it the row. */
    private fun show(list: RecyclerView, adaptor: RecyclerView.Adapter<*>, onSwiped: ((Int) -> Unit)?) {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adaptor
        // Lists passed without a handler get no swipe helper.
        onSwiped ?: return
        ItemTouchHelper(object : SwipeGestureLeft(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (direction == ItemTouchHelper.LEFT) onSwiped(viewHolder.absoluteAdapterPosition)
            }
        }).attachToRecyclerView(list)
    }

    /**
     * One listener is shared by every view given, so the arrows and the field open the same
     * screen.
     */
    private fun onClick(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    private fun EditText.onEdit(action: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            // Every text change passes the new text to action and marks the record changed.
            override fun afterTextChanged(s: Editable?) {
                action(s.toString())
                changed = true
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
