/*
 * Two address lines, both empty by default, for billing and shipping addresses.
 */
package au.com.aldafen.sharedliberaray.models

data class AddressObj(
    var addressLine1: String = "",
    var addressLine2: String = ""
)
