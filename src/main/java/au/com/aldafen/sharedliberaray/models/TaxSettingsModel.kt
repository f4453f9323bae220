package au.com.aldafen.sharedliberaray.models

/**
 * taxType is 0 for no tax, 1 for one tax and 2 for two taxes. Rates are percentages.
 */
data class TaxSettingsModel(
    var taxType: Int = 0,
    var tax1Name: String = "Tax",
    var tax1Rate: Float = 0f,
    var tax2Name: String = "",
    var tax2Rate: Float = 0f
)
