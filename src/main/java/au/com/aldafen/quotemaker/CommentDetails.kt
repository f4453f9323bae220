/*
 * A serializable comment holding a title, details and a visibility flag; the constructor values
 * only seed the mutable properties, and data-class equality compares just those constructor
 * values.
 */
package au.com.aldafen.quotemaker

import java.io.Serializable

data class CommentDetails(
    val initTitle: String = "",
    val initDetails: String = "",
    val initShouldShow: Boolean = true
): Serializable {
    var title: String = initTitle
    var details: String = initDetails
    var shouldShow: Boolean = initShouldShow
}
