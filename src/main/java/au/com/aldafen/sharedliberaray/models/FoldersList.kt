package au.com.aldafen.sharedliberaray.models

/**
 * The stored form of the folder list.
 */
data class FoldersList(
    var list: List<FbFolder> = listOf()
)
