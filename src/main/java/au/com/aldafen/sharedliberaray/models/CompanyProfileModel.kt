package au.com.aldafen.sharedliberaray.models

/**
 * The company block printed on documents. profile_settings gives its lines in order: 0 logo,
 * 1 name, 2 email, 3 address line 1, 4 address line 2, 5 phone, 6 a free text line.
 */
data class CompanyProfileModel(
    var name: String = "",
    var email: String = "",
    var phone: String = "",
    var profile_settings: ArrayList<FiguresSetting> = ArrayList((0..5).map { FiguresSetting(it, true) })
)
