package au.com.aldafen.quotemaker

/**
 * Argument keys for fragment creation; they are private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
