/*
 * Walks the sign-in screens as a user would. The signup screen's sign-in button leads to sign_in,
 * the fields are filled and the button is clicked, and idle lets the auth calls answer. The test
 * then checks the started activity, the current user, the saved defaults and the shown message.
 * Other tests cover the forgot-password screen and the Google buttons, whose launched activity is
 * checked by class name. Each test begins from freshProcess, and failed attempts must start
 * nothing and leave no one signed in.
 */
package au.com.aldafen.quotemaker

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import au.com.aldafen.quotemaker.controllers.DefaultValues
import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Class name of the Google Play services sign-in activity, compared with the component of the
 * intent each Google button starts for a result.
 */
private const val GOOGLE_SIGN_IN = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = freshProcess()

    private fun openSignIn(): sign_in {
        val signup = openSignup()
        signup.findViewById<Button>(R.id.sign_in_btn).performClick()
        return next(signup, sign_in::class.java)
    }

    private fun sign_in.signIn(email: String, password: String) {
        findViewById<EditText>(R.id.email_sign_in_text).setText(email)
        findViewById<EditText>(R.id.password_sign_in_text).setText(password)
        findViewById<Button>(R.id.sign_in_btn).performClick()
        // Lets the sign-in's callbacks run before the caller checks the outcome.
        idle()
    }

    @Test
    fun signInKeepsTheEmailButNotThePasswordLoadsTheDataAndOpensHome() {
        val email = newEmail()
        val uid = signedUpUser(email)
        // The account is created first, then freshProcess runs so that sign-in starts from a new
        // process state rather than the sign-up's session.
        freshProcess()
        val screen = openSignIn()
        screen.signIn(email, "secret1")

        assertEquals(homeActivity::class.java.name, startedName(screen))
        assertEquals(uid, FirebaseManager.getCurrentUser()!!.uid)
        // The email is remembered for the next visit, while the stored password is empty.
        assertEquals(email, DefaultValues(screen).getEmail())
        assertEquals("", DefaultValues(screen).getPassword())
        // Signing in also loads the settings into SettingsManager.
        assertNotNull(SettingsManager.getInstance().settings)
    }

    @Test
    fun signInRefusesWrongPasswordsUnknownAddressesBlankPasswordsAndInvalidEmails() {
        val email = newEmail()
        signedUpUser(email)
        freshProcess()
        val screen = openSignIn()

        // One screen is reused for every attempt, and each attempt is judged by the message it
        // shows. Wrong password and unknown address give literal texts, while blank password and
        // bad email give the app's string resources.
        screen.signIn(email, "wrong-password")
        assertEquals("Wrong password.", shownMessage())
        screen.signIn(newEmail(), "secret1")
        assertEquals("No account has this email address.", shownMessage())
        screen.signIn(email, "")
        assertEquals(screen.getString(R.string.password_error), shownMessage())
        screen.signIn("nobody", "secret1")
        assertEquals(screen.getString(R.string.email_error), shownMessage())
        // After all four refusals nothing has been started and no one is signed in.
        assertNull(startedName(screen))
        assertNull(FirebaseManager.getCurrentUser())
    }

    @Test
    fun forgotPasswordSendsTheResetForAValidAddressOnly() {
        val signIn = openSignIn()
        signIn.findViewById<Button>(R.id.forgot_pass_btn).performClick()
        val screen = next(signIn, ForgotPassword::class.java)
        val address = screen.findViewById<EditText>(R.id.email_reset_text)
        val send = screen.findViewById<Button>(R.id.reset_send_btn)

        address.setText("no address")
        send.performClick()
        assertEquals(screen.getString(R.string.email_error), shownMessage())
        // An invalid address shows the error and keeps the screen open.
        assertFalse(screen.isFinishing)

        address.setText(newEmail())
        send.performClick()
        assertEquals("Password reset has been sent to your Email.", shownMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The screen finishes only after the dialog's neutral button is pressed and its work has
        // run.
        idle(0)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun googleButtonsLaunchGoogleSignInAndItsTokenSignsInToTheAuthStandIn() {
        val signup = openSignup()
        signup.findViewById<ImageButton>(R.id.sign_up_google).performClick()
        // Google sign-in is started for a result, so the intent is read from the next activity
        // started for result.
        assertEquals(GOOGLE_SIGN_IN, shadowOf(signup).nextStartedActivityForResult.intent.component!!.className)
        val signIn = openSignIn()
        signIn.findViewById<ImageButton>(R.id.sign_in_google_1).performClick()
        assertEquals(GOOGLE_SIGN_IN, shadowOf(signIn).nextStartedActivityForResult.intent.component!!.className)

        // What the result path does with Google's id token: the credential sign-in.
        var signedIn: String? = null
        // Calls the sign-in that the result path uses with Google's id token, passing an email
        // here; the callback's user carries that email.
        FirebaseManager.signIn("google-owner@example.com") { user, _ -> signedIn = user?.email }
        idle(0)
        assertEquals("google-owner@example.com", signedIn)
    }
}
