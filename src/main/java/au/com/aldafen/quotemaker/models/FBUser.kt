package au.com.aldafen.quotemaker.models

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Database fields with no matching property are skipped on read instead of being reported.
 */
@IgnoreExtraProperties
data class FBUser(
    var nextQSerial:String = "1",
    var logo:String = "",
    var quote_count:String = "0",
    var uuid: String = "",
    var nextISerial:String = "1",
)
{
    // Default values for every property create a no-argument constructor, which is needed
    // for Firebase deserialization.
}
