package au.com.aldafen.sharedliberaray.models

import java.util.UUID

/**
 * A customer. Each new client gets its own random id, which updates and removals match on.
 * terms is the number of days to pay, 0 meaning due on receipt.
 */
data class Client(
    var id: String = UUID.randomUUID().toString(),
    var company: String = "",
    var lastName: String = "",
    var email: String = "",
    var phone: String = "",
    var note: String = "",
    var terms: Int = 0,
    var billingAddress: AddressObj = AddressObj(),
    var shippingAddress: AddressObj = AddressObj()
)
