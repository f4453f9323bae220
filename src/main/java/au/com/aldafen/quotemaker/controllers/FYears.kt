/*
 * Holds a period given by a description and its start and end dates.
 */
package au.com.aldafen.quotemaker.controllers

import java.util.Date

data class FYears(val description : String,
                  val start :      Date,
                  val end :        Date)
