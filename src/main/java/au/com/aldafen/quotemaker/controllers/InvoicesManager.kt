/*
 * Keeps one in-memory list of invoices with a parallel list of database keys, and mirrors it to a
 * JSON copy in settings and to the remote store through FirebaseManager. Each add, update or
 * remove edits both lists, rebuilds the three filtered views through getGroupedList, saves the
 * JSON and calls the remote store. The completion callback runs from the remote callback.
 * getInvoices fills the lists from memory, then from the saved JSON, then from a remote fetch.
 * Each grouped list stays index-aligned with its totals list, and each day starts with a header
 * entry paired with a 0 total.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context

import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.tryInt

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Only getInstance builds it, so every caller shares the same lists and counters.
 */
class InvoicesManager private constructor(){

    /**
     * keys[i] is the database key of invoices[i]. Adds append to both lists and remove drops both
     * at one index, so the two lists must never be edited apart.
     */
    var invoices = arrayListOf<NewInvoices>()
    /**
     * Each totals list lines up by index with a grouped list: totalsOpen with groupedInvoicesOpen,
     * totalsUnpaid with groupedInvoicesDue, and totalsPaid with groupedInvoicesPaid.
     */
    var totalsOpen = arrayListOf<Float>()
    var totalsPaid = arrayListOf<Float>()
    var totalsUnpaid = arrayListOf<Float>()

    /**
     * getGroupedList assigns brand-new lists here, so a reference held from before a change goes
     * stale.
     */
    var groupedInvoicesPaid = arrayListOf<NewInvoices>()
    var groupedInvoicesDue = arrayListOf<NewInvoices>()
    var groupedInvoicesOpen = arrayListOf<NewInvoices>()
    var keys = arrayListOf<String>()
    /**
     * New keys are this value plus one, so it must hold the largest key in use.
     */
    var nextDBKey = 0

