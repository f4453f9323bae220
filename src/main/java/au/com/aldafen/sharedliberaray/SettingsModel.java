/*
 * Keeps each app setting in one private SharedPreferences file, with a typed getter and setter per
 * setting sharing a string key. Setters write with apply, so a getter called straight after
 * already sees the new value while the disk write happens in the background. getVal and
 * setValueForKey reach the same file by any key through a Context passed on each call, so what
 * they write shares keys with the typed settings. Reading a key with a getter of a different type
 * from the one it was written with throws ClassCastException.
 */
package au.com.aldafen.sharedliberaray;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings on this device, kept in one private SharedPreferences file. Each getter
 * returns its default until the setting is first written.
 */
public class SettingsModel {
    /**
     * The file every setting lives in; renaming it makes every getter fall back to its default.
     */
    private static final String PREFS_NAME = "settings_model";

    /**
     * Opened once in the constructor and used by all typed getters and setters.
     */
    private final SharedPreferences prefs;

    public SettingsModel(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** A stored text value, "" when there is none. */
    public String getVal(Context context, String key) {
        // Opens the same file through the given context, so setValueForKey(context, "currency",
        // "€") makes getCurrency return "€".
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Written with apply, so the call returns before the value reaches disk.
     */
    public void setValueForKey(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Shared by the String settings; def is returned while the key is unset.
     */
    private String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Shared by the Boolean settings; a key stored as another type throws here.
     */
    private boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Empty until a version name is first saved.
     */
    public String getVersionName() { return getString("versionName", ""); }
    public void setVersionName(String value) { putString("versionName", value); }

    /**
     * The key is spelled exactly as stored; correcting the spelling would change the key and lose
     * the saved value.
     */
    public boolean isFirstSubscribtion() { return getBoolean("isFirstSubscribtion", false); }
    public void setFirstSubscribtion(boolean value) { putBoolean("isFirstSubscribtion", value); }

    /**
     * False on a fresh install until set.
     */
    public boolean getSubscribed() { return getBoolean("subscribed", false); }
    public void setSubscribed(boolean value) { putBoolean("subscribed", value); }

    /** A SimpleDateFormat pattern. */
    public String getDateFormat() { return getString("dateFormat", "dd/MM/yyyy"); }
    /**
     * Stored as given; callers must pass a valid SimpleDateFormat pattern, since nothing here
     * checks it.
     */
    public void setDateFormat(String value) { putString("dateFormat", value); }

    /**
     * With the default symbols 1234.5 formats as "1,234.50"; setting "," here and "." for
     * thousands gives "1.234,50".
     */
    public String getDecimalSymbol() { return getString("decimalSymbol", "."); }
    public void setDecimalSymbol(String value) { putString("decimalSymbol", value); }

    /**
     * Put between groups of three whole digits; an empty string gives "1234.50".
     */
    public String getThousandSymbol() { return getString("thousandSymbol", ","); }
    public void setThousandSymbol(String value) { putString("thousandSymbol", value); }

    /**
     * The symbol put before or after the number, "$" by default.
     */
    public String getCurrency() { return getString("currency", "$"); }
    public void setCurrency(String value) { putString("currency", value); }

    /** True when the currency symbol goes in front of amounts, false when it goes behind. */
    public boolean getCurrencyFront() { return getBoolean("currencyFront", true); }
    /**
     * True gives "$5.00", false "5.00$"; a minus sign always comes first, as in "-$5.00".
     */
    public void setCurrencyFront(boolean value) { putBoolean("currencyFront", value); }

    /** The number of decimals amounts are shown with. */
    public int getDecimalPlacement() { return prefs.getInt("decimalPlacement", 2); }
    /**
     * Stored as an int, not through the String helpers; it is the precision in "%.Nf", so 3 turns
     * 1234.5 into "1234.500".
     */
    public void setDecimalPlacement(int value) { prefs.edit().putInt("decimalPlacement", value).apply(); }

    /**
     * The default is a fixed English literal, not a string resource, so it does not follow the
     * device language.
     */
    public String getDescriptionTitle() { return getString("descriptionTitle", "Description"); }
    public void setDescriptionTitle(String value) { putString("descriptionTitle", value); }

    /**
     * Empty until set, as is the shipping address below.
     */
    public String getBillingAddress() { return getString("billingAddress", ""); }
    public void setBillingAddress(String value) { putString("billingAddress", value); }

    public String getShippingAddress() { return getString("shippingAddress", ""); }
    public void setShippingAddress(String value) { putString("shippingAddress", value); }

    /**
     * Defaults to "IN", while quotes below default to "QU".
     */
    public String getInvoicePrefix() { return getString("invoicePrefix", "IN"); }
    public void setInvoicePrefix(String value) { putString("invoicePrefix", value); }

    public String getQuotePrefix() { return getString("quotePrefix", "QU"); }
    public void setQuotePrefix(String value) { putString("quotePrefix", value); }

    /**
     * Every show flag here defaults to true, so each figure row shows until it is turned off.
     */
    public boolean getShowSubtotal() { return getBoolean("showSubtotal", true); }
    public void setShowSubtotal(boolean value) { putBoolean("showSubtotal", value); }

    public boolean getShowShipping() { return getBoolean("showShipping", true); }
    public void setShowShipping(boolean value) { putBoolean("showShipping", value); }

    public boolean getShowTax1() { return getBoolean("showTax1", true); }
    public void setShowTax1(boolean value) { putBoolean("showTax1", value); }

    public boolean getShowTax2() { return getBoolean("showTax2", true); }
    public void setShowTax2(boolean value) { putBoolean("showTax2", value); }

    public boolean getShowDiscount() { return getBoolean("showDiscount", true); }
    public void setShowDiscount(boolean value) { putBoolean("showDiscount", value); }

    public boolean getShowTotal() { return getBoolean("showTotal", true); }
    public void setShowTotal(boolean value) { putBoolean("showTotal", value); }

    public boolean getShowPaid() { return getBoolean("showPaid", true); }
    public void setShowPaid(boolean value) { putBoolean("showPaid", value); }

    public boolean getShowBalanceDue() { return getBoolean("showBalanceDue", true); }
    public void setShowBalanceDue(boolean value) { putBoolean("showBalanceDue", value); }

    /** Whether the customers of the earlier on-device store have been moved to the cloud. */
    public boolean getSyncCustomersDone() { return getBoolean("syncCustomersDone", false); }
    /**
     * Defaults to false, so on a fresh install the customer move counts as not yet done.
     */
    public void setSyncCustomersDone(boolean value) { putBoolean("syncCustomersDone", value); }

    /** Whether the saved items of the earlier on-device store have been moved to the cloud. */
    public boolean getSyncItemsDone() { return getBoolean("syncItemsDone", false); }
    /**
     * Defaults to false like the other two sync flags.
     */
    public void setSyncItemsDone(boolean value) { putBoolean("syncItemsDone", value); }

    /** Whether the estimates of the earlier on-device store have been moved to the cloud. */
    public boolean getSyncListDone() { return getBoolean("syncListDone", false); }
    /**
     * Each of the three sync flags is stored and read separately, so one can be true while the
     * others are false.
     */
    public void setSyncListDone(boolean value) { putBoolean("syncListDone", value); }
}
