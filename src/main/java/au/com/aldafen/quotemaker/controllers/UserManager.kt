/*
 * Keeps the signed-in user's profile in a process-wide singleton and sends single-field changes to
 * the remote store through FirebaseManager. initUsers must fetch the profile before the setters do
 * anything. Each setter changes currentUser in memory, then writes that field under the user's
 * uuid with an empty completion. Serials and the quote count are held as strings, converted with
 * toString and read back with tryInt.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context

import au.com.aldafen.quotemaker.models.FBUser
import au.com.aldafen.sharedliberaray.tryInt

object UserManager {
    /**
     * Set by initUsers; every setter acts on this object.
     */
    var currentUser: FBUser? = null
    /**
     * After initUsers this holds the same object as currentUser, so a change made through either
     * one shows in both.
     */
    var profileUser: FBUser? = null

    fun saveCurrencies() {

    }

    /**
     * Writes a profile with only the uuid set and calls completion from the store's callback.
     */
    fun createUser(user: String, email: String, completion: () -> Unit) {

        val newUserProfile = FBUser(
            uuid = user
        )

        FirebaseManager.setUser(newUserProfile) {
            completion()
        }
    }

    fun initUsers(user: String, context: Context? = null, completion: (Boolean) -> Unit) {

        // On a result, the id is recorded in FirebaseManager.user_ref and stamped onto the loaded
        // profile before completion(true); a null result leaves the held users unchanged and gives
        // false.
        FirebaseManager.getUser(user, context) { result ->
            if (result != null){

                FirebaseManager.user_ref = user
                this.profileUser = result
                this.currentUser = result

                result.uuid = user
                this.profileUser?.uuid = user
                completion(true)
            }
            else {
                completion(false)
            }
        }
    }

    /**
     * Performs the same write as setQSerial; for example, 12 stores "12" under NextQSerial.
     */
    fun setNextSerial(serial: Int) {
        currentUser?.nextQSerial = serial.toString()
        currentUser?.let {
            FirebaseManager.updateUserValue(
                it.uuid,
                "NextQSerial",
                currentUser!!.nextQSerial
            ) {}
        }
    }

    fun getLogo(): String {
        // Returns empty text when no user is loaded or the logo is null.
        return currentUser?.logo ?: ""
    }

    fun setLogo(value: String) {
        currentUser?.logo = value
        currentUser?.let {
            FirebaseManager.updateUserValue(it.uuid, "logo", currentUser!!.logo) {}
        }
    }

    fun setQSerial(count: Int) {
        currentUser?.nextQSerial = count.toString()
        currentUser?.let {
            FirebaseManager.updateUserValue(it.uuid, "NextQSerial", currentUser!!.nextQSerial)
            {

            }
        }
    }

    /**
     * Works like setQSerial but writes to NextISerial.
     */
    fun setISerial(count: Int) {
        currentUser?.nextISerial = count.toString()
        currentUser?.let {
            FirebaseManager.updateUserValue(it.uuid, "NextISerial", currentUser!!.nextISerial)
            {

            }
        }
    }

    fun incrementNextQSerial() {
        // With no user loaded, nothing is changed or written. tryInt parses the stored text
        // before adding 1.
        currentUser?.nextQSerial = (tryInt(currentUser!!.nextQSerial) + 1).toString()
        currentUser?.let {
            FirebaseManager.updateUserValue(it.uuid, "NextQSerial", currentUser!!.nextQSerial)
            {

            }
        }
    }

    fun incrementNextISerial() {
        // Like incrementNextQSerial, this changes and writes nothing when no user is loaded.
        currentUser?.nextISerial = (tryInt(currentUser!!.nextISerial) + 1).toString()
        currentUser?.let {
            FirebaseManager.updateUserValue(it.uuid, "NextISerial", currentUser!!.nextISerial)
            {

            }
        }
    }

    fun setSaveTimes(count: Int) {
        // Writes the same quote_count field that incrementSaveTimes raises.
        currentUser?.quote_count = count.toString()
        currentUser?.let {
            FirebaseManager.updateUserValue(it.uuid, "quote_count", currentUser!!.quote_count) {

            }
        }
    }

    fun setBeginning(month: Int) {

    }

    fun setDateFormat(format: String) {

    }

    fun setDecimalCode(decimal: String) {

    }

    fun incrementSaveTimes() {
        // The quote count is stored as text. With no user loaded, nothing is changed or written.
        currentUser?.quote_count = (tryInt(currentUser!!.quote_count) + 1).toString()
        currentUser?.let {
            FirebaseManager.updateUserValue(it.uuid, "quote_count", currentUser!!.quote_count) {

            }
        }
    }
}
