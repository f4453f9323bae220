/*
 * Edits one customer record held in the companion object's static state, so start() must set the
 * contact, the new-or-existing flag and a completion callback before the screen opens. onCreate
 * restores the contact from saved state when one is there, and initView then copies its fields
 * into the form. initView also wires child screens for billing address, shipping address and
 * footer note, whose results write straight back into the shared contact. saveAction copies the
 * text fields in, adds or updates the record through CustomersManager, then runs the completion
 * and closes. Two separate text boxes mirror billing and shipping addresses in SettingsModel, not
 * in the contact.
 */
package au.com.aldafen.quotemaker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import au.com.aldafen.paystub.PickerDialog
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.AddressObj
import au.com.aldafen.sharedliberaray.models.Client
import au.com.aldafen.sharedliberaray.setMaxLength
import com.google.gson.Gson
import au.com.aldafen.sharedliberaray.R as SharedR

class NewContact : AppCompatActivity() {
    private lateinit var name: EditText
    private lateinit var email: EditText
    private lateinit var phone: EditText

    /**
     * Result handler for the note screen: on OK, the "result_text" extra becomes the contact's
     * note, and any other result code leaves the note unchanged.
     */
    val footerTextLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            contact.note = result.data?.getStringExtra("result_text").toString()
        }
    }

    private val billingAddressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Address lines come back joined with "!"
        if (result.resultCode == Activity.RESULT_OK) {
            val str = result.data?.getStringExtra("billingAddress") ?: ""
            if (str == "!") {
                contact.billingAddress = AddressObj()
            }else {
                val arr = str.split("!")
                val l1: String = if (arr.isNotEmpty()) {
                    arr[0]
                } else {
                    ""
                }
                val l2: String = if (arr.size > 1) {
                    arr[1]
                } else {
                    ""
                }
                contact.billingAddress = AddressObj(addressLine1 = l1, addressLine2 = l2)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored in a new process, the contact being edited comes back from the saved state.
        savedInstanceState?.getString("contact")?.let {
            contact = Gson().fromJson(it, Client::class.java)
            isNew = savedInstanceState.getBoolean("isNew")
        }
        // The restore runs before initView, so the form is filled from the restored contact.
        setContentView(R.layout.activity_new_contact)

        supportActionBar?.hide()
        window.statusBarColor = (ContextCompat.getColor(this, R.color.gray_background))
        initView()
    }


    private fun initView() {
        // The labels and customerTermsDays are parallel arrays: index i of one names index i of
        // the other, and the last entry, 0 days, means due on receipt.
        val customerTermsValues = Array(9) { "" }
        val days = getString(SharedR.string.customer_days)
        customerTermsValues[0] = "7 $days"
        customerTermsValues[1] = "14 $days"
        customerTermsValues[2] = "21 $days"
        customerTermsValues[3] = "30 $days"
        customerTermsValues[4] = "45 $days"
        customerTermsValues[5] = "60 $days"
        customerTermsValues[6] = "120 $days"
        customerTermsValues[7] = "180 $days"
        customerTermsValues[8] =  getString(SharedR.string.customer_due_on_receipt)
        val customerTermsDays = arrayOf(7,14,21,30,45,60,120,180,0)

        findViewById<ImageButton>(R.id.new_contact_back_btn).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.new_contact_done_btn).setOnClickListener {
            saveAction()
        }
        name = findViewById(R.id.contact_name_edit)
        setMaxLength(name,40)
        name.setText(contact.company)
        email = findViewById(R.id.contact_email_edit)
        setMaxLength(email,40)
        email.setText(contact.email)
        phone = findViewById(R.id.contact_phone_edit)
        setMaxLength(phone,12)
        phone.setText(contact.phone)

        findViewById<LinearLayout>(R.id.ns_next_billing_address).setOnClickListener {
            // Both lines are joined with "!" for the child screen, the same format its result is
            // parsed from, so two blank lines give just "!".
            val init = contact.billingAddress.addressLine1 + "!" + contact.billingAddress.addressLine2
            val intent = Intent(this, BillingAddressActivity::class.java)
            intent.putExtra("billingAddressInit", init)

            billingAddressLauncher.launch(intent)
        }

        findViewById<LinearLayout>(R.id.ns_next_shipping_address).setOnClickListener {
            val init = contact.shippingAddress.addressLine1 + "!" + contact.shippingAddress.addressLine2

            // The callback gets the result in the same "!"-joined form and parses it the same way
            // as billingAddressLauncher; the second callback argument is ignored.
            ShippingAddressActivity.start(this, init, false) { res, _ ->
                if (res == "!") {
                    contact.shippingAddress = AddressObj()
                }else {
                    val arr = res.split("!")
                    val l1 = if (arr.isNotEmpty()) {
                        arr[0]
                    } else {
                        ""
                    }
                    val l2 = if (arr.size > 1) {
                        arr[1]
                    } else {
                        ""
                    }
                    contact.shippingAddress = AddressObj(addressLine1 = l1, addressLine2 = l2)
                }
            }
        }

        findViewById<LinearLayout>(R.id.ns_next_footer_text).setOnClickListener {
            val intent = Intent(this, FooterTextActivity::class.java)
            intent.putExtra("note_text", contact.note)
            footerTextLauncher.launch(intent)
        }

        val terms = findViewById<TextView>(R.id.customer_terms)
        // Terms of 0 show the due-on-receipt label, and any other value shows e.g. "30" followed
        // by the days word.
        if (contact.terms == 0) {
            terms.text = getString(SharedR.string.customer_due_on_receipt)
        }else{
            terms.text = contact.terms.toString() + " " +  getString(SharedR.string.customer_days)
        }
        terms.setOnClickListener {
            // indexOf gives -1 when the stored terms is not one of the nine listed values, and
            // that value goes to PickerDialog as the initial selection as is.
            var selected = customerTermsDays.indexOf(contact.terms)
            val title = getString(SharedR.string.customer_terms)

            val nwPickerDialog = PickerDialog(
                selected,
                customerTermsValues,
                title
            )
            // The completion gets the chosen index and maps it back through customerTermsDays,
            // e.g. index 3 gives 30 days, then refreshes the label to match.
            nwPickerDialog.setCompletion { value ->
                contact.terms = customerTermsDays[value]
                if (contact.terms == 0) {
                    terms.text = nwPickerDialog.getString(SharedR.string.customer_due_on_receipt)
                }else{
                    terms.text = contact.terms.toString() + " " + nwPickerDialog.getString(SharedR.string.customer_days)
                }
            }
            nwPickerDialog.show(this.supportFragmentManager, "MonthYearPickerDialog")
        }

        // These two boxes read and write SettingsModel on every edit, so their text is kept
        // outside the contact being saved.
        val billingAddressEdit = findViewById<EditText>(R.id.new_contact_billing_address)
        billingAddressEdit.setText(SettingsModel(this).billingAddress)
        billingAddressEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                SettingsModel(this@NewContact).billingAddress = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        val shippingAddressEdit = findViewById<EditText>(R.id.new_contact_shipping_address)
        shippingAddressEdit.setText(SettingsModel(this).shippingAddress)
        shippingAddressEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                SettingsModel(this@NewContact).shippingAddress = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    /**
     * The contact is stored as JSON together with the isNew flag, because the companion fields
     * start from their defaults in a new process.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("contact", Gson().toJson(contact))
        outState.putBoolean("isNew", isNew)
    }

    private fun saveAction() {
        // An empty name stops the save with a warning, while email and phone may be left empty.
        if (name.text.toString() == "") {
            Dialogs().showAlertBtn(
                this, getString(SharedR.string.alert_warning), getString(SharedR.string.alert_no_client)
            )
            return
        }

        contact.company = name.text.toString()
        contact.email = email.text.toString()
        contact.phone = phone.text.toString()

        // Each branch runs the caller's completion only after CustomersManager calls back, then
        // finishes. completion is not part of the saved state, so after a restore into a new
        // process it is null.
        if (isNew) {
            CustomersManager.getInstance().addItem(this, contact) {
                completion?.invoke()
                finish()
            }
        }else{
            CustomersManager.getInstance().updateItem(this, contact) {
                completion?.invoke()
                finish()
            }
        }
    }

    /**
     * start() fills these shared fields, and each NewContact reads and mutates the same contact
     * object. The Client passed to start() is therefore edited in place until a saved-state
     * restore replaces it.
     */
    companion object {
        private var contact: Client = Client()
        var isNew = true
        private var completion: (() -> Unit)? = null

        fun start(context: Context, initContact: Client, initNew: Boolean, initCompletion: (() -> Unit)) {
            contact = initContact
            isNew = initNew
            completion = initCompletion
            context.startActivity(Intent(context, NewContact::class.java))
        }
    }

}
