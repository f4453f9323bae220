package au.com.aldafen.quotemaker

import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import au.com.aldafen.sharedliberaray.SettingsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = freshProcess()

    @Test
    fun withNobodySignedInTheAppOpensSignup() {
        val main = launchApp()
        idle()
        val signup = next(main, Signup::class.java)
        assertEquals("", signup.findViewById<EditText>(R.id.email_signup_text).text.toString())
        signup.findViewById<EditText>(R.id.password_signup_text)
        signup.findViewById<Button>(R.id.sign_up_btn)
        signup.findViewById<Button>(R.id.sign_in_btn)
        signup.findViewById<ImageButton>(R.id.sign_up_google)
        // The real billing client finds no store here, so nobody is recorded as subscribed.
        assertFalse(SettingsModel(main).subscribed)
        assertEquals("1.22", SettingsModel(main).versionName)
    }
}
