package au.com.aldafen.quotemaker.controllers

/**
 * Record kinds, each with a string key; Items maps to "products" and Customers to "clients".
 */
enum class itemType(val type: String) {
    Invoices("invoices"),
    Quotes("quotes"),
    Folders("Folders"),
    Items("products"),
    Customers("clients"),
    Settings("settings")
}
