package au.com.aldafen.sharedliberaray.models

/**
 * A quote or an invoice. date and dueDate are seconds since the epoch. An entry with an empty id
 * stands for a day header in the grouped lists.
 */
data class NewInvoices(
    var id: String = "",
    var number: String = "",
    var date: Long = 0,
    var dueDate: Long? = null,
    var paid: Float? = null,
    var client: Client? = null,
    var billingAddress: AddressObj = AddressObj(),
    var shippingAddress: AddressObj = AddressObj(),
    var products: List<Product> = listOf(),
    var details_settings: ArrayList<FiguresSetting> = arrayListOf(),
    var figures_settings: ArrayList<FiguresSetting> = arrayListOf(),
    var additem_details_settings: ArrayList<FiguresSetting> = arrayListOf(),
    var client_settings: ArrayList<FiguresSetting> = arrayListOf(),
    var profile_settings: ArrayList<FiguresSetting> = arrayListOf(),
    var photos: ArrayList<String> = arrayListOf(),
    var discount: Float = 0f,
    var shippingValue: Float = 0f,
    var tax1Name: String? = "",
    var tax1Percentage: Float = 0f,
    var tax2Name: String? = "",
    var tax2Percentage: Float = 0f,
    var finalNote: String = "",
    var note: String = "",
    var otherCommentsText: String = "",
    var otherCommentsTitle: String = "",
    var title: String = "",
    var name: String = "",
    var project: String = "",
    var terms: String = "",
    var is_done: Boolean = false,
    var alignedToRightCompanyInfo: Boolean = false,
    var leftSignatureDate: String = "",
    var leftSignatureFilePath: String = "",
    var leftSignatureFrame: String = "",
    var leftSignatureTitle: String = "",
    var rightSignatureDate: String = "",
    var rightSignatureFilePath: String = "",
    var rightSignatureFrame: String = "",
    var rightSignatureTitle: String = ""
)
