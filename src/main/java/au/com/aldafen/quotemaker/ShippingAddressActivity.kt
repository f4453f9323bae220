/*
 * Edits a two-line shipping address with a same-as-billing switch and returns both through a
 * callback. start splits the given address into the companion's line fields, stores the switch
 * state and callback, then launches. onCreate reads those fields, and the done button joins the
 * lines with "!" and passes the result and switch state to the callback before finishing.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import au.com.aldafen.sharedliberaray.setMaxLength

class ShippingAddressActivity : AppCompatActivity()
{
    companion object {
        /**
         * Companion state is the only channel into onCreate, so start must run before each launch.
         */
        private var completion : ((String, Boolean) -> Unit)? = null
        private var switchOn = false
        private var line1 = ""
        private var line2 = ""

        fun start(context: Context, address: String, initSwitch: Boolean, initCompletion: (String, Boolean) -> Unit) {
            completion = initCompletion
            // The address is stored as "line1!line2"
            val addrArray = address.split("!")
            // With no "!" in the address it all goes to line 1, and any text after a second "!" is
            // dropped.
            line1 = addrArray[0]; line2 = if(addrArray.count() > 1) addrArray[1] else ""
            switchOn = initSwitch
            val starter = Intent(context, ShippingAddressActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shipping_address)
        // Hide the action bar
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        val shippingLine1 = findViewById<EditText>(R.id.shipping_address_line_1)
        shippingLine1.setMaxLength(50)

        val shippingLine2 = findViewById<EditText>(R.id.shipping_address_line_2)
        shippingLine2.setMaxLength(50)

        shippingLine1.setText(line1)
        shippingLine2.setText(line2)

        val switch = findViewById<SwitchCompat>(R.id.same_as_billing)
        // The listener is attached before isChecked is set, so a true switchOn hides both lines at
        // once.
        switch.setOnCheckedChangeListener { _, _ ->
            shippingLine1.visibility = if (switch.isChecked) View.GONE else View.VISIBLE
            shippingLine2.visibility = if (switch.isChecked) View.GONE else View.VISIBLE
        }

        switch.isChecked = switchOn

        val activity = this

        // Button Setup
        findViewById<ImageButton>(R.id.shipping_address_back_btn).setOnClickListener { activity.finish() }
        findViewById<Button>(R.id.shipping_address_done_btn).setOnClickListener {
            completion?.invoke("${shippingLine1.text}!${shippingLine2.text}", switch.isChecked)
            activity.finish()
        }
    }
}
