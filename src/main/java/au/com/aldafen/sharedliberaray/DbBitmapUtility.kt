package au.com.aldafen.sharedliberaray

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Turns bitmaps into PNG bytes or Base64 text for storing, and back.
 */
object DbBitmapUtility {

    /**
     * PNG is lossless, so the quality 100 has no effect. The pixels come back unchanged through
     * getImage.
     */
    fun getBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    fun getImage(image: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(image, 0, image.size)
    }

    /** The bitmap as Base64 PNG, or null when it cannot be compressed. */
    fun encodeImage(bitmap: Bitmap): String? {
        val stream = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) return null
        // NO_WRAP keeps the text on one line, with no line breaks stored.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /** The bitmap from Base64 image text, or null when the text is not an image. */
    fun decodeImage(encoded: String): Bitmap? {
        return try {
            // DEFAULT also reads text without line breaks, so encodeImage's output decodes here.
            // Malformed Base64 throws and is caught below.
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
