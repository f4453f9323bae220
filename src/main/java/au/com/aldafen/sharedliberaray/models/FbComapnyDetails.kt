package au.com.aldafen.sharedliberaray.models

/**
 * The company details kept under the user's "companyInfo" node.
 */
data class FbComapnyDetails(
    var name: String = "",
    var email: String = "",
    var phone: String = ""
)
