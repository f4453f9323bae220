/*
 * Declares only two file-private key constants, "param1" and "param2".
 */
package au.com.aldafen.quotemaker

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
