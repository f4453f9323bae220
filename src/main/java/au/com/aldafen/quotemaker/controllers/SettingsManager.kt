/*
 * Keeps one user's app settings in memory and mirrors each change to a remote store through
 * FirebaseManager. A single shared instance, built lazily by the companion, holds the loaded
 * AppSettingsModel in settings. getSettings fills it once, and each property then reads from that
 * model, falling back to a fixed default when nothing is loaded. Each setter updates the cached
 * model first, then sends only that one key and value for the current user, passing an empty
 * completion. Setters do nothing while settings is null, so getSettings must finish before edits
 * take effect; boolean options are stored as the strings "1" and "0".
 */
package au.com.aldafen.quotemaker.controllers

import au.com.aldafen.sharedliberaray.models.AddressObj
import au.com.aldafen.sharedliberaray.models.AppSettingsModel
import au.com.aldafen.sharedliberaray.models.CompanyProfileModel
import au.com.aldafen.sharedliberaray.models.LanguageDefaultsModel
import au.com.aldafen.sharedliberaray.models.TaxSettingsModel

class SettingsManager {
    /**
     * Null until getSettings stores the fetched model or a caller assigns one. While it is null,
     * every getter returns its default and every setter returns without changing anything.
     */
    var settings: AppSettingsModel? = null

    /**
     * Runs only when UserManager has a current user. With no user, neither FirebaseManager nor
     * completion is called, so a caller waiting on completion never continues. Nothing here fills
     * settings.
     */
    fun initSettings( completion:  () -> Unit) {
        UserManager.currentUser?.let { u ->
            FirebaseManager.initSettings(u.uuid){ completion() }
        }
    }

    /**
     * Sends the whole model under the current user's uuid. If nothing is loaded, it sends a newly
     * built AppSettingsModel() instead. As with initSettings, completion is skipped when there is
     * no user.
     */
    fun setSettings( completion:  () -> Unit) {
        UserManager.currentUser?.let { u ->
            FirebaseManager.setSettings(u.uuid, settings ?: AppSettingsModel()){ completion() }
        }
    }

    fun getSettings( completion:  () -> Unit) {
        // Already loaded: nothing is fetched and the completion is called at once
        if (settings != null) return completion()
        // Unlike the other calls, no uuid is passed here. The fetched model replaces the cache
        // before completion runs, so completion can read the properties. Two calls made before the
        // first fetch returns will both fetch, and the later result wins.
        FirebaseManager.getSettings { settings = it; completion() }
    }

