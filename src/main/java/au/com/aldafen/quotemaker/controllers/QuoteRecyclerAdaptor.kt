/*
 * Shows invoices or quotes as a list in which entries with an empty id become date header rows and
 * every other entry becomes a row with client company, number and a total. The totals list is
 * matched to the entry list by position, so anything that replaces one must keep the other
 * aligned. Taps on a row and on its options button go to the two lambda properties, which the
 * owner has to assign first. Deletion asks for confirmation, then removes the entry through the
 * quotes or invoices manager chosen by the adapter's type.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.R
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.dateToString
import au.com.aldafen.sharedliberaray.models.NewInvoices

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Date

class QuoteRecyclerAdaptor(context: Context, initTotal: ArrayList<Float>, initList: ArrayList<NewInvoices>, initType: itemType) : RecyclerView.Adapter<QuoteRecyclerAdaptor.ViewHolder>() {
    var list = initList
    var totals = initTotal
    private val type = initType
    private val mContext = context

    /**
     * Both actions are read only when a row or its options button is tapped, and tapping before
     * they are assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemOptionsAction: (_item: NewInvoices, _index: Int) -> Unit
    lateinit var itemSelectAction: (_item: NewInvoices) -> Unit

    class ViewHolder(itemView: View, val adaptor: QuoteRecyclerAdaptor, val type: Int) : RecyclerView.ViewHolder(itemView) {


        fun bindItems(item: NewInvoices, total: Float) {
            // Here type is the view type from getItemViewType, so 0 means a header; header rows
            // only show the date in the saved format and get no click listeners.
            if (type == 0) {
                itemView.findViewById<TextView>(R.id.list_item_header).text = dateToString(Date(item.date), SettingsModel(adaptor.mContext).dateFormat)
            } else {
                itemView.findViewById<TextView>(R.id.list_employee_name).apply {
                    text = item.client?.company
                }
                itemView.findViewById<TextView>(R.id.list_value).apply {
                    text = ""
                }

                itemView.findViewById<TextView>(R.id.list_ytd).text = total.toFormatStringWithCurrency1(itemView.context)

                itemView.findViewById<TextView>(R.id.list_serial).text = item.number

                itemView.findViewById<ImageButton>(R.id.ps_list_options).setOnClickListener {
                    // The position is read at click time, not bind time, so it stays right after
                    // rows above it have moved.
                    adaptor.itemOptionsAction(item, this.absoluteAdapterPosition)
                }

                itemView.setOnClickListener {
                    adaptor.itemSelectAction(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row layout is inflated first and replaced by the header layout for view type 0.
        var itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.pay_stub_item_layout, parent, false)
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_header, parent, false)
        }
        return ViewHolder(itemView, this, viewType)
    }

    override fun onBindViewHolder(holder: QuoteRecyclerAdaptor.ViewHolder, position: Int) {
        // Missing totals show as zero; with 3 totals, position 4 is bound with 0.0f.
        val ytd = if (position < totals.size) totals[position] else 0.0f
        holder.bindItems(list[position], ytd)
    }

    // Entries with an empty id are section headers (view type 0)
    override fun getItemViewType(position: Int): Int {
        return if (list[position].id != "") 1 else 0
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(updateList: ArrayList<NewInvoices>) {
        list = updateList
        notifyDataSetChanged()
    }

    internal fun reset() {
        notifyDataSetChanged()
    }

    /**
     * Shows a grouped list with its totals. A search keeps only the rows whose client company or
     * number holds it, without the day headers, each with its own total.
     */
    fun updateList(groupedList: ArrayList<NewInvoices>, groupedTotals: ArrayList<Float>, search: String) {
        // Indices are kept rather than entries so the matching totals can be picked by the same
        // positions. An empty search keeps everything, headers included, while any other search
        // drops headers and compares case-insensitively, with a null company read as "". For
        // example, "ab" keeps a row whose company is "Abbott".
        val shown = groupedList.indices.filter {
            val row = groupedList[it]
            search == "" || (row.id != "" && ((row.client?.company ?: "").lowercase().contains(search.lowercase())
                    || row.number.lowercase().contains(search.lowercase())))
        }
        // Totals are replaced before the list because updateList triggers the redraw that reads
        // them.
        totals = ArrayList(shown.map { groupedTotals.getOrElse(it) { 0f } })
        updateList(ArrayList(shown.map { groupedList[it] }))
    }

    /** Offers Duplicate and Delete for a row's options button. */
    fun showOptions(onDuplicate: () -> Unit, onDelete: () -> Unit) {
        MaterialAlertDialogBuilder(mContext)
            .setItems(arrayOf(mContext.getString(R.string.option_duplicate), mContext.getString(R.string.option_delete))) { _, which ->
                if (which == 0) onDuplicate() else onDelete()
            }
            .show()
    }

    fun deleteItem(index: Int, completion: () -> Unit) {
        val dialogs = Dialogs()
        // The app's label is used as the dialog title.
        val txt = mContext.applicationInfo.loadLabel(mContext.packageManager).toString()
        dialogs.showOptionsBtn(mContext, txt, mContext.getString(R.string.alert_remove), this::reset
        ) {
            val adaptor = this
            if (type == itemType.Quotes) {
                // list[index] is read when the removal lambda runs, not when deleteItem is called,
                // and the list is redrawn only after completion has run.
                QuotesManager.getInstance().remove(mContext, list[index].id) {
                    completion()
                    adaptor.notifyDataSetChanged()
                }
            } else if (type == itemType.Invoices) {
                InvoicesManager.getInstance().remove(mContext, list[index].id) {
                    completion()
                    adaptor.notifyDataSetChanged()
                }
            }
        }
    }
}
