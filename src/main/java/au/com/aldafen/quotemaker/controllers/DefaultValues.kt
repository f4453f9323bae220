/*
 * Keeps a few app settings as key-value pairs in one private SharedPreferences file named by a
 * string resource. Each setter opens an editor, writes or removes one key and saves it. Each
 * getter reads the same key and returns a fallback when the key is absent.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import au.com.aldafen.sharedliberaray.R

class DefaultValues(val context: Context) {

    fun setInitialized(value: Boolean) {
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()) {
            // The key must match the one isInitialized reads, so that the stored flag is found.
            putBoolean("isInitialized", value)
            apply()
            commit()
        }
    }

    fun isInitialized(): Boolean {
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)) {
            // This returns false until setInitialized has stored a value.
            return this.getBoolean("isInitialized", false)
        }
    }

    fun setEmail(value: String) {
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()) {
            putString("email", value)
            apply()
            commit()
        }
    }

    fun getEmail(): String {
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)) {
            // This returns an empty string when no email has been stored.
            return this.getString("email", "") ?: ""
        }
    }

    fun setPassword(value: String) {
        // The password is not kept in plain text on the device (Firebase keeps the session), and a
        // copy saved earlier is removed.
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()) {
            remove("password")
            apply()
            commit()
        }
    }

    fun getPassword(): String {
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)) {
            // setPassword only removes this key, so after any setPassword call this returns the
            // empty default.
            return this.getString("password", "") ?: ""
        }
    }

    fun setInvoiceChange(value: String) {
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()) {
            putString("InvoiceChange", value)
            apply()
            commit()
        }
    }

    fun getInvoiceChange(): String {
        with(context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)) {
            // When nothing is stored, the text of the change_title resource is returned.
            return this.getString("InvoiceChange", context.getString(R.string.change_title)) ?: context.getString(R.string.change_title)
        }
    }

}
