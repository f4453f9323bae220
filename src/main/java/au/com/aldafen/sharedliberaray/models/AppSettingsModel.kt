package au.com.aldafen.sharedliberaray.models

/**
 * The user's settings as stored in the database. The "AlwaysShowOptionalInfo" flags are the
 * strings "1" (on) and "0" (off).
 */
data class AppSettingsModel(
    var currency_placement: Int = 0,
    var decimal_placement: Int = 1,
    var currency_symbol: String = "$",
    var new_decimal_symbol: String = ".",
    var new_thousand_symbol: String = ",",
    var quoteAlwaysShowOptionalInfoSignatureRight: String = "0",
    var quoteAlwaysShowOptionalInfoSignatureLeft: String = "0",
    var quoteAlwaysShowOptionalInfoOtherComments: String = "0",
    var quoteAlwaysShowOptionalInfoFinalNote: String = "0",
    var invoiceAlwaysShowOptionalInfoSignatureRight: String = "0",
    var invoiceAlwaysShowOptionalInfoSignatureLeft: String = "0",
    var invoiceAlwaysShowOptionalInfoOtherComments: String = "0",
    var invoiceAlwaysShowOptionalInfoFinalNote: String = "0",
    var QUOTE_finalPageNote: String = "",
    var QUOTE_otherCommentsTitle: String = "",
    var QUOTE_LEFT_signatureTitle: String = "",
    var QUOTE_RIGHT_signatureTitle: String = "",
    var INVOICE_finalPageNote: String = "",
    var INVOICE_otherCommentsTitle: String = "",
    var INVOICE_LEFT_signatureTitle: String = "",
    var INVOICE_RIGHT_signatureTitle: String = "",
    var language: LanguageDefaultsModel = LanguageDefaultsModel(),
    var settings: TaxSettingsModel = TaxSettingsModel(),
    var company: CompanyProfileModel = CompanyProfileModel(),
    var address: AddressObj = AddressObj()
)