    companion object {
        @Volatile
        private lateinit var instance: InvoicesManager

        /**
         * Double-checked locking: the volatile field is tested once without the lock and again
         * inside it, so two threads can't both build an instance.
         */
        fun getInstance(): InvoicesManager {
            if (!this::instance.isInitialized) {
                synchronized(this) {
                    if (!this::instance.isInitialized) {
                        instance = InvoicesManager()
                    }
                }
            }
            return instance
        }
    }
    /**
     * Filter 0 keeps unpaid invoices whose due date, in seconds, is before now. Filter 1 keeps
     * unpaid ones due now or later. Any other filter keeps those whose paid amount is at or above
     * the total. Kept invoices are bucketed by day, days run newest first, and within a day
     * invoices keep their order in invoices.
     */
    private fun getGroupedList(filterOption: Int) {
        val modelItems = invoices
        val items = arrayListOf<NewInvoices>()
        val _itemsDictionary : HashMap<Date, ArrayList<NewInvoices>> = HashMap()
        val _totalsArray : HashMap<Date, ArrayList<Float>> = HashMap()

        var filteredList: MutableList<NewInvoices> = arrayListOf()
        for(item in modelItems){
            var total = 0f
            var tax1 = 0f
            var tax2 = 0f
            for(product in item.products){
                total += (product.quantity * product.price)
                tax1 += if(product.taxable) (product.quantity * product.price) else 0f
                tax2 += if(product.taxable) (product.quantity * product.price) else 0f
            }
            total -= item.discount
            total += item.shippingValue
            total += (tax1 * (item.tax1Percentage / 100))

            // tax2 counts only when some figure setting has type 3; otherwise the total leaves it
            // out.
            if(item.figures_settings.any{it.figure_type == 3}){
                total += (tax2 * (item.tax2Percentage / 100))
            }
            when(filterOption){
                0 -> {
                    // A missing paid counts as 0 and a missing dueDate as 0, so an unpaid invoice
                    // with no due date always lands in filter 0.
                    if((item.paid ?: 0f) < total){
                        if( (item.dueDate ?: 0) * 1000 < Calendar.getInstance().time.time){
                            filteredList.add(item)
                        }
                    }
                }
                1 -> {
                    if((item.paid ?: 0f) < total){
                        if( (item.dueDate ?: 0) * 1000 >= Calendar.getInstance().time.time){
                            filteredList.add(item)
                        }
                    }
                }
                else -> {
                    // A paid amount exactly equal to the total counts as paid.
                    if((item.paid ?: 0f) >= total){
                        filteredList.add(item)
                    }
                }
            }
        }

        filteredList = filteredList.toCollection(ArrayList())
        var totals = arrayListOf<Float>()
        if(filteredList.isNotEmpty()){
            // Dates are seconds since the epoch, so they are multiplied by 1000 for Date. Grouping
            // is by calendar day, as for quotes, so each day has one header.
            val firstDate = Date(filteredList[0].date * 1000).startOfDay()
            // The first day's lists are made before the loop, so the loop only appends for that
            // day.
            _itemsDictionary[firstDate] = ArrayList()
            _totalsArray[firstDate] = ArrayList()
            for(item in filteredList){
                val itemDate = Date( item.date * 1000 ).startOfDay()
                // Example: 2 × 10 taxable plus 1 × 5 untaxed, discount 3, shipping 4,
                // tax1Percentage 10, tax2Percentage 5 and a type 3 figure setting give 25 + 4 − 3
                // + 20×10/100 + 20×5/100 = 29.
                var total = 0f
                var tax1 = 0f
                var tax2 = 0f
                for(product in item.products){
                    total += (product.price * product.quantity)
                    tax1 += if(product.taxable) (product.price * product.quantity) else 0f
                }
                total += item.shippingValue
                total -= item.discount
                total += ((tax1 * item.tax1Percentage) / 100)

                // tax2Percentage applies to the raw taxable sum, the same base the filter pass
                // uses.
                tax2 += (tax1 * item.tax2Percentage) / 100
                if(item.figures_settings.any{it.figure_type == 3}){
                    total += tax2
                }
                when {
                    !_itemsDictionary.containsKey(itemDate) -> {
                        _itemsDictionary[itemDate] = ArrayList()
                        _totalsArray[itemDate] = ArrayList()
                        _itemsDictionary[itemDate]?.add(item)
                        _totalsArray[itemDate]?.add(total)
                    }
                    else -> {
                        _itemsDictionary[itemDate]?.add(item)
                        _totalsArray[itemDate]?.add(total)
                    }
                }
            }
            // Both maps always get the same keys, so walking each in descending order keeps items
            // and totals aligned. Two invoices on one day and one on a later day give items
            // [header, later, header, first, second] and totals [0, t, 0, t1, t2].
            for(date in _itemsDictionary.keys.sortedDescending()){
                val dayItems = _itemsDictionary[date]
                // A header's date is the day start in milliseconds (Date.time), whereas real
                // invoices store seconds.
                if (dayItems != null) {
                    // Header entry that starts each date group
                    items.add(
                        NewInvoices(
                            id = "",
                            date = date.time
                        )
                    )
                    items.addAll(dayItems)
                }
            }
            for(date in _totalsArray.keys.sortedDescending()){
                val total = _totalsArray[date]
                if (total != null) {
                    // Placeholder total for the date header entry
                    totals.add(0f)
                    totals.addAll(total)
                }
            }
        }
        // Results for options outside 0–2 are computed but never stored.
        when(filterOption){
            0 -> {
                groupedInvoicesOpen = items
                totalsOpen = totals
            }
            1 -> {
                groupedInvoicesDue = items
                totalsUnpaid = totals
            }
            2 -> {
                groupedInvoicesPaid = items
                totalsPaid = totals
            }
        }
    }
    /**
     * If invoices are already in memory, completion runs right away and nothing is fetched.
     * Otherwise it runs with the stored copy when that parses. After the remote fetch it runs again
     * unless forced is set and an earlier call already happened. Nothing runs when there is no current user.
     */
    fun getInvoices(context: Context, forced: Boolean = false, completion:(ArrayList<NewInvoices>) -> Unit){
        // Records whether completion already ran from memory or the stored copy, for the forced
        // check in the remote callback.
        var invokeDone = false
        UserManager.currentUser?.let { user ->
            if(invoices.isNotEmpty()){
                invokeDone = true
                completion.invoke(invoices)
                // Leaving the let block here skips the remote fetch entirely when invoices are
                // already loaded.
                return@let
            }else{
                val settings = SettingsModel(context)
                val currentInvoices = settings.getVal(context, "invoices_list")
                // Stored JSON that fails to parse is ignored, and the remote fetch still runs.
                if(currentInvoices != ""){
                    try{
                        val stored = Gson().fromJson(currentInvoices, QuotesList::class.java)
                        invoices = ArrayList(stored.list)
                        keys = ArrayList(stored.keys)
                        // nextDBKey ends as the largest value tryInt gives for any key, or 0 if
                        // there are none.
                        nextDBKey = 0
                        for(keyD in keys){
                            nextDBKey = kotlin.math.max(keyD.tryInt(),nextDBKey )
                        }
                        getGroupedList(0)
                        getGroupedList(1)
                        getGroupedList(2)
                        completion.invoke(ArrayList(stored.list))
                        invokeDone = true
                    }catch (_: Exception){}
                }
            }
            // The lambda's invoices and keys shadow the properties, so "this." is needed to reach
            // the manager's own lists.
            FirebaseManager.getInvoices{invoices, keys ->
                if(keys != null && invoices != null){
                    // serializeSpecialFloatingPointValues lets Gson write NaN or infinite floats
                    // instead of throwing.
                    val builder = GsonBuilder().serializeSpecialFloatingPointValues()
                    val gson = builder.create()
                    // This snapshot is taken before the lists are replaced, so grouping is redone
                    // only when the fetched data differs; the new JSON is saved either way.
                    val currentJson = gson.toJson(QuotesList(list = this.invoices, keys = this.keys))
                    this.invoices = invoices
                    this.keys = keys
                    nextDBKey = 0
                    for(keyD in keys)
                        nextDBKey = kotlin.math.max(keyD.tryInt(),nextDBKey )
                    val newJson = gson.toJson(QuotesList(list = this.invoices, keys = this.keys))

                    if(currentJson != newJson){
                        getGroupedList(0)
                        getGroupedList(1)
                        getGroupedList(2)
                    }
                    val settings = SettingsModel(context)
                    settings.setValueForKey(context, "invoices_list",
                    newJson
                    )
                    if(!invokeDone || !forced)
                        completion.invoke(this.invoices)
                }else{
                    // When the fetch yields nulls, the views are rebuilt from whatever is held and
                    // completion receives that list.
                    if(!invokeDone || !forced){
                        getGroupedList(0)
                        getGroupedList(1)
                        getGroupedList(2)
                        completion.invoke(this.invoices)
                    }
                }
            }
        }
    }
    /**
     * setInvoices sends the whole list, not just the new items. The settings copy is written in
     * its callback and only when context is given. Without a current user the local lists still
     * change, but nothing is sent or saved and completion never runs.
     */
    fun addItems(context: Context? = null, items: List<NewInvoices>, completion: () -> Unit){
        val user = UserManager.currentUser
        for(it in items){
            // Like addItem, the counter is raised before use, so no new key repeats the largest
            // existing one.
            ++nextDBKey
            keys.add(nextDBKey.toString())
            invoices.add(it)
        }
        getGroupedList(0)
        getGroupedList(1)
        getGroupedList(2)
        user?.let{user ->
            FirebaseManager.setInvoices(user.uuid, invoices) {
                UserManager.setISerial(items.size + 1)
                val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(QuotesList(invoices, keys))
                context?.let{ctx ->
                    SettingsModel(ctx).setValueForKey(ctx, "invoices_list", json)
                }
                completion.invoke()
            }
        }
    }
    /**
     * The settings copy is written before the remote call. Example: with nextDBKey at 7, it
     * becomes 8, and the invoice is stored under key "8" both locally and remotely. completion
     * runs only with a current user.
     */
    fun addItem(context: Context? = null, item: NewInvoices, completion: () -> Unit){
        ++nextDBKey
        keys.add(nextDBKey.toString())
        val user = UserManager.currentUser
        invoices.add(item)
        getGroupedList(0)
        getGroupedList(1)
        getGroupedList(2)
        val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(QuotesList(invoices, keys))
        context?.let{ctx ->
            SettingsModel(ctx).setValueForKey(ctx, "invoices_list", json)
        }
        user?.let{user ->
            FirebaseManager.addInvoice(user.uuid, "$nextDBKey" ,item){
                UserManager.incrementNextISerial()
                completion.invoke()
            }
        }
    }
    /**
     * The invoice is matched by id and replaced in place, so it keeps the key at the same index
     * and is sent again under that key. An unknown id runs completion at once with nothing
     * changed; a known one runs it only with a current user.
     */
    fun updateItem(context: Context? = null, item: NewInvoices, completion: () -> Unit){
        val user = UserManager.currentUser
        val index = invoices.indexOfFirst { it.id == item.id }
        if(index < 0){
            completion.invoke()
            return
        }
        invoices[index] = item
        getGroupedList(0)
        getGroupedList(1)
        getGroupedList(2)
        val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(QuotesList(invoices, keys))
        context?.let{ctx ->
            SettingsModel(ctx).setValueForKey(ctx, "invoices_list", json)
        }
        user?.let{
            FirebaseManager.addInvoice(it.uuid, keys[index],item){
                completion.invoke()
            }
        }
    }

