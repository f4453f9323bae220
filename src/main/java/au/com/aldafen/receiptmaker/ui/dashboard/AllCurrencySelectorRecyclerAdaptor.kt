/*
 * Shows a list of strings as tappable, centred rows and reports taps back through callbacks the
 * owner assigns. Each row's click first calls itemSelection with the text, then itemIndexSelection
 * with the row's position if it is set. The adapter works on the list it was given rather than a
 * copy, so deleteItem's removal also changes the caller's list, and rows are redrawn through
 * notifyDataSetChanged.
 */
package au.com.aldafen.receiptmaker.ui.dashboard

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.aldafen.quotemaker.R
import au.com.aldafen.sharedliberaray.Dialogs

class AllCurrencySelectorRecyclerAdaptor(context: Context, initList: ArrayList<String>)
    : RecyclerView.Adapter<AllCurrencySelectorRecyclerAdaptor.ViewHolder>() {

    private var mContext: Context = context
    var list: ArrayList<String> = initList
    lateinit var itemChangedAction : (String,Int) -> Unit
    /**
     * Optional; when null, taps only reach itemSelection.
     */
    var itemIndexSelection: ((Int) -> Unit)? = null
    /**
     * Must be assigned before the first row tap, since every click calls it unconditionally; if it
     * is unset, the click throws UninitializedPropertyAccessException.
     */
    lateinit var itemSelection : (String) -> Unit

    class ViewHolder(itemView: View,private val adaptor : AllCurrencySelectorRecyclerAdaptor):
        RecyclerView.ViewHolder(itemView) {

        fun bindItems(item: String) {
            val itemTitle = itemView.findViewById<TextView>(R.id.currency_item_title)
            itemTitle.text = item
            itemTitle.gravity = Gravity.CENTER
            itemTitle.textAlignment = TextView.TEXT_ALIGNMENT_CENTER

            val itemCheck = itemView.findViewById<ImageView>(R.id.currency_item_check)

            // The check mark is hidden on every bind, so no row ever shows as selected.
            itemCheck.visibility =  View.GONE

            itemView.setOnClickListener {

                adaptor.itemSelection(item)

                adaptor.itemIndexSelection?.let {
                    // The position is read at click time, not at bind time, and can be
                    // RecyclerView.NO_POSITION while layout updates are pending.
                    adaptor.itemIndexSelection?.invoke(absoluteAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.currency_item, parent, false)

        return ViewHolder(view,this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    internal fun reset() {
        notifyDataSetChanged()
    }

    /**
     * Removal needs two dialogs: the first dialog's second lambda opens another dialog titled with
     * the app's label, and only that dialog's second lambda removes the item, while the other
     * lambdas just redraw. An index outside the list makes removeAt throw.
     */
    fun deleteItem(index:Int){
        Dialogs().showOptionsBtn(
            mContext,
            mContext.getString(au.com.aldafen.sharedliberaray.R.string.alert_title),
            mContext.getString(au.com.aldafen.sharedliberaray.R.string.alert_remove),
            { this.reset() },
            {
                val alertTitle = mContext.applicationInfo.loadLabel(mContext.packageManager).toString()
                Dialogs().showOptionsBtn(
                    mContext,
                    alertTitle,
                    mContext.getString(au.com.aldafen.sharedliberaray.R.string.alert_remove),
                    { this.reset() },
                    {
                        list.removeAt(index)
                        this.notifyDataSetChanged()
                    })
            })
    }


}
