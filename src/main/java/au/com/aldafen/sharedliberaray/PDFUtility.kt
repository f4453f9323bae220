package au.com.aldafen.sharedliberaray

import android.content.Context
import android.util.Log
import java.io.IOException

/**
 * Sets up the PDF engine's licence. The licence key is read from the asset LICENSE_ASSET; the app
 * ships none, so the engine stays unlicensed until a real key is put there.
 */
class PDFUtility(private val context: Context) {

    fun loadLicense() {
        licenseKey = try {
            // A missing asset and a blank file both leave no key.
            context.assets.open(LICENSE_ASSET).bufferedReader().use { it.readText().trim() }.ifEmpty { null }
        } catch (e: IOException) {
            null
        }
        // Only warns; nothing stops, and licenseKey stays null.
        if (licenseKey == null) {
            Log.w(TAG, "No PDF licence found in assets/$LICENSE_ASSET: the PDF engine is unlicensed")
        }
    }

    companion object {
        const val LICENSE_ASSET = "pdf_license.key"
        private const val TAG = "PDFUtility"

        /** The loaded licence key, null while the engine is unlicensed. */
        var licenseKey: String? = null
            /**
             * Only loadLicense sets it; calling it again re-reads the asset and may clear the key.
             */
            private set
    }
}