    /**
     * An unknown id runs completion at once. Otherwise removeElement is called with no user check,
     * and completion runs only if the invoice is still present when the callback fires.
     */
    fun remove(context: Context? = null, id: String, completion: () -> Unit){
        val index = invoices.indexOfFirst { it.id == id }
        if(index < 0){
            completion.invoke()
            return
        }
        // Local lists change only after the remote remove succeeds. The invoice is looked up again
        // then, as invoices may have changed in between.
        FirebaseManager.removeElement(itemType.Invoices, keys[index]){
            val index = invoices.indexOfFirst { it.id == id }
            if(index < 0) return@removeElement
            invoices.removeAt(index)
            keys.removeAt(index)
            getGroupedList(0)
            getGroupedList(1)
            getGroupedList(2)
            val json = GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(QuotesList(invoices, keys))
            context?.let{ctx ->
                SettingsModel(ctx).setValueForKey(ctx, "invoices_list", json)
            }
            completion.invoke()
        }
    }
    /**
     * Without a current user nothing is added and completion never runs. The data-class copy is
     * shallow, so reference fields such as products are shared with the original.
     */
    fun duplicate(context: Context, item: NewInvoices, completion: (NewInvoices) -> Unit){
        // The copy gets its own id, so updating or removing it leaves the original alone.
        var newInvoice = item.copy(id = UUID.randomUUID().toString())
        UserManager.currentUser?.let { user ->
            newInvoice.number = "${SettingsModel(context).invoicePrefix}0000${user.nextISerial}"
            // Dates are stored in seconds, so the milliseconds are divided by 1000.
            newInvoice.date = Calendar.getInstance().time.time / 1000
            addItem(context, newInvoice){
                completion.invoke(newInvoice)
            }
        }
    }

    /**
     * This is the JSON shape saved under invoices_list and read back by getInvoices; list and keys
     * pair up by index.
     */
    data class QuotesList(
        val list: List<NewInvoices>,
        val keys: List<String>
    )

}
