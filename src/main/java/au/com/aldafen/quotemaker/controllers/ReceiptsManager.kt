/*
 * Gives a day-start helper for dates and a CSV writer for output streams.
 */
package au.com.aldafen.quotemaker.controllers

import au.com.aldafen.sharedliberaray.stringToDate

import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the date as a day in the default locale, then parses it back at 00:00:01 of that day.
 */
fun Date.startOfDay(): Date {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
    return "$day-00:00:01".stringToDate("yyyy-MM-dd-HH:mm:ss")
}

@Throws(IOException::class)
fun OutputStream.writeCsv(head: List<String>, items: List<List<String>>) {
    val writer = bufferedWriter()
    var item = ""
    // A quote inside a field is doubled, so it does not end the field.
    head.forEach {
        item += "\"${it.replace("\"", "\"\"")}\","
    }
    // Drops the trailing comma; head must be non-empty, or the range would start at -1.
    writer.write(item.removeRange(item.length - 1, item.length))
    writer.newLine()
    items.forEach {
        item = ""
        it.forEach {
            item += "\"${it.replace("\"", "\"\"")}\","
        }
        writer.write(item.removeRange(item.length - 1, item.length))
        writer.newLine()
    }
    // Flushes but does not close, so the caller still owns the stream.
    writer.flush()
}
