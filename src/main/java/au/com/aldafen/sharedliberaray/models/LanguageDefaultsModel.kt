package au.com.aldafen.sharedliberaray.models

/**
 * The labels printed on quotes and on invoices, keyed by their English text. The user can rename
 * each label; until then it reads as its key.
 */
data class LanguageDefaultsModel(
    var quote: HashMap<String, String> = labels(
        "Quote No", "Quote date", "Item", "Qty", "Rate", "Amount", "Code",
        "Subtotal", "Shipping", "Discount", "Total"
    ),
    var invoice: HashMap<String, String> = labels(
        "Invoice No", "Invoice date", "Due date",
        "Subtotal", "Shipping", "Discount", "Total", "Paid", "Balance due"
    )
)

/**
 * Each key maps to itself, e.g. "Qty" to "Qty". Each call builds a new map, so instances share
 * none.
 */
private fun labels(vararg keys: String) = HashMap(keys.associateWith { it })
