package au.com.aldafen.sharedliberaray

/**
 * CompanyProfileLine is a data class, so its equality compares imageBytes by reference, not by
 * content.
 */
object DataTypes {

    /** The kinds of line in the company profile. */
    enum class ProfileEntryType { LOGO, NAME, EMAIL, ADDRESS1, ADDRESS2, PHONE, TEXT }

    /**
     * One line of the company profile: its text, or for the logo line the image as PNG bytes.
     */
    data class CompanyProfileLine(
        var id: Int,
        var text: String,
        var type: ProfileEntryType,
        var imageBytes: ByteArray,
        var hasImage: Boolean = false
    )
}
