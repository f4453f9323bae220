package au.com.aldafen.sharedliberaray.models

/**
 * The user's node as a whole, read to learn whether it exists.
 */
class User
