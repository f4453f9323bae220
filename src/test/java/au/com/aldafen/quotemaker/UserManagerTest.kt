/*
 * Checks that UserManager's quote serial, invoice serial and quote count each step up by one on a
 * freshly signed-up account, and that setQSerial and setISerial overwrite the serials. Results are
 * read back from the in-memory database as strings. Each test starts from a reset process, signs
 * up and loads a user, and idles the main looper before reading.
 */
package au.com.aldafen.quotemaker

import au.com.aldafen.quotemaker.controllers.UserManager
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.getValue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    @Before
    fun setUp() = freshProcess()

    private fun stored(uid: String, key: String): String? {
        var value: String? = null
        FirebaseDatabase.getInstance("https://quote-maker-db.example").reference.child("users").child(uid).child(key)
            .get().addOnSuccessListener { value = it.getValue<String>() }
        // The get result is posted to the main looper, so value stays null until this idle runs
        // it.
        idle(0)
        return value
    }

    @Test
    fun serialsAndTheQuoteCountCountUpAndAreStoredAsText() {
        val uid = signedUpUser()
        useUser(uid)
        UserManager.incrementNextQSerial()
        UserManager.incrementNextQSerial()
        UserManager.incrementNextISerial()
        UserManager.incrementSaveTimes()
        idle(0)
        assertEquals("3", UserManager.currentUser!!.nextQSerial)
        assertEquals("3", stored(uid, "NextQSerial"))
        assertEquals("2", stored(uid, "NextISerial"))
        assertEquals("1", stored(uid, "quote_count"))

        UserManager.setQSerial(40)
        UserManager.setISerial(7)
        idle(0)
        assertEquals("40", stored(uid, "NextQSerial"))
        assertEquals("7", stored(uid, "NextISerial"))
    }
}
