package au.com.aldafen.quotemaker

/**
 * These argument keys are not used by any code here.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
