/*
 * Launches the app from its launcher intent and checks where start-up leads. With no one signed in
 * it opens Signup, and with a signed-in user it opens home once that user's data has loaded. For
 * the second case, freshProcess(signOut = false) keeps the signed-up user across the reset.
 */
package au.com.aldafen.quotemaker

import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.sharedliberaray.SettingsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = freshProcess()

    @Test
    fun withNobodySignedInTheAppOpensSignup() {
        val main = launchApp()
        idle()
        val signup = next(main, Signup::class.java)
        // The email field starts empty.
        assertEquals("", signup.findViewById<EditText>(R.id.email_signup_text).text.toString())
        signup.findViewById<EditText>(R.id.password_signup_text)
        signup.findViewById<Button>(R.id.sign_up_btn)
        signup.findViewById<Button>(R.id.sign_in_btn)
        signup.findViewById<ImageButton>(R.id.sign_up_google)
        // The real billing client finds no store here, so nobody is recorded as subscribed.
        assertFalse(SettingsModel(main).subscribed)
        assertEquals("1.22", SettingsModel(main).versionName)
    }

    @Test
    fun withAUserSignedInTheAppLoadsTheirDataThenOpensHomeOnce() {
        val uid = signedUpUser()
        freshProcess(signOut = false)
        val main = launchApp()
        idle()
        assertEquals(homeActivity::class.java.name, startedName(main))
        // A second call returns null, so home was started only once.
        assertNull(startedName(main))
        // getLatestDialog must return a dialog here, so start-up shows one while loading, and it
        // is closed by the time home opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(uid, UserManager.currentUser!!.uuid)
        // Start-up keeps these lists on the device, including invoices, which the sign-up test
        // does not check.
        for (list in listOf("receipts_list", "invoices_list", "items_list", "customers_list")) {
            assertTrue(list, SettingsModel(main).getVal(main, list).isNotEmpty())
        }
        assertNotNull(SettingsManager.getInstance().settings)
    }
}
