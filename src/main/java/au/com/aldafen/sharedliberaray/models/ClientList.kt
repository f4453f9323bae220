package au.com.aldafen.sharedliberaray.models

/**
 * The stored form of the customer list.
 */
data class ClientList(
    var list: List<Client> = listOf()
)
