/*
 * Formats a Double or Float amount as grouped text, optionally with a currency code. The
 * decimal-place count and currency placement come from SettingsManager, and the thousands and
 * decimal symbols come from SettingsModel. toFormatString1 first rounds the value to the place
 * count, calling itself again with the rounded or negated value. It then splits the whole part
 * into millions, thousands and units groups and appends the decimal part and the caller's suffix.
 * The currency versions place the code before or after that text.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context

import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.round

fun Double.toFormatString1(context: Context, str: String = ""): String {

    // A setting of 0, 1 or 2 gives 1, 2 or 3 decimal places; a setting of 3 gives 4 here, which
    // the next check turns into 0 places.
    var dp: Int = SettingsManager.getInstance().decimalPlacement + 1

    if (dp == 4) {
        dp = 0
    }

    // A fraction that rounds up to a whole unit carries into it, so 19.995 shows as 20.00
    val rounded = (Math.pow(10.0, dp.toDouble()) * this).round(0) / Math.pow(10.0, dp.toDouble())
    // Only a value already at dp places gets past this line. For example, with dp=2, 2.346 scales
    // to 234.6, rounds to 235 and divides back to 2.35, so 2.35 is formatted instead.
    if (rounded.compareTo(this) != 0) return rounded.toFormatString1(context, str)
    // A negative amount is the positive one with a minus in front, e.g. -1234.5 gives "-1,234.50";
    // one that rounds to zero shows as zero.
    if (this < 0) return "-" + (-this).toFormatString1(context, str)

    // Round the decimal places
    val dec1 = (Math.pow(10.0, dp.toDouble()) * this).round(0)
        .toInt() - Math.pow(10.0, dp.toDouble()).round(0)
        .toInt() * this.toInt()

    // Groups of three digits. With 1234.567, thousandsGroup="1" and unitsGroup="234", so the result
    // is "1" + separator + "234" + decimal symbol + "57".
    val thousands = (this / 1000).toInt()
    val unitsGroup = (this.toInt() - thousands * 1000).toString()
    val millions = (this / 1000000).toInt()
    // This group drops the millions, so 2345678 gives millions=2, thousands=2345 and
    // thousandsGroup "345".
    val thousandsGroup = (thousands - millions * 1000).toString()
    val millionsGroup = millions.toString()
    // dec1 is the value scaled by 10^dp minus the whole part scaled the same way. For example,
    // 1234.05 with dp=2 gives 123405-123400=5, which is padded to "05"; with 0 places no decimal
    // symbol is added.
    val cents = if(dp == 0) {""} else {SettingsModel(context).decimalSymbol + dec1.toString().padStart(dp, '0')}

    // Groups after the first are padded to three digits, so 1005 reads "1,005" with a comma
    // separator. Amounts under 1 show a single 0 before the decimal part, e.g. 0.5 gives "0.50".
    return when {
        this >= 1000000 -> {
            // Millions
            millionsGroup + SettingsModel(context).thousandSymbol + thousandsGroup.padStart(3, '0') + SettingsModel(context).thousandSymbol + unitsGroup.padStart(3, '0') + cents + str
        }
        this >= 1000 -> {

            // Thousands
            thousandsGroup + SettingsModel(context).thousandSymbol + unitsGroup.padStart(3, '0')  + cents + str
        }
        this >= 1 -> {
            unitsGroup + cents + str
        }
        else -> {
            "0" + cents + str
        }
    }
}

fun Float.toFormatString1(context: Context, str: String = ""): String {
    var dp: Int = SettingsManager.getInstance().decimalPlacement + 1

    if (dp == 4) {
        dp = 0
    }

    // The Float is scaled and rounded as a Double, then narrowed back, so the recursion check
    // compares two Floats.
    val rounded = ((this * Math.pow(10.0, dp.toDouble())).round(0) / Math.pow(10.0, dp.toDouble())).toFloat()
    if (rounded.compareTo(this) != 0) return rounded.toFormatString1(context, str)
    if (this < 0) return "-" + (-this).toFormatString1(context, str)

    // Round the decimal places
    val dec1 = (this * Math.pow(10.0, dp.toDouble())).round(0)
        .toInt() - Math.pow(10.0, dp.toDouble()).round(0)
        .toInt() * this.toInt()


    val thousands = (this / 1000).toInt()
    val unitsGroup = (this.toInt() - thousands * 1000).toString()
    val millions = (this / 1000000).toInt()
    val thousandsGroup = (thousands - millions * 1000).toString()
    val millionsGroup = millions.toString()
    val cents = if(dp == 0) {""} else {SettingsModel(context).decimalSymbol + dec1.toString().padStart(dp, '0')}

    return when {
        this >= 1000000 -> {
            millionsGroup + SettingsModel(context).thousandSymbol + thousandsGroup.padStart(3, '0') + SettingsModel(context).thousandSymbol + unitsGroup.padStart(3, '0') + cents + str
        }
        this >= 1000 -> {
            thousandsGroup + SettingsModel(context).thousandSymbol + unitsGroup.padStart(3, '0')  + cents + str
        }
        this >= 1 -> {
            unitsGroup + cents + str
        }
        else -> {
            "0" + cents + str
        }
    }
}


fun Double.toFormatStringWithCurrency1(context: Context): String {

    // Placement 0 puts the code before the number and placement 1 puts it after, each with one
    // space; any other value shows the number alone. For example, 5.0 with code AUD, placement 1
    // and two places gives "5.00 AUD".
    val code = SettingsManager.getInstance().currencySymbol

    val currencyBefore =
        if (SettingsManager.getInstance().currencyPlacement == 0)
            code + " "
        else ""

    val currencyAfter =
        if (SettingsManager.getInstance().currencyPlacement == 1)
            " " + code
        else ""
    return currencyBefore + this.toFormatString1(context) + currencyAfter
}

/**
 * Uses the same placement rule as the Double version.
 */
fun Float.toFormatStringWithCurrency1(context: Context): String {

    val code = SettingsManager.getInstance().currencySymbol

    val currencyBefore =
        if (SettingsManager.getInstance().currencyPlacement == 0)
            code + " "
        else ""

    val currencyAfter =
        if (SettingsManager.getInstance().currencyPlacement == 1)
            " " + code
        else ""
    return currencyBefore + this.toFormatString1(context) + currencyAfter
}

/**
 * Without this JVM name, the function would clash with the Float extension, which compiles to a
 * static method with the same name and parameters; Java callers use toFormatStringWithCurrency1Of.
 */
@JvmName("toFormatStringWithCurrency1Of")
fun toFormatStringWithCurrency1(amount: Float, context: Context) = amount.toFormatStringWithCurrency1(context)

/**
 * The JVM name avoids the same clash with the Double extension.
 */
@JvmName("toFormatStringWithCurrency1Of")
fun toFormatStringWithCurrency1(amount: Double, context: Context) = amount.toFormatStringWithCurrency1(context)
