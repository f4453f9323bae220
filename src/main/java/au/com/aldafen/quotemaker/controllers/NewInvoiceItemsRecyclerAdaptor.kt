/*
 * Lists products for picking, each row showing a name and a currency-formatted price, with an
 * optional multi-select mode. In normal mode a row tap hands the product to itemSelectAction,
 * which must be set first. In multi-select mode, taps flip a per-position flag in selections and
 * swap the checkmark image. Because selections is indexed by adapter position, it has to stay as
 * long as list. Deletion asks for confirmation in a dialog before passing the product to
 * itemDeleted.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.R
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.Product
import au.com.aldafen.sharedliberaray.toFormatStringWithCurrency

import java.util.ArrayList

class NewInvoiceItemsRecyclerAdaptor(context: Context, initList: ArrayList<Product>) : RecyclerView.Adapter<NewInvoiceItemsRecyclerAdaptor.ViewHolder>() {
    lateinit var itemSelectAction: (Product) -> Unit
    var list: ArrayList<Product> = initList
    private val mContext = context
    private val currency = SettingsModel(mContext).currency
    /**
     * Controls both what a row tap does and whether the checkmark is shown; rows pick up a change
     * only on their next bind, for example after reset.
     */
    var multiSelect = false
    var itemDeleted: ((Product) -> Unit) = {}
    /**
     * Holds one flag per list entry by position, and all flags start false.
     */
    var selections = arrayListOf<Boolean>()
    init {
        for (s in initList) {
            selections.add(false)
        }
    }
    /**
     * Rebuilds selections as all false at the current list size; this is needed after list
     * changes, because a click indexes selections by position and throws once the list is longer.
     */
    fun initSelections() {
        selections = arrayListOf()
        for (s in list) {
            selections.add(false)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_layout, parent, false)
        return ViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position])
    }

    override fun getItemCount(): Int { return list.size }

    internal fun reset() { notifyDataSetChanged() }

    /**
     * The first dialog callback only redraws, while the second passes the product to itemDeleted
     * and redraws; this adapter never removes the entry from list itself.
     */
    fun deleteItem(index: Int) { val dialogs = Dialogs()
        dialogs.showOptionsBtn(mContext, mContext.getString(R.string.alert_title), mContext.getString(R.string.alert_remove), {
            reset()
        }, {
            itemDeleted(list[index])
            notifyDataSetChanged()
        })
    }

    class ViewHolder(itemView: View, private val adaptor: NewInvoiceItemsRecyclerAdaptor) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(item: Product) {
            val description = itemView.findViewById<TextView>(R.id.list_item_description)
            description.text = item.name
            val value = itemView.findViewById<TextView>(R.id.item_value)
            val select = itemView.findViewById<ImageView>(R.id.item_checkmark)
            // When selections is shorter than list, the bounds check leaves the image as it was
            // instead of throwing.
            if (absoluteAdapterPosition < adaptor.selections.size) select.setImageResource(if (adaptor.selections[absoluteAdapterPosition]) R.drawable.check_mark else R.drawable.emptycircle)
            value.text = item.price.toFormatStringWithCurrency(itemView.context)
            itemView.setOnClickListener {
                if (adaptor.multiSelect) {
                    adaptor.selections[absoluteAdapterPosition] = !adaptor.selections[absoluteAdapterPosition]
                    select.setImageResource(if (adaptor.selections[absoluteAdapterPosition]) R.drawable.check_mark else R.drawable.emptycircle)
                } else
                    adaptor.itemSelectAction(item)
            }
            // The checkmark toggles even outside multi-select mode, though it is hidden then.
            select.setOnClickListener{
                adaptor.selections[absoluteAdapterPosition] = !adaptor.selections[absoluteAdapterPosition]
                select.setImageResource(if (adaptor.selections[absoluteAdapterPosition]) R.drawable.check_mark else R.drawable.emptycircle)
            }
            select.visibility = if (adaptor.multiSelect) View.VISIBLE else View.GONE
        }
    }
}
