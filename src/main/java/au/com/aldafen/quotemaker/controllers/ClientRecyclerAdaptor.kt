/*
 * Shows Client records as tappable rows, each showing the company name with the initial view
 * hidden. Row taps go through the holder back to the adaptor's itemSelectAction. deleteItem asks
 * for confirmation before passing the client to itemDeleted.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.R
import au.com.aldafen.sharedliberaray.models.Client

class ClientRecyclerAdaptor(context: Context, initList: java.util.ArrayList<Client>) : RecyclerView
    .Adapter<ClientRecyclerAdaptor.ViewHolder>() {

    var list = initList
    private val mContext: Context = context
    var itemDeleted: (Client) -> Unit = {}
    // Must be assigned before any row is tapped, since reading it while unset throws.
    lateinit var itemSelectAction: (Client) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.contactslayout, parent, false)
        return ViewHolder(v, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position])
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    // Rebinds every row without changing list; it is passed to the confirmation dialog as one of
    // its callbacks.
    internal fun reset() {

        this.notifyDataSetChanged()
    }

    // index must still be valid for list when the dialog's trailing callback runs. The adaptor
    // removes nothing itself, so any removal is left to the itemDeleted handler.
    fun deleteItem(index: Int) {
        val dialogs = Dialogs()
        dialogs.showOptionsBtn(
            mContext,
            mContext.getString(R.string.alert_title),
            mContext.getString(R.string.alert_remove),
            this::reset
        ) {
            itemDeleted(this.list[index])
            this.notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View, private val adaptor: ClientRecyclerAdaptor) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(item: Client) {
            val contactName: TextView = itemView.findViewById(R.id.contact_item_name)
            contactName.text = item.company

            val contactInitial  = itemView.findViewById(R.id.contact_item_initial) as TextView
            contactInitial.visibility = View.GONE

            itemView.setOnClickListener {
                adaptor.itemSelectAction(item)
            }
        }
    }
}
