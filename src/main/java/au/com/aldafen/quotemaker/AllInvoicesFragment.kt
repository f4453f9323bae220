package au.com.aldafen.quotemaker

/**
 * Bundle key for the first fragment argument; each fragment file keeps its own private copy.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
