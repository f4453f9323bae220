/*
 * Lists images stored as encoded strings and decodes each one into its row. Taps report the row's
 * position through imageSelection, which must be assigned before the first tap. deleteItem asks
 * before removing a string from list and redraws the list in either case.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.sharedliberaray.DbBitmapUtility
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.R

class NewInvoiceImageRecyclerAdaptor(context: Context, initList: ArrayList<String>): RecyclerView.Adapter<NewInvoiceImageRecyclerAdaptor.ViewHolder>() {

    var list: ArrayList<String>
    lateinit var imageSelection: (Int) -> (Unit)
    private var mContext: Context

    init {
        list = initList
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_image_layout, parent, false)
        return ViewHolder(view, this)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position])
    }
    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View, private val adaptor: NewInvoiceImageRecyclerAdaptor): RecyclerView.ViewHolder(itemView) {

        fun bindItems(item: String) {
            val imageText= itemView.findViewById<TextView>(R.id.profile_logo_text)
            val imageView= itemView.findViewById<ImageView>(R.id.profile_logo)

            // Each row always shows the image view and hides the text label, whatever state a
            // recycled row was in.
            imageView.visibility = View.VISIBLE
            imageText.visibility = View.GONE
            val bitmap = DbBitmapUtility.decodeImage(item)

            if (bitmap != null) {
                    // A string that decodes to null clears the image, so a recycled row does not
                    // keep the previous picture.
                    imageView.setImageBitmap(bitmap)
            } else imageView.setImageDrawable(null)

            itemView.setOnClickListener {
                // The position is read at tap time, so it reflects where the row is now after
                // earlier removals. It is RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                adaptor.imageSelection(this.absoluteAdapterPosition)
            }

        }

    }

    internal fun reset()  {
        notifyDataSetChanged()
    }

    /**
     * One option only redraws the list. The other removes the string at index, which must be
     * within list's bounds when confirmed.
     */
    fun deleteItem(index: Int) {
            Dialogs().showOptionsBtn(
                mContext,
                mContext.getString(R.string.alert_title),
                mContext.getString(R.string.alert_remove),
                ::reset,
                { list.removeAt(index); notifyDataSetChanged() }
            )
    }
}
