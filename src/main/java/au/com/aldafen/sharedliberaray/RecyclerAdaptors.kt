/*
 * Holds the list adapter for the company profile screen. The adapter keeps a reference to the
 * caller's list of CompanyProfileLine, picks a logo or a text row from each line's type, and binds
 * it. Each text holder writes typing back into its bound line through its own watcher, so the
 * caller's list already holds the edits and needs no save step. setList and setEditing only change
 * fields and notify nothing, so rows show the change only once they are rebound.
 */
package au.com.aldafen.sharedliberaray

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.sharedliberaray.DataTypes.CompanyProfileLine
import au.com.aldafen.sharedliberaray.DataTypes.ProfileEntryType

object RecyclerAdaptors {

    /**
     * The lines of the company profile: the logo line shows the logo (or "Add logo") and asks for
     * an image when tapped; every other line is an editable text with a drag handle shown while
     * editing. Edits are written straight into the lines of the list.
     */
    class ProfileRecyclerAdaptor(context: Context, lines: ArrayList<CompanyProfileLine>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Kept for the dialog in deleteItem and for the "Add logo" string.
         */
        private val mContext = context
        /**
         * The caller's own list object, so removals here and edits typed into rows change that
         * list directly.
         */
        private var list = lines
        /**
         * Read only when a text row is bound; changing it alone does not show or hide any drag
         * handle.
         */
        private var editing = false
        /**
         * Does nothing until setImageSelection is called, so tapping the logo row before then has
         * no effect.
         */
        private var imageSelection: () -> Unit = {}

        fun setImageSelection(selection: () -> Unit) {
            imageSelection = selection
        }

        /**
         * Does not notify the RecyclerView; the caller must follow it with a notify call for the
         * new lines to appear.
         */
        fun setList(lines: ArrayList<CompanyProfileLine>) {
            list = lines
        }

        /**
         * Like setList, this needs a following notify before rows pick up the new handle
         * visibility.
         */
        fun setEditing(value: Boolean) {
            editing = value
        }

        /**
         * Used as the Cancel action, so a row whose view was moved or changed before the question
         * is rebound to its line.
         */
        private fun reset() {
            notifyDataSetChanged()
        }

        /** Asks before removing the line; cancelling only redraws the list. */
        fun deleteItem(index: Int) {
            // The trailing lambda is the OK action; Cancel and the back button both run reset.
            Dialogs().showOptionsBtn(
                mContext,
                mContext.getString(R.string.alert_title),
                mContext.getString(R.string.alert_remove),
                ::reset
            ) {
                // The index is taken when the question opens, so it must still point at the same
                // line when OK is tapped; removeAt throws IndexOutOfBoundsException if it no
                // longer fits.
                list.removeAt(index)
                notifyDataSetChanged()
            }
        }

        override fun getItemViewType(position: Int): Int {
            // LOGO lines get the image row; every other type, including free text lines, gets the
            // text row.
            return if (list[position].type == ProfileEntryType.LOGO) LOGO_VIEW else TEXT_VIEW
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == LOGO_VIEW) {
                LogoViewHolder(inflater.inflate(R.layout.profile_image_layout, parent, false))
            } else {
                TextViewHolder(inflater.inflate(R.layout.profile_text_layout, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only text rows receive the editing flag.
            when (holder) {
                is LogoViewHolder -> holder.bindItems(list[position])
                is TextViewHolder -> holder.bindItems(list[position], editing)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Inner so it can reach mContext and the current imageSelection callback.
         */
        inner class LogoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindItems(line: CompanyProfileLine) {
                val imageView: ImageView = itemView.findViewById(R.id.profile_logo)
                val imageText: TextView = itemView.findViewById(R.id.profile_logo_text)
                // Both checks must pass: a line with hasImage true but no bytes still shows "Add
                // logo".
                if (line.hasImage && line.imageBytes.isNotEmpty()) {
                    imageView.setImageBitmap(DbBitmapUtility.getImage(line.imageBytes))
                    imageView.visibility = View.VISIBLE
                    imageText.visibility = View.GONE
                } else {
                    // Clears the drawable so a recycled view does not keep showing an earlier
                    // logo.
                    imageView.setImageDrawable(null)
                    imageView.visibility = View.GONE
                    imageText.text = mContext.getString(R.string.shared_profile_add_logo)
                    imageText.visibility = View.VISIBLE
                }
                itemView.setOnClickListener { imageSelection() }
            }
        }

        /**
         * Not inner, so it holds no adapter reference; the editing flag comes in through
         * bindItems.
         */
        class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textEdit: EditText = itemView.findViewById(R.id.profile_text_edit)
            private val grab: ImageView = itemView.findViewById(R.id.profile_text_grab)
            /**
             * Null while the holder is unbound or while bindItems loads new text.
             */
            private var line: CompanyProfileLine? = null

            init {
                // One watcher per holder, writing to whichever line is bound now.
                textEdit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        line?.text = s.toString()
                    }
                })
            }

            fun bindItems(item: CompanyProfileLine, editing: Boolean) {
                // Detaches the old line first, because setText below fires the watcher; if the
                // holder moves from line A to line B without this, B's text would be written into
                // A.
                line = null
                textEdit.setText(item.text)
                line = item
                // Hint by line type; any type not listed, such as a free text line, gets the
                // general hint.
                textEdit.setHint(
                    when (item.type) {
                        ProfileEntryType.NAME -> R.string.shared_profile_hint_name
                        ProfileEntryType.EMAIL -> R.string.shared_profile_hint_email
                        ProfileEntryType.ADDRESS1 -> R.string.shared_profile_hint_address1
                        ProfileEntryType.ADDRESS2 -> R.string.shared_profile_hint_address2
                        ProfileEntryType.PHONE -> R.string.shared_profile_hint_phone
                        else -> R.string.shared_profile_hint_text
                    }
                )
                grab.visibility = if (editing) View.VISIBLE else View.GONE
            }
        }

        companion object {
            /**
             * View types returned by getItemViewType and matched in onCreateViewHolder.
             */
            private const val LOGO_VIEW = 0
            private const val TEXT_VIEW = 1
        }
    }
}
