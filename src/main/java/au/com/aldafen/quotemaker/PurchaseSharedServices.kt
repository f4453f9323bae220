/*
 * Checks whether the user holds a purchased subscription through the Play Billing library and
 * stores the answer in SettingsModel.subscribed. checkUserSubscription reuses a client that is
 * ready; otherwise it builds a new one and connects, querying only once setup reports OK.
 * verifySubs queries "subs" purchases and sets the flag from them. The shared companion instance
 * keeps one client across calls.
 */
package au.com.aldafen.quotemaker

import android.content.Context

import au.com.aldafen.sharedliberaray.SettingsModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener

class PurchaseSharedServices: PurchasesUpdatedListener {
    private var billingClient: BillingClient? = null

    fun checkUserSubscription(context: Context) {
        billingClient?.let {
            if ((billingClient as BillingClient).isReady == true) {
                verifySubs(context)
                return
            }
        }

        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this)
            .build()

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    verifySubs(context)
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    private fun verifySubs(context: Context) {
        // The flag is cleared first, so an empty list, or one with no purchase in the PURCHASED
        // state (pending ones included), leaves the user unsubscribed.
        val listener = PurchasesResponseListener { _, purchasesList ->
            SettingsModel(context).subscribed = false
            for (purchase in purchasesList) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val isVerified = purchase.isAcknowledged
                    print(isVerified)
                    SettingsModel(context).subscribed = true
                }
            }
        }
        billingClient!!.queryPurchasesAsync("subs", listener)
    }

    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {}

    companion object{
        var shared = PurchaseSharedServices()
    }

}
