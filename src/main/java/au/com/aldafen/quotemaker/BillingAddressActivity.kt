/*
 * Edits a two-line billing address carried as one string with the lines joined by "!". start()
 * keeps the caller's completion in the companion, splits the address into the companion's line
 * fields and launches the activity with the whole string as an extra. onCreate splits that extra
 * again to fill two fields capped at 50 characters. The done button joins them back with "!",
 * returns the string as the activity result and through the stored completion, then finishes; the
 * back button finishes with neither.
 */
package au.com.aldafen.quotemaker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import au.com.aldafen.sharedliberaray.setMaxLength

class BillingAddressActivity : AppCompatActivity() {

    companion object {
        /**
         * Companion state outlives each activity instance and is replaced on every start() call.
         */
        private var completion: ((String) -> Unit)? = null
        private var line1 = ""
        private var line2 = ""

        fun start(context: Context, address: String, initCompletion: (String) -> Unit) {
            completion = initCompletion

            // The two address lines are stored joined by "!"
            val addressComponents = address.split("!")
            if (addressComponents.count() > 1) {
                line1 = addressComponents[0]
                line2 = addressComponents[1]
            }

            context.startActivity(Intent(context, BillingAddressActivity::class.java).putExtra("billingAddressInit", address))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_address)
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)
        val activity = this

        val line1 = findViewById<EditText>(R.id.billing_address_line_1)
        line1.setMaxLength(50)
        val line2 = findViewById<EditText>(R.id.billing_address_line_2)
        line2.setMaxLength(50)

        // A missing extra becomes an empty string, whose split gives one element, so both fields
        // stay empty; "1 Main St!Perth" fills both, and text after a second "!" is dropped.
        val addressComponents = (intent.getStringExtra("billingAddressInit") ?: "").split("!")
        if (addressComponents.count() > 1) {
            line1.setText(addressComponents[0])
            line2.setText(addressComponents[1])
        }

        val backBtn = findViewById<ImageButton>(R.id.billing_address_back_btn)
        backBtn.setOnClickListener {
            activity.finish()
        }

        val billingAddressDoneBtn = findViewById<Button>(R.id.billing_address_done_btn)
        billingAddressDoneBtn.setOnClickListener {
            val address = "${line1.text}!${line2.text}"
            val i = Intent()
            i.putExtra("billingAddress", address)
            // The address goes back as the activity result, and through the completion stored by
            // start().
            activity.setResult(Activity.RESULT_OK, i)
            completion?.invoke(address)
            activity.finish()
        }
    }
}
