package au.com.aldafen.sharedliberaray.models

/**
 * An item folder. dbKey is its database key and uid the user who owns it.
 */
data class FbFolder(
    var dbKey: String = "",
    var uid: String = ""
)
