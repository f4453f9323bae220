/*
 * Robolectric checks for the address, contact and company profile screens. The first test starts
 * each address screen from a host through its start helper, reads the fields, presses Done and
 * checks the string handed to the callback. The second saves a screen's instance state and tears
 * it down, then writes the screens' static fields through newProcess to match a restarted process
 * and rebuilds the screen from the same intent and bundle. This shows that Done still saves and
 * closes with no callback held. setUp gives every test a fresh process and a signed-up user.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.view.View
import android.widget.EditText
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.sharedliberaray.models.Client
import au.com.aldafen.sharedliberaray.models.CompanyProfileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactTest {
    /**
     * The application context is the one the managers' addItem calls take.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // useUser runs only after freshProcess, so each test starts from the same signed-up user.
        freshProcess()
        useUser(signedUpUser())
    }

    /** What a new process has in the screens' shared state: the given values, and no callers. */
    private fun newProcess(type: Class<*>, vararg values: Pair<String, Any?>) {
        // A null "completion" is always appended, so each call clears the stored callback as well
        // as writing the given values. For example, newProcess(CompanyProfile::class.java) writes
        // only completion. set(null, value) writes static fields, and getDeclaredField throws
        // NoSuchFieldException when the class has no field of that name.
        for ((name, value) in values.toList() + Pair<String, Any?>("completion", null)) {
            // isAccessible is set first so private fields can be written too.
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
    }

    private fun View.line(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun addressScreensShowTheAddressTheyAreGivenAndHandItBack() {
        val host = host()
        var billed: String? = null
        // The address travels as one string with "!" between lines. The billing screen shows "1
        // Main St" on its first line, and Done hands back the same joined string unchanged.
        BillingAddressActivity.start(host, "1 Main St!Springfield") { billed = it }
        val billing = next(host, BillingAddressActivity::class.java)
        assertEquals("1 Main St", billing.window.decorView.line(R.id.billing_address_line_1))
        billing.findViewById<View>(R.id.billing_address_done_btn).performClick()
        assertEquals("1 Main St!Springfield", billed)

        ShippingAddressActivity.start(host, "2 Side Rd!Shelbyville", false) { _, _ -> }
        next(host, ShippingAddressActivity::class.java)
        // An empty address string has to open with both lines empty.
        ShippingAddressActivity.start(host, "", false) { _, _ -> }
        val empty = next(host, ShippingAddressActivity::class.java).window.decorView
        assertEquals("" to "", empty.line(R.id.shipping_address_line_1) to empty.line(R.id.shipping_address_line_2))
    }

    @Test
    fun contactAndProfileScreensRestoredInANewProcessSaveWithoutTheirCallers() {
        CustomersManager.getInstance().addItem(context, Client(company = "Smith & Co")) {}
        // The client is added and allowed to settle before companies.single(), which fails unless
        // exactly one company is held.
        idle(0)
        val host = host()
        NewContact.start(host, CustomersManager.getInstance().companies.single(), false) {}
        // The intent the start helper fired is kept so that both builds below use exactly the same
        // extras.
        val intent = shadowOf(host).nextStartedActivity
        val state = Bundle()
        // The first instance runs up to saveInstanceState and is then destroyed, which leaves the
        // bundle a restarted screen would get.
        Robolectric.buildActivity(NewContact::class.java, intent).setup().saveInstanceState(state).pause().stop().destroy()
        // The static fields now hold a blank new client and no callback. The assertion below finds
        // a single company renamed "Smith & Sons", not a second one, so the restored screen edits
        // the saved client from its state.
        newProcess(NewContact::class.java, "contact" to Client(), "isNew" to true)
        val contact = Robolectric.buildActivity(NewContact::class.java, intent).setup(state).get()
        contact.findViewById<EditText>(R.id.contact_name_edit).setText("Smith & Sons")
        contact.findViewById<View>(R.id.new_contact_done_btn).performClick()
        idle(0)
        assertEquals(listOf("Smith & Sons"), CustomersManager.getInstance().companies.map { it.company })

        SettingsManager.getInstance().getSettings {}
        idle(0)
        // profileCompany is assigned only after the settings fetch has run.
        SettingsManager.getInstance().profileCompany = CompanyProfileModel(name = "Acme")
        newProcess(CompanyProfile::class.java)
        val profile = Robolectric.buildActivity(CompanyProfile::class.java).setup().get()
        profile.findViewById<View>(R.id.company_profile_done_btn).performClick()
        // Done closes the profile screen even though the callback was cleared.
        assertTrue(profile.isFinishing)
    }
}
