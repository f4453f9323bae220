/*
 * Checks the amount formatting extensions toFormatString1 and toFormatStringWithCurrency1, and
 * writeCsv on an output stream. The separators come from SettingsModel. The decimal count and the
 * currency symbol and placement come from SettingsManager.settings, which each test replaces
 * before formatting. setUp starts each test from a fresh process, so the defaults apply until a
 * test changes them.
 */
package au.com.aldafen.quotemaker

import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.toFormatString1
import au.com.aldafen.quotemaker.controllers.toFormatStringWithCurrency1
import au.com.aldafen.quotemaker.controllers.writeCsv
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.AppSettingsModel
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormatTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshProcess()

    @Test
    fun amountsGroupThousandsAndMillionsWithTheChosenDecimals() {
        // The defaults give two decimals, "," between thousands and "." before the decimals.
        assertEquals("0.50", 0.5.toFormatString1(context))
        assertEquals("7.05", 7.05.toFormatString1(context))
        assertEquals("20.00", 19.995.toFormatString1(context))
        // Rounding can carry into a new group: 999.999 becomes "1,000.00".
        assertEquals("1,000.00", 999.999f.toFormatString1(context))
        assertEquals("1,234.50", 1234.5.toFormatString1(context))
        assertEquals("1,234,567.25", 1234567.25.toFormatString1(context))
        assertEquals("1,002,003.00", 1002003f.toFormatString1(context))
        // The minus sign goes before the first group, even when the whole part is 0.
        assertEquals("-1,234.50", (-1234.5).toFormatString1(context))
        assertEquals("-0.25", (-0.25f).toFormatString1(context))

        SettingsModel(context).thousandSymbol = "."
        SettingsModel(context).decimalSymbol = ","
        SettingsManager.getInstance().settings = AppSettingsModel(decimal_placement = 2)
        // decimal_placement 2 gives three decimals, with "." between groups and "," before the
        // decimals.
        assertEquals("1.234.567,125", 1234567.125.toFormatString1(context))
        SettingsManager.getInstance().settings = AppSettingsModel(decimal_placement = 3)
        // decimal_placement 3 gives no decimals at all.
        assertEquals("12.345.678", 12345678.0.toFormatString1(context))
    }

    @Test
    fun csvFieldsAreQuotedWithInnerQuotesDoubled() {
        val out = ByteArrayOutputStream()
        out.writeCsv(listOf("Name", "Note"), listOf(listOf("Tap", "12\" chrome")))
        // Each field is quoted, fields are joined by commas and each row ends in a newline. The
        // inner quote of 12" is doubled, as CSV quoting requires.
        assertEquals("\"Name\",\"Note\"\n\"Tap\",\"12\"\" chrome\"\n", out.toString())
    }

    @Test
    fun theCurrencyGoesBeforeAfterOrNowhere() {
        // currency_placement 0 puts the symbol first, followed by a space.
        SettingsManager.getInstance().settings = AppSettingsModel(currency_symbol = "€", currency_placement = 0)
        assertEquals("€ 1,500.00", 1500.0.toFormatStringWithCurrency1(context))
        SettingsManager.getInstance().settings = AppSettingsModel(currency_symbol = "€", currency_placement = 1)
        // Placement 1 puts it after the amount, with a space between.
        assertEquals("1,500.00 €", 1500f.toFormatStringWithCurrency1(context))
        SettingsManager.getInstance().settings = AppSettingsModel(currency_symbol = "€", currency_placement = 2)
        // Placement 2 drops the symbol. The plain function form takes the amount as its first
        // argument and gives the same text as the extension.
        assertEquals("1,500.00", toFormatStringWithCurrency1(1500f, context))
    }
}
