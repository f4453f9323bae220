package au.com.aldafen.sharedliberaray.models

/**
 * The stored form of the item list: keys[i] is the database key of list[i].
 */
data class ProductList(
    var list: List<Product> = listOf(),
    var keys: List<String> = listOf()
)