    var quoteAlwaysShowSignatureRight: Boolean
        get() {
            // A missing value or an unloaded model becomes "", so it reads as false. Any stored
            // text other than exactly "1", such as "0" or "true", also reads as false.
            val q =  settings?.quoteAlwaysShowOptionalInfoSignatureRight ?: ""
            return q == "1"
        }
        set(value) {
            // Returning here skips both the local change and the remote write, so an edit made
            // before loading is dropped without any signal.
            val current = settings ?: return
            // The cache is updated before the remote call, so the getter shows the new value at
            // once, even if the write is still pending or fails.
            current.quoteAlwaysShowOptionalInfoSignatureRight = if (value) "1" else "0"
            // With no signed-in user, the local change stays but is never sent.
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QuoteAlwaysShowOptionalInfoSignatureRight", if (value) "1" else "0"){}
            }
        }

    /**
     * Same pattern as the right-side option. The remote key is spelled on its own, with a capital
     * Q, so renaming the model field does not rename the stored key.
     */
    var quoteAlwaysShowSignatureLeft: Boolean
        get() {
            val q =  settings?.quoteAlwaysShowOptionalInfoSignatureLeft ?: ""
            return q == "1"
        }
        set(value) {
            val current = settings ?: return
            current.quoteAlwaysShowOptionalInfoSignatureLeft = if (value) "1" else "0"
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QuoteAlwaysShowOptionalInfoSignatureLeft", if (value) "1" else "0"){}
            }
        }

    var quoteOtherCommentsOption: Boolean
        get() {
            val q =  settings?.quoteAlwaysShowOptionalInfoOtherComments ?: ""
            return q == "1"
        }
        set(value) {
            val current = settings ?: return
            current.quoteAlwaysShowOptionalInfoOtherComments = if (value) "1" else "0"
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QuoteAlwaysShowOptionalInfoOtherComments", if (value) "1" else "0"){}
            }
        }

    var quoteFinalPageOption: Boolean
        get() {
            val q =  settings?.quoteAlwaysShowOptionalInfoFinalNote ?: ""
            return q == "1"
        }
        set(value) {
            val current = settings ?: return
            current.quoteAlwaysShowOptionalInfoFinalNote = if (value) "1" else "0"
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QuoteAlwaysShowOptionalInfoFinalNote", if (value) "1" else "0"){}
            }
        }

    /**
     * An empty string is stored and sent like any other text; it is not treated as clearing the
     * note.
     */
    var quoteFinalPage: String
        get() {
            return settings?.QUOTE_finalPageNote ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.QUOTE_finalPageNote = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QUOTE_finalPageNote", value){}
            }
        }

    var quoteOtherCommentsTitle: String
        get() {
            return settings?.QUOTE_otherCommentsTitle ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.QUOTE_otherCommentsTitle = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QUOTE_otherCommentsTitle", value){}
            }
        }

    /**
     * Defaults to 0 when nothing is loaded, while decimalPlacement defaults to 1, so the two
     * unloaded defaults differ.
     */
    var currencyPlacement: Int
        get() {
            return settings?.currency_placement ?: 0
        }
        set(value) {
            val current = settings ?: return
            current.currency_placement = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "currency_placement", value){}
            }
        }

    var decimalPlacement: Int
        get() {
            return settings?.decimal_placement ?: 1
        }
        set(value) {
            val current = settings ?: return
            current.decimal_placement = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "decimal_placement", value){}
            }
        }

    /**
     * Unloaded defaults are "$" for the currency symbol, "." for the decimal symbol and "," for
     * the thousand symbol.
     */
    var currencySymbol: String
        get() {
            return settings?.currency_symbol ?: "$"
        }
        set(value) {
            val current = settings ?: return
            current.currency_symbol = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "currency_symbol", value){}
            }
        }

    /**
     * The property reads and writes the field and key new_decimal_symbol, not a field named
     * decimal_symbol.
     */
    var decimalSymbol: String
        get() {
            return settings?.new_decimal_symbol ?: "."
        }
        set(value) {
            val current = settings ?: return
            current.new_decimal_symbol = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "new_decimal_symbol", value){}
            }
        }

    var thousandSymbol: String
        get() {
            return settings?.new_thousand_symbol ?: ","
        }
        set(value) {
            val current = settings ?: return
            current.new_thousand_symbol = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "new_thousand_symbol", value){}
            }
        }

    var quoteLeftSignatureTitle: String
        get() {
            return settings?.QUOTE_LEFT_signatureTitle ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.QUOTE_LEFT_signatureTitle = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QUOTE_LEFT_signatureTitle", value){}
            }
        }

    var quoteRightSignatureTitle: String
        get() {
            return settings?.QUOTE_RIGHT_signatureTitle ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.QUOTE_RIGHT_signatureTitle = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "QUOTE_RIGHT_signatureTitle", value){}
            }
        }

    /**
     * If nothing is loaded, each read returns a fresh LanguageDefaultsModel, so changes to it are
     * lost. If a model is loaded, the cached object itself is returned, so changing its members
     * alters the cache without any remote write; only assigning the property sends an update.
     */
    var quoteDefaults: LanguageDefaultsModel
        get() {
            return settings?.language ?: LanguageDefaultsModel()
        }
        set(value) {
            val current = settings ?: return
            current.language = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "language", value){}
            }
        }

    /**
     * Tax settings live in the model field named settings and go out under the key "settings".
     * That key is unrelated to this class's own settings property.
     */
    var taxSetting: TaxSettingsModel
        get() {
            return settings?.settings ?: TaxSettingsModel()
        }
        set(value) {
            val current = settings ?: return
            current.settings = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "settings", value){}
            }
        }

    /**
     * Like quoteDefaults, an unloaded read gives a throwaway CompanyProfileModel. To persist a
     * change, assign the property instead of changing the returned object.
     */
    var profileCompany: CompanyProfileModel
        get() {
            return settings?.company ?: CompanyProfileModel()
        }
        set(value) {
            val current = settings ?: return
            current.company = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "company", value){}
            }
        }

    /**
     * The whole AddressObj is sent as one value under the key "address". Assigning it replaces
     * every part of the address at once.
     */
    var address: AddressObj
        get() {
            return settings?.address ?: AddressObj()
        }
        set(value) {
            val current = settings ?: return
            current.address = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "address", value){}
            }
        }


    /**
     * The invoice options mirror the quote options, with remote keys starting "Invoice". The
     * "1"/"0" encoding and the "1"-only-is-true rule are the same.
     */
    var invoiceAlwaysShowSignatureRight: Boolean
        get() {
            val q =  settings?.invoiceAlwaysShowOptionalInfoSignatureRight ?: ""
            return q == "1"
        }
        set(value) {
            val current = settings ?: return
            current.invoiceAlwaysShowOptionalInfoSignatureRight = if (value) "1" else "0"
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "InvoiceAlwaysShowOptionalInfoSignatureRight", if (value) "1" else "0"){}
            }
        }

    var invoiceAlwaysShowSignatureLeft: Boolean
        get() {
            val q =  settings?.invoiceAlwaysShowOptionalInfoSignatureLeft ?: ""
            return q == "1"
        }
        set(value) {
            val current = settings ?: return
            current.invoiceAlwaysShowOptionalInfoSignatureLeft = if (value) "1" else "0"
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "InvoiceAlwaysShowOptionalInfoSignatureLeft", if (value) "1" else "0"){}
            }
        }

    var invoiceOtherCommentsOption: Boolean
        get() {
            val q =  settings?.invoiceAlwaysShowOptionalInfoOtherComments ?: ""
            return q == "1"
        }
        set(value) {
            val current = settings ?: return
            current.invoiceAlwaysShowOptionalInfoOtherComments = if (value) "1" else "0"
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "InvoiceAlwaysShowOptionalInfoOtherComments", if (value) "1" else "0"){}
            }
        }

    var invoiceFinalPageOption: Boolean
        get() {
            val q =  settings?.invoiceAlwaysShowOptionalInfoFinalNote ?: ""
            return q == "1"
        }
        set(value) {
            val current = settings ?: return
            current.invoiceAlwaysShowOptionalInfoFinalNote = if (value) "1" else "0"
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "InvoiceAlwaysShowOptionalInfoFinalNote", if (value) "1" else "0"){}
            }
        }

    /**
     * Uses the separate INVOICE_finalPageNote field, so quote and invoice final notes never
     * overwrite each other.
     */
    var invoiceFinalPage: String
        get() {
            return settings?.INVOICE_finalPageNote ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.INVOICE_finalPageNote = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "INVOICE_finalPageNote", value){}
            }
        }

    var invoiceOtherCommentsTitle: String
        get() {
            return settings?.INVOICE_otherCommentsTitle ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.INVOICE_otherCommentsTitle = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "INVOICE_otherCommentsTitle", value){}
            }
        }

    var invoiceLeftSignatureTitle: String
        get() {
            return settings?.INVOICE_LEFT_signatureTitle ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.INVOICE_LEFT_signatureTitle = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "INVOICE_LEFT_signatureTitle", value){}
            }
        }

    var invoiceRightSignatureTitle: String
        get() {
            return settings?.INVOICE_RIGHT_signatureTitle ?: ""
        }
        set(value) {
            val current = settings ?: return
            current.INVOICE_RIGHT_signatureTitle = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "INVOICE_RIGHT_signatureTitle", value){}
            }
        }

    /**
     * This reads and writes the same language field and "language" key as quoteDefaults. Setting
     * invoice defaults therefore also changes what quoteDefaults returns, and the reverse.
     */
    var invoiceDefaults: LanguageDefaultsModel
        get() {
            return settings?.language ?: LanguageDefaultsModel()
        }
        set(value) {
            val current = settings ?: return
            current.language = value
            UserManager.currentUser?.let { user ->
                FirebaseManager.setSettings(user.uuid, "language", value){}
            }
        }

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to threads that read it in
         * the unlocked first check.
         */
        @Volatile
        private var INSTANCE: SettingsManager? = null

        /**
         * The first check skips locking once the instance exists. The second check inside
         * synchronized makes two threads racing on first use create only one SettingsManager.
         */
        fun getInstance() =
            INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: SettingsManager().also { INSTANCE = it }
            }
    }
}
