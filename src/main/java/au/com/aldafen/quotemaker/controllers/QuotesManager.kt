/*
 * Keeps one shared in-memory list of quotes, plus a parallel list of remote keys, and rebuilds a
 * day-grouped view with per-row totals after every change. getQuotes fills the list from
 * FirebaseManager.getReceipts when it is empty. The add, update, remove and duplicate paths change
 * the list, regroup it, store a JSON QuotesList under "receipts_list" through SettingsModel, and
 * push the change to FirebaseManager. quotes and keys must stay index-aligned, because keys[i] is
 * the remote key of quotes[i].
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context

import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.tryInt

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.UUID

import kotlin.math.max

class QuotesManager private constructor() {

    var quotes = ArrayList<NewInvoices>()
    /**
     * Remote keys, kept at the same indexes as quotes so that one index finds both.
     */
    var keys = ArrayList<String>()
    /**
     * Flattened view with day headers; qTotals holds one total per entry of this list, in the same
     * order.
     */
    var groupedInvoices = ArrayList<NewInvoices>()
    var qTotals = ArrayList<Float>()
    /**
     * Highest numeric key seen so far; each new quote takes the next number as its key.
     */
    var nextDBKey = 0

    companion object {
        @Volatile
        private var instance: QuotesManager? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: QuotesManager().also { instance = it }
            }
    }

    /**
     * When quotes is already non-empty, it is returned at once without refetching, even if forced
     * is true. With no current user, completion is never called.
     */
    fun getQuotes(
        context: Context,
        forced: Boolean = false,
        completion: (list: ArrayList<NewInvoices>) -> Unit
    ) {
        var deliveredFromCache = false
        val user = UserManager.currentUser
        if (user == null) return
        if (quotes.isNotEmpty()) {
            completion(quotes)
            return
        }
        val qList = ""
        if ("" != qList) {
            try {
                val list = Gson().fromJson(qList, QuotesList::class.java)
                quotes = ArrayList(list.list)
                keys = ArrayList(list.keys)
                // The key is the largest value tryInt gives over all keys, starting from 0, so
                // keys "3" and "12" give 12.
                this.nextDBKey = keys.fold(0) { result, it -> max(tryInt(it), result) }
                getGroupedList()
                completion(ArrayList(list.list))
                deliveredFromCache = true
            } catch (e: Exception) {
            }
        }

        FirebaseManager.getReceipts() { list, keys ->
            if (keys == null || list == null) {
                // When the fetch gives nothing, the current list is still handed back, unless
                // cached data was already delivered and forced is set.
                if (!deliveredFromCache || !forced) {
                    getGroupedList()
                    completion(quotes)
                }
                return@getReceipts
            }
            quotes = list
            getGroupedList()
            this.keys = keys
            // Recomputed from the fetched keys so that new local keys continue above the remote
            // ones.
            this.nextDBKey = keys.fold(0) { result, it -> max(tryInt(it), result) }
            val gsonItems = Gson().toJson(QuotesList(quotes, this.keys))
            SettingsModel(context).setValueForKey(context, "receipts_list", gsonItems)
            if (!deliveredFromCache || !forced) completion(quotes)
        }
    }

    fun addItems(
        context: Context? = null,
        items: List<NewInvoices>,
        completion: () -> Unit
    ) {
        val user = UserManager.currentUser
        items.forEach {
            // Each item takes the next key in turn, so with nextDBKey at 5, two items get "6" and
            // "7".
            nextDBKey++
            keys.add(nextDBKey.toString())
            quotes.add(it)
        }
        getGroupedList()
        user?.let { u ->
            FirebaseManager.setQuotes(u.uuid, quotes) {
                UserManager.setQSerial(items.size + 1)
                val gsonItems = Gson().toJson(QuotesList(quotes, this.keys))
                context?.let {
                    SettingsModel(it).setValueForKey(it, "receipts_list", gsonItems)
                }
                completion()
            }
        }
    }

    /**
     * Builds groupedInvoices newest day first, each day led by a header entry and then its quotes
     * in list order; qTotals is filled in parallel.
     */
    private fun getGroupedList() {
        val list = quotes
        val gList = ArrayList<NewInvoices>()
        val rData = HashMap<Date, ArrayList<NewInvoices>>()
        val groupedTotals = HashMap<Date, ArrayList<Float>>()
        qTotals = ArrayList()
        if (list.isEmpty()) {
            groupedInvoices = gList
            return
        }
        // The date field holds epoch seconds.
        var mDate = Date(list[0].date * 1000L).startOfDay()
        rData[mDate] = ArrayList()
        groupedTotals[mDate] = ArrayList()
        list.forEach { n ->
            mDate = Date(n.date * 1000L).startOfDay()
            if (n.number.contains("07")) {
                println("")
            }
            var sub = 0f
            var taxable = 0f
            for (item in n.products) {
                sub += item.price * item.quantity
                taxable += if (item.taxable) item.price * item.quantity else 0f
            }
            // Total is goods + shipping - discount + tax1 on taxable goods, e.g. taxable 2×10,
            // untaxed 1×5, shipping 5, tax1 10%: 25+5+2 = 32.
            var tot = sub + n.shippingValue - n.discount
            val t1 = n.tax1Percentage * taxable / 100f
            var t2 = n.tax2Percentage * taxable / 100f
            tot += t1
            // Tax2 is added only when a figure setting of type 3 is present.
            if (n.figures_settings.find { it.figure_type == 3 } != null) {
                tot += t2
            }
            if (!rData.containsKey(mDate)) {
                rData[mDate] = ArrayList()
                groupedTotals[mDate] = ArrayList()
                rData[mDate]?.add(n)
                groupedTotals[mDate]?.add(tot)
            } else {
                rData[mDate]?.add(n)
                groupedTotals[mDate]?.add(tot)
            }

        }
        // HashMap order is not defined, so the days are sorted to put the newest first.
        for (key in rData.keys.sortedDescending()) {
            rData[key]?.let {
                // header entry carrying the day
                gList.add(NewInvoices(date = key.time))
                gList.addAll(it)
            }
        }
        // Uses the same sorted days as above, so each 0f lines up with its header and each total
        // with its quote.
        for (key in groupedTotals.keys.sortedDescending()) {
            groupedTotals[key]?.let {
                // placeholder total for the day header
                qTotals.add(0f)
                qTotals.addAll(it)
            }
        }
        groupedInvoices = gList
    }

    fun addItem(context: Context? = null, item: NewInvoices, completion: () -> Unit) {
        // Pre-increment, so the stored key is the same value sent as nextDBKey at the remote call
        // below.
        keys.add((++nextDBKey).toString())
        val user = UserManager.currentUser
        quotes.add(item)
        getGroupedList()
        // Lets NaN or infinite float fields serialize instead of making Gson throw.
        val gson = GsonBuilder().serializeSpecialFloatingPointValues().create()
        val gsonItems = gson.toJson(QuotesList(quotes, this.keys))
        context?.let {
            SettingsModel(it).setValueForKey(it, "receipts_list", gsonItems)
        }
        user?.let { u ->
            FirebaseManager.addReceipt(u.uuid, nextDBKey.toString(), item) {
                UserManager.incrementNextQSerial()
                completion()
            }
        }
    }

    fun updateItem(context: Context? = null, item: NewInvoices, completion: () -> Unit) {
        val user = UserManager.currentUser
        var index = -1
        // Only the first quote with a matching id is replaced.
        quotes.forEachIndexed { i, it ->
            if (index < 0 && it.id == item.id) index = i
        }
        if (index < 0) {
            completion()
            return
        }
        quotes[index] = item
        getGroupedList()
        val gson = GsonBuilder().serializeSpecialFloatingPointValues().create()
        val gsonItems = gson.toJson(QuotesList(quotes, this.keys))
        context?.let {
            SettingsModel(it).setValueForKey(it, "receipts_list", gsonItems)
        }
        user?.let {
            // Reusing the existing key overwrites the remote entry rather than adding one.
            FirebaseManager.addReceipt(it.uuid, keys[index], item) {
                completion()
            }
        }
    }

    fun remove(context: Context? = null, id: String, completion: () -> Unit) {
        var index = -1
        quotes.forEachIndexed { i, it ->
            if (index < 0 && it.id == id) index = i
        }
        if (index < 0) {
            completion()
            return
        }
        // The local list changes only after the remote removal calls back.
        FirebaseManager.removeElement(itemType.Quotes, keys[index]) {
            // The quote is looked up again because the list may have changed before the callback
            // runs.
            index = quotes.indexOfFirst { it.id == id }
            if (index < 0 || index >= quotes.size) return@removeElement
            quotes.removeAt(index)
            keys.removeAt(index)
            val gson = GsonBuilder().serializeSpecialFloatingPointValues().create()
            val gsonItems = gson.toJson(QuotesList(quotes, this.keys))
            context?.let {
                SettingsModel(it).setValueForKey(it, "receipts_list", gsonItems)
            }
            getGroupedList()
            completion()
        }
    }

    fun duplicate(context: Context, item: NewInvoices, completion: (NewInvoices) -> Unit) {
        // The copy gets its own id, so updating or removing it leaves the original alone.
        val newQuote = item.copy(id = UUID.randomUUID().toString())
        val user = UserManager.currentUser
        user?.let {
            // E.g. with serial 7 the number is the prefix followed by "00007".
            newQuote.number = SettingsModel(context).getQuotePrefix() + "0000" + user.nextQSerial
            // Epoch seconds, the unit getGroupedList expects.
            newQuote.date = Calendar.getInstance().time.time / 1000
            addItem(context, newQuote) {
                getGroupedList()
                completion(newQuote)
            }
        }
    }

    /**
     * Shape of the JSON stored under "receipts_list".
     */
    data class QuotesList(val list: List<NewInvoices>, val keys: List<String>)
}
