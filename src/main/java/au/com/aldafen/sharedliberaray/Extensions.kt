package au.com.aldafen.sharedliberaray

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The whole number in the text, 0 when it is not one. */
@JvmName("tryIntOf")
fun tryInt(text: String): Int = text.toIntOrNull() ?: 0

/**
 * Same rule as tryInt(text): "12" gives 12, "1.5" or "" gives 0.
 */
fun String.tryInt(): Int = tryInt(this)

/** The number in the text, read with '.' or ',' as the decimal mark; 0 when it is not one. */
fun String.tryFloat(): Float = replace(',', '.').toFloatOrNull() ?: 0f

/** Rounded to the given decimal places, halves away from zero. NaN and infinities stay as they are. */
fun Double.round(places: Int): Double {
    // BigDecimal.valueOf throws for NaN and infinities, hence the early return.
    if (isNaN() || isInfinite()) return this
    // valueOf goes through the double's shortest decimal text, so 2.675 at 2 places gives 2.68,
    // not 2.67.
    return BigDecimal.valueOf(this).setScale(places, RoundingMode.HALF_UP).toDouble()
}

/** The date in the text, read with a SimpleDateFormat pattern; text that does not fit gives now. */
fun String.stringToDate(format: String): Date {
    return try {
        // SimpleDateFormat is lenient here, so a 32nd day rolls into the next month. Text after a
        // matched date is ignored.
        SimpleDateFormat(format, Locale.getDefault()).parse(this) ?: Date()
    } catch (e: ParseException) {
        Date()
    }
}

fun dateToString(date: Date, format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(date)
}

@JvmName("setMaxLengthOf")
fun setMaxLength(editText: EditText, length: Int) {
    // This replaces every filter, including the one setDecimalRegex sets.
    editText.filters = arrayOf(InputFilter.LengthFilter(length))
}

fun EditText.setMaxLength(length: Int) = setMaxLength(this, length)

/** Lets only an amount be typed: digits with at most one '.' or ',' among them. */
fun EditText.setDecimalRegex() {
    // The whole text after the edit must match: "", "5." and "5,2" pass; "1.2.3" and "-1" do not.
    val amount = Regex("[0-9]*([.,][0-9]*)?")
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // null keeps the typed change, "" drops it.
        if (amount.matches(result)) null else ""
    })
}

/** Selects the whole text and shows the keyboard, so typing replaces it. */
@JvmName("startEditOf")
fun startEdit(editText: EditText) {
    editText.selectAll()
    val keyboard = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.startEdit() = startEdit(this)

fun clearEdit(editText: EditText) {
    editText.setText("")
}

fun hideKeyboard(view: View) {
    val keyboard = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    keyboard.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The amount as SettingsModel shows money: its number of decimals, decimal and thousand symbols,
 * and its currency in front or behind, e.g. "$1,234.50" or "-$5.00".
 */
fun Double.toFormatStringWithCurrency(context: Context): String {
    val settings = SettingsModel(context)
    // Locale.US fixes '.' and no grouping, so the split below works on any device locale.
    val text = String.format(Locale.US, "%.${settings.decimalPlacement}f", this)
    // The sign is taken off before grouping, so -1234.5 gives "-$1,234.50", not "$-1,234.50".
    val sign = if (text.startsWith("-")) "-" else ""
    val parts = text.removePrefix(sign).split(".")
    // Groups from the right: 1234567 gives "1", "234", "567", joined as "1,234,567".
    val whole = parts[0].reversed().chunked(3).map { it.reversed() }.reversed().joinToString(settings.thousandSymbol)
    val number = whole + if (parts.size > 1) settings.decimalSymbol + parts[1] else ""
    return sign + if (settings.currencyFront) settings.currency + number else number + settings.currency
}

fun Float.toFormatStringWithCurrency(context: Context): String = toDouble().toFormatStringWithCurrency(context)
