package au.com.aldafen.sharedliberaray

import java.util.Date

/**
 * Dates as text in the fixed form day/month/year, e.g. "25/12/2024".
 */
class Helper {

    /** Text that is not such a date gives today. */
    fun stringToDate(text: String): Date {
        // The same pattern both ways, so text from dateToString reads back as the same day.
        return text.stringToDate(DATE_FORMAT)
    }

    fun dateToString(date: Date): String {
        return dateToString(date, DATE_FORMAT)
    }

    companion object {
        const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
