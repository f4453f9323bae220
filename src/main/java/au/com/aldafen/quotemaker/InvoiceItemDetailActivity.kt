/*
 * Edits one Product that start stores in the companion, together with an isNew flag and a
 * completion, and onCreate fills the fields from it. Done checks the name, writes the fields back
 * onto that same Product, and then calls ItemsManager's addItem or updateItem according to isNew.
 * Delete is shown only for an existing item, asks first, and calls remove. In each case completion
 * runs and the screen closes only in the manager's callback.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.Product
import au.com.aldafen.sharedliberaray.setDecimalRegex
import au.com.aldafen.sharedliberaray.setMaxLength

/**
 * Creates, edits or deletes one saved item through ItemsManager; completion runs once the change
 * is stored.
 */
class InvoiceItemDetailActivity : AppCompatActivity() {

    companion object {
        private var completion: (() -> Unit)? = null
        private var product: Product = Product()
        private var isNew = true

        /**
         * Must come before the launch, because onCreate reads product, isNew and completion from
         * the companion, not from the Intent.
         */
        fun start(context: Context, initProduct: Product, initNew: Boolean, initCompletion: () -> Unit) {
            completion = initCompletion
            product = initProduct
            isNew = initNew
            context.startActivity(Intent(context, InvoiceItemDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_item_detail)
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        // The field titles come from the quote defaults map under the keys Item, Code and Rate,
        // and the description title comes from SettingsModel.
        val defaults = SettingsManager.getInstance().quoteDefaults.quote
        findViewById<EditText>(R.id.Invoice_item_name_title).setText(defaults["Item"])
        findViewById<EditText>(R.id.invoice_item_code_title).setText(defaults["Code"])
        findViewById<EditText>(R.id.invoice_item_rate_title).setText(defaults["Rate"])
        findViewById<EditText>(R.id.invoice_details_description_title).setText(SettingsModel(this).descriptionTitle)

        val name = findViewById<EditText>(R.id.Invoice_item_name)
        name.setText(product.name)
        val code = findViewById<EditText>(R.id.invoice_item_code)
        code.setMaxLength(30)
        code.setText(product.code)
        val description = findViewById<EditText>(R.id.invoice_item_description)
        description.setMaxLength(60)
        description.setText(product.note)
        val rate = findViewById<EditText>(R.id.invoice_item_rate)
        rate.setDecimalRegex()
        // The price is shown with the configured number of decimals: with decimalPlacement 2 the
        // pattern is %.2f, so a price of 12.5 reads 12.50.
        rate.setText(String.format("%." + SettingsModel(this).decimalPlacement + "f", product.price))
        val taxable = findViewById<SwitchCompat>(R.id.invoice_taxable_switch)
        taxable.isChecked = product.taxable

        // Only the currency label on the side the settings choose is shown.
        val front = SettingsModel(this).currencyFront
        findViewById<TextView>(R.id.invoice_rate_currency_annotation).apply {
            text = SettingsModel(context).currency
            visibility = if (front) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.invoice_rate_currency_annotation_right).apply {
            text = SettingsModel(context).currency
            visibility = if (front) View.GONE else View.VISIBLE
        }

        findViewById<ImageButton>(R.id.Invoice_item_back_btn).setOnClickListener { finish() }

        val delete = findViewById<Button>(R.id.Invoice_item_delete_Btn)
        // A new item has nothing stored to remove, so delete is hidden.
        delete.visibility = if (isNew) View.GONE else View.VISIBLE
        delete.setOnClickListener {
            Dialogs().showOptionsBtn(this, getString(au.com.aldafen.sharedliberaray.R.string.alert_title),
                getString(au.com.aldafen.sharedliberaray.R.string.alert_remove), {}) {
                ItemsManager.getInstance().remove(this, product.id) {
                    completion?.invoke()
                    finish()
                }
            }
        }

        findViewById<Button>(R.id.Invoice_item_done_btn).setOnClickListener {
            // An empty name stops the save with a warning, and nothing is written to product.
            if (name.text.isEmpty()) {
                Dialogs().showAlertBtn(this,
                    getString(au.com.aldafen.sharedliberaray.R.string.alert_warning),
                    getString(au.com.aldafen.sharedliberaray.R.string.alert_no_title))
                return@setOnClickListener
            }
            // From here on, fields are written onto the same Product object that start received.
            product.name = name.text.toString()
            product.code = code.text.toString()
            product.note = description.text.toString()
            // Commas become points, so a price shown or typed as 12,50 parses as 12.5. Text that
            // still fails to parse is stored as 0.
            product.price = rate.text.toString().replace(",", ".").toFloatOrNull() ?: 0f
            product.taxable = taxable.isChecked
            val done = {
                completion?.invoke()
                finish()
            }
            // done is handed to the manager, so completion and finish wait until the store calls
            // back.
            if (isNew) ItemsManager.getInstance().addItem(this, product, done)
            else ItemsManager.getInstance().updateItem(this, product, done)
        }
    }
}
