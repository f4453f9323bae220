package au.com.aldafen.sharedliberaray.models

import java.util.UUID

/**
 * A saved item, or a line of a quote or invoice. Each new product gets its own random id.
 */
data class Product(
    var id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var note: String = "",
    var code: String = "",
    var price: Float = 0f,
    var quantity: Float = 1f,
    var discount: Float = 0f,
    var taxable: Boolean = true,
    var folderID: String = ""
)
