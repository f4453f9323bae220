package au.com.aldafen.quotemaker

import android.graphics.Bitmap
import android.graphics.Path

/**
 * What SignatureActivity edits and hands back: the title, the drawn path and its bitmap, the date
 * of signing, the document's own date (used when asDocDate is on), and whether it is shown.
 */
class SignatureDetails(
    var title: String = "",
    var details: Path = Path(),
    var signDate: String = "",
    var date: String = "",
    var asDocDate: Boolean = true,
    var shouldShow: Boolean = true,
    var signBitmap: Bitmap? = null
)
