/*
 * Covers account creation from the signup screen: a good sign-up, refused input, and the prompt to
 * migrate data from the old on-device database. fill only sets the two fields, so each test clicks
 * the button or presses Done itself. idle then lets the sign-up's network work and loaders finish.
 * After that, the started screen, the stored user record, the settings and the cached lists are
 * read back through FirebaseManager and SettingsModel.
 */
package au.com.aldafen.quotemaker

import android.content.ContentValues
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.models.FBUser
import au.com.aldafen.sharedliberaray.DatabaseHandler
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.AppSettingsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before
    fun setUp() = freshProcess()

    private fun Signup.fill(email: String, password: String) {
        findViewById<EditText>(R.id.email_signup_text).setText(email)
        findViewById<EditText>(R.id.password_signup_text).setText(password)
    }

    @Test
    fun signUpCreatesTheAccountWithItsRecordAndSettingsAndOpensHome() {
        val email = newEmail()
        val screen = openSignup()
        screen.fill(email, "secret1")
        screen.findViewById<Button>(R.id.sign_up_btn).performClick()
        idle()

        assertEquals(homeActivity::class.java.name, startedName(screen))
        val user = FirebaseManager.getCurrentUser()!!
        assertEquals(email, user.email)
        var record: FBUser? = null
        FirebaseManager.getUser(user.uid) { record = it }
        var settings: AppSettingsModel? = null
        FirebaseManager.getSettings { settings = it }
        idle(0)
        // The new user's record is stored with these fixed values around its uid, and the stored
        // settings equal a default AppSettingsModel.
        assertEquals(FBUser("1", "", "0", user.uid, "1"), record)
        assertEquals(AppSettingsModel(), settings)
        // The loaders ran and kept their lists on the device.
        for (list in listOf("receipts_list", "items_list", "folders_list", "customers_list")) {
            assertTrue(list, SettingsModel(screen).getVal(screen, list).isNotEmpty())
        }
    }

    @Test
    fun signUpRefusesABlankPasswordAnInvalidEmailAndAnAddressInUse() {
        val used = newEmail()
        signedUpUser(used)
        // The address is taken by an account that is then signed out, so the signup screen opens
        // with no one signed in.
        FirebaseManager.signOut()
        val screen = openSignup()
        val signUp = screen.findViewById<Button>(R.id.sign_up_btn)

        // A password of a single space counts as blank.
        screen.fill(newEmail(), " ")
        signUp.performClick()
        assertEquals(screen.getString(R.string.password_error), shownMessage())

        screen.fill("not an address", "secret1")
        signUp.performClick()
        assertEquals(screen.getString(R.string.email_error), shownMessage())

        // The password field's Done key does what the button does.
        screen.fill(used, "secret1")
        screen.findViewById<EditText>(R.id.password_signup_text).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        // An address already in use is refused with the auth's message, and no screen is started.
        assertEquals("This email address is already in use.", shownMessage())
        assertNull(startedName(screen))
    }

    @Test
    fun signupOffersMigrationOnlyWhileTheOldStoreHoldsData() {
        openSignup()
        // While the old store is empty, opening signup shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        // One customer contact row in the old SQLite database is enough to make signup offer the
        // migration.
        DatabaseHandler(RuntimeEnvironment.getApplication()).writableDatabase.insert(DatabaseHandler.TABLE_CUSTOMER_CONTACTS, null,
            ContentValues().apply { put(DatabaseHandler.KEY_COMPANY, "Old Client Pty Ltd") })
        openSignup()
        assertEquals("Please Signup to migrate your saved data to our Cloud Storage.", shownMessage())
    }
}
