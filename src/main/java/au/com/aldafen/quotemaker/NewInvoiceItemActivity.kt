/*
 * Shows an editing screen for a single invoice line item, a Product passed in through start()
 * together with a callback. Name, code, description, quantity and rate are loaded into fields. The
 * editable column titles write back to the shared SettingsManager quote map or to SettingsModel on
 * every keystroke. Quantity and rate watchers call update() to refresh the read-only amount. Done
 * checks the name, fills any blank numbers, copies the fields into the same Product object and
 * hands it to the callback. Back only closes the screen, although the taxable switch has already
 * changed the item.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.clearEdit
import au.com.aldafen.sharedliberaray.hideKeyboard
import au.com.aldafen.sharedliberaray.models.Product
import au.com.aldafen.sharedliberaray.setDecimalRegex
import au.com.aldafen.sharedliberaray.setMaxLength
import au.com.aldafen.sharedliberaray.startEdit

/**
 * All state is read from and written to the companion's invoiceItem, so the screen works directly
 * on the caller's object rather than on a copy.
 */
class NewInvoiceItemActivity : AppCompatActivity() {

    /**
     * These three fields are assigned in onCreate before any watcher that calls update() is
     * attached, because update() reads all three.
     */
    private lateinit var qty: EditText
    private lateinit var rate: EditText
    private lateinit var value: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_invoice_item)
        this.supportActionBar?.hide()

        this.window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        val nameEdit = findViewById<EditText>(R.id.new_Invoice_item_name)
        nameEdit.setText(invoiceItem.name)

        val nameTitleEdit = findViewById<EditText>(R.id.new_Invoice_item_name_title)
        // Column labels are stored under the keys "Item", "Qty", "Rate", "Amount" and "Code" in
        // the shared quote map, so typing here renames that column wherever the map is read.
        nameTitleEdit.setText(SettingsManager.getInstance().quoteDefaults.quote["Item"])
        nameTitleEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                SettingsManager.getInstance().quoteDefaults.quote["Item"] = s.toString()
            }
        })

        val qtyTitleEdit = findViewById<EditText>(R.id.new_item_hours_title)
        qtyTitleEdit.setText(SettingsManager.getInstance().quoteDefaults.quote["Qty"])
        qtyTitleEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                SettingsManager.getInstance().quoteDefaults.quote["Qty"] = s.toString()
            }
        })

        val rateTitleEdit = findViewById<EditText>(R.id.new_invoice_item_rate_title)
        rateTitleEdit.setText(SettingsManager.getInstance().quoteDefaults.quote["Rate"])
        rateTitleEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                SettingsManager.getInstance().quoteDefaults.quote["Rate"] = s.toString()
            }
        })

        val valueTitleEdit = findViewById<EditText>(R.id.new_invoice_item_value_title)
        valueTitleEdit.setText(SettingsManager.getInstance().quoteDefaults.quote["Amount"])
        valueTitleEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                SettingsManager.getInstance().quoteDefaults.quote["Amount"] = s.toString()
            }
        })

        val codeTitleEdit = findViewById<EditText>(R.id.new_invoice_item_code_title)
        codeTitleEdit.setText(SettingsManager.getInstance().quoteDefaults.quote["Code"])
        codeTitleEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                SettingsManager.getInstance().quoteDefaults.quote["Code"] = s.toString()
            }
        })

        qty = findViewById(R.id.new_invoice_item_qty)
        qty.setDecimalRegex()
        // The format string is built from the configured number of places, e.g. places 2 and
        // quantity 3.0 give "3.00". String.format uses the default locale, which can produce a
        // comma decimal; that is why update() and Done replace "," with ".".
        qty.setText(String.format("%." + SettingsModel(this).decimalPlacement + "f", invoiceItem.quantity))

        rate = findViewById(R.id.new_invoice_item_rate)
        rate.setDecimalRegex()
        // This setText runs before rate's watcher is attached, so loading the initial value does
        // not call update() while value is still unassigned.
        rate.setText(String.format("%." + SettingsModel(this).decimalPlacement + "f", invoiceItem.price))

        value = findViewById(R.id.new_invoice_item_value)
        value.setDecimalRegex()
        // don't edit value
        value.keyListener = null

        // The starting amount is computed here directly rather than by update(), because value is
        // only assigned on the line above.
        value.setText(String.format("%." + SettingsModel(this).decimalPlacement + "f", invoiceItem.price * invoiceItem.quantity))

        val codeEdit = findViewById<EditText>(R.id.new_invoice_item_code)
        // Input limits are 30 characters for the code, 60 for the description and 25 for the
        // description title.
        codeEdit.setMaxLength(30)
        codeEdit.setText(invoiceItem.code)

        val descriptionEdit = findViewById<EditText>(R.id.new_invoice_item_description)
        descriptionEdit.setMaxLength(60)
        descriptionEdit.setText(invoiceItem.note)

        val descriptionTitleEdit = findViewById<EditText>(R.id.new_invoice_description_title)
        descriptionTitleEdit.setMaxLength(25)
        descriptionTitleEdit.setText(SettingsModel(this).descriptionTitle)

        descriptionTitleEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // A fresh SettingsModel is created for each keystroke, so every change to the
                // title is written through immediately.
                SettingsModel(this@NewInvoiceItemActivity).descriptionTitle = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        val taxableSwitch = findViewById<SwitchCompat>(R.id.list_invoice_taxable_switch)

        taxableSwitch.isChecked = invoiceItem.taxable
        // The taxable flag is written to the shared item as soon as the switch moves, so the
        // change remains on the item even if Back is pressed; every other field is copied only on
        // Done.
        taxableSwitch.setOnCheckedChangeListener { _, _ ->
            invoiceItem.taxable = taxableSwitch.isChecked
        }

        // The default cleared from qty on focus, put back when nothing is typed
        var clearedQty = 0.0
        qty.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                val s = qty.text.toString().trim()
                val a = s.toDoubleOrNull() ?: 0.0
                // Only a value of 1 is remembered for restoring. For example, "1.00" is cleared on
                // focus and comes back as "1.00" if nothing is typed, while "2.50" is kept as it
                // is and clearedQty is reset to 0.
                clearedQty = if (a == 1.0) 1.0 else 0.0
                if (a == 0.0 || a == 1.0) {
                    clearEdit(qty)
                }
            } else {
                // An empty field gets back the cleared default (else zero) at the configured places,
                // so update() can parse it.
                if (qty.text.isEmpty()) qty.setText(String.format("%." + SettingsModel(this).decimalPlacement + "f", clearedQty))

                try {
                    // If the text does not parse, the catch leaves it as typed. If it does parse,
                    // setText fires the qty watcher, which recomputes the amount.
                    val s = String.format("%." + SettingsModel(this).decimalPlacement + "f", qty.text.toString().toDouble())
                    qty.setText(s)
                } catch (_: NumberFormatException) {

                }
            }
        }

        // Attached after the initial setText, so only user edits and later reformatting call
        // update().
        qty.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                update()
            }

        })

        rate.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                startEdit(rate)
            } else {
                // On leaving the field, an empty rate becomes zero at the configured places, e.g.
                // "0.00", and a number that parses is reformatted the same way.
                if (rate.text.isEmpty()) rate.setText(String.format("%." + SettingsModel(this).decimalPlacement + "f", 0.0))

                try {
                    val s = String.format("%." + SettingsModel(this).decimalPlacement + "f", rate.text.toString().toDouble())
                    rate.setText(s)
                } catch (_: NumberFormatException) {

                }
            }
        }

        rate.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                update()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Next buttons

        nameEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // The Next key on the name field jumps straight to the description field.
                descriptionEdit.requestFocus()
                return@setOnEditorActionListener true
            }
             false
        }

        qty.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                rate.requestFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        rate.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on rate, the last numeric field, hides the keyboard and consumes the
                // action.
                hideKeyboard(rate)
                return@setOnEditorActionListener true
            }
            false
        }

        codeEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                descriptionEdit.requestFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        findViewById<ImageButton>(R.id.new_Invoice_item_back_btn).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.new_Invoice_item_done_btn).setOnClickListener {

            // Clearing focus runs the focus-out branches above, so blank quantity and rate fields
            // are refilled and reformatted before they are read below.
            qty.clearFocus()
            rate.clearFocus()
            value.clearFocus()

            // With no name the screen shows an alert and stays open, and the item is left
            // untouched apart from the taxable flag.
            if (nameEdit.text.isEmpty()) {
                Dialogs().showAlertBtn(this,
                    getString(au.com.aldafen.sharedliberaray.R.string.alert_warning),
                    getString(au.com.aldafen.sharedliberaray.R.string.alert_no_title)
                )
                return@setOnClickListener
            }

            // These fallbacks cover fields that are still empty after the focus handlers, so the
            // parsing below always has some text to read.
            if (rate.text.isEmpty()) {
                rate.setText("0.0")
            }
            if (qty.text.isEmpty()) {
                qty.setText("0.0")
            }

            if (value.text.isEmpty()) {
                value.setText("0.0")
            }

            // Recomputes the amount shown on screen; the amount itself is not stored on the item,
            // which keeps only quantity and price.
            update()

            invoiceItem.name = nameEdit.text.toString()
            // A comma decimal is accepted, e.g. "2,50" becomes 2.5. Text that does not parse
            // stores 0.
            invoiceItem.quantity = qty.text.toString().replace(",", ".").toFloatOrNull() ?: 0.0f
            invoiceItem.price = rate.text.toString().replace(",", ".").toFloatOrNull() ?: 0.0f
            invoiceItem.code = codeEdit.text.toString()
            invoiceItem.note = descriptionEdit.text.toString()

            // If start() was never called, completion is null and the screen simply closes.
            completion?.invoke(invoiceItem)
            finish()
        }

        val rateCurrency = findViewById<TextView>(R.id.list_invoice_rate_currency_annotation)
        rateCurrency.text = SettingsModel(this).currency
        val currency = findViewById<TextView>(R.id.list_invoice_currency_annotation)
        currency.text = SettingsModel(this).currency

        val rateCurrencyRight = findViewById<TextView>(R.id.list_invoice_rate_currency_annotation_right)
        rateCurrencyRight.text = SettingsModel(this).currency
        val currencyRight = findViewById<TextView>(R.id.list_invoice_currency_annotation_right)
        currencyRight.text = SettingsModel(this).currency

        // currencyFront chooses which side shows the currency symbol: exactly one label of each
        // left and right pair is visible.
        rateCurrency.visibility = if (SettingsModel(this).currencyFront) View.VISIBLE else View.GONE
        currency.visibility = if (SettingsModel(this).currencyFront) View.VISIBLE else View.GONE

        rateCurrencyRight.visibility = if (SettingsModel(this).currencyFront) View.GONE else View.VISIBLE
        currencyRight.visibility = if (SettingsModel(this).currencyFront) View.GONE else View.VISIBLE
    }

    /**
     * Amount = rate * qty at the configured places, e.g. rate 12.5 and qty 3 with two places gives
     * "37.50". A comma decimal parses as on Done; text that does not parse, such as an empty
     * field or a lone ".", leaves the old amount on screen.
     */
    private fun update() {

        try {
            // Both texts must parse, otherwise the catch below leaves the previous amount in
            // place.
            val rt = rate.text.toString().replace(",", ".").toDouble()
            val qt = qty.text.toString().replace(",", ".").toDouble()
            val v = rt * qt
            val s = String.format("%." + SettingsModel(this).decimalPlacement + "f", v)
            value.setText(s)
        } catch (_: NumberFormatException) {

        }
    }

    /**
     * The item and callback live in the companion, not the Intent, so they outlive this screen;
     * without start (as in a new process) completion is null and Done hands nothing back, and a
     * second start replaces the pair for any screen still open.
     */
    companion object {

        /**
         * Set by start() and invoked at most once per Done press, with the same Product object
         * that was passed in.
         */
        private var completion: ((invoiceItem: Product) -> Unit)? = null
        /**
         * The default empty Product is what the screen edits if it opens without going through
         * start().
         */
        private var invoiceItem: Product = Product()

        fun start(

            context: Context,
            initInvoiceItem: Product,
            initCompletion: (invoiceItem: Product) -> Unit) {

            completion = initCompletion
            // Stores a reference, not a copy, so every edit made on this screen changes the
            // caller's Product directly.
            invoiceItem = initInvoiceItem
            // The Intent carries no extras; the item and callback reach the screen only through
            // the companion fields set above.
            context.startActivity(
                Intent(context, NewInvoiceItemActivity::class.java)
            )
        }
    }
}
