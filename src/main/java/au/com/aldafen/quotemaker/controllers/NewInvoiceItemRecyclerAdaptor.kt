/*
 * Shows editable invoice line items, each row holding a product's name field and a line-total
 * field, and writes edits straight into the Product objects in list. The owner must set
 * updateParent, setChanged and selectItem before rows are bound or touched, since they are
 * lateinit and reading them unset throws. Name edits call setChanged, total edits recompute
 * quantity and then call updateParent, and the next button hands the product and its position to
 * selectItem. Each EditText keeps its current watcher in its tag so that a later bind of the same
 * view can detach it.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.aldafen.sharedliberaray.R
import au.com.aldafen.sharedliberaray.models.Product
import au.com.aldafen.sharedliberaray.setDecimalRegex
import au.com.aldafen.sharedliberaray.setMaxLength
import au.com.aldafen.sharedliberaray.startEdit
import au.com.aldafen.sharedliberaray.toFormatStringWithCurrency
import au.com.aldafen.sharedliberaray.tryFloat

import java.util.ArrayList

class NewInvoiceItemRecyclerAdaptor(context: Context, initList: ArrayList<Product>) : RecyclerView.Adapter<NewInvoiceItemRecyclerAdaptor.ViewHolder>() {
    /**
     * Called after every focused edit of a row's total, once quantity has been recomputed, so the
     * owner can refresh whatever depends on the items.
     */
    lateinit var updateParent: () -> Unit
    /**
     * Called after each focused edit of a product name.
     */
    lateinit var setChanged: () -> Unit
    lateinit var selectItem: (Product, Int) -> Unit
    /**
     * Rows read and change these Product objects in place, so the caller's list sees every edit;
     * replacing the list needs a notify call before rows redraw.
     */
    var list: ArrayList<Product> = initList
    private val mContext = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.paystub_earning_deduction_layout, parent, false)
        return ViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position])
    }

    override fun getItemCount(): Int { return list.size }

    private fun reset() { notifyDataSetChanged() }

    /**
     * Removes the entry at once without asking and redraws every row; an index outside list makes
     * removeAt throw IndexOutOfBoundsException.
     */
    fun deleteItem(index: Int) {
        list.removeAt(index)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View, private val adaptor: NewInvoiceItemRecyclerAdaptor) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(currentItem: Product) {
            val text = itemView.findViewById<EditText>(R.id.list_paystub_item_description)
            text.setMaxLength(25)
            // A recycled row first drops the watchers of the product it showed before, so typing
            // writes only into this one.
            (text.tag as? TextWatcher)?.let { text.removeTextChangedListener(it) }
            text.setText(currentItem.name)
            text.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // setText during bind also fires this watcher; the focus check keeps that
                    // programmatic text from being written back or reported as a change.
                    if (text.hasFocus()) {
                        currentItem.name = s.toString()
                        adaptor.setChanged()
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { text.tag = it })
            var next: ImageButton? = null
            val value = itemView.findViewById<EditText>(R.id.list_paystub_item_value)
            (value.tag as? TextWatcher)?.let { value.removeTextChangedListener(it) }
            value.setDecimalRegex()
            value.setOnFocusChangeListener { _, b -> if (b) { value.startEdit() } }
            next = itemView.findViewById(R.id.ns_next_earning_deduction)
            // The position is read when the button is clicked, not when the row was bound, so it
            // follows rows that have shifted since.
            next.setOnClickListener { adaptor.selectItem(currentItem,absoluteAdapterPosition) }
            // The field starts with the line total as a plain float string; for example, price 2.5
            // and quantity 4 give 10.0.
            value.setText((currentItem.price*currentItem.quantity).toString())
            val show = itemView.findViewById<TextView>(R.id.list_paystub_item_value_view)
            show.text = (currentItem.price*currentItem.quantity).toFormatStringWithCurrency(itemView.context)
            show.setOnClickListener {
                // Tapping the formatted label swaps it for the editable field and gives that field
                // focus.
                show.visibility = View.GONE
                value.visibility = View.VISIBLE
                value.requestFocus()
                value.startEdit()
            }
            // When focus is lost, the label shows the stored line total with currency, as the
            // typed total set the quantity.
            value.setOnFocusChangeListener { _, b ->
                if (!b) {
                    show.text = (currentItem.price*currentItem.quantity).toFormatStringWithCurrency(itemView.context)
                    show.visibility = View.VISIBLE
                    value.visibility = View.GONE
                }
            }
            value.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (value.hasFocus()) {
                            // Price stays fixed and quantity is derived from the typed total. For
                            // example, typing 10 at price 2.5 gives quantity 4. A zero price keeps
                            // the quantity, as no quantity gives the total.
                            if (currentItem.price != 0f) currentItem.quantity = s.toString().tryFloat()/currentItem.price
                              // The parent is told after every focused edit, even when a zero
                              // price left the quantity unchanged.
                              adaptor.updateParent()
                        }

                    } catch (e: NumberFormatException) {
                        // tryFloat already reads bad input as 0, so this is only a fallback that
                        // zeroes the quantity and still tells the parent to recompute.
                        currentItem.quantity = 0f
                        adaptor.updateParent()
                    }
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }.also { value.tag = it })
        }
    }
}
