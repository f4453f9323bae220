/*
 * Shows the header fields of a quote or invoice as editable rows, one per FiguresSetting, each
 * with a title field and a value field. figure_type sets each row's role: 0 is the number, 1 the
 * issue date, and 2, on invoices only, the due date. Other rows edit their own title and value.
 * Titles of these fixed rows are read from and written back to the shared SettingsManager quote or
 * invoice defaults. Their values go to invoice, with dates held as whole seconds. deleteItem keeps
 * rows 0 and 1 and asks before it removes any other row.
 */
package au.com.aldafen.quotemaker.controllers

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.R
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.dateToString
import au.com.aldafen.sharedliberaray.models.FiguresSetting
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.setMaxLength
import java.util.Calendar
import java.util.Date

/**
 * isInvoice chooses which default keys the fixed rows use and whether type 2 is a due date row. It
 * is read on every bind, so a change shows once the rows are rebound, for example after reset.
 */
class NewDetailsRecyclerAdaptor(context: Context, initInvoice: NewInvoices, initList: ArrayList<FiguresSetting>, initIsInvoice: Boolean): RecyclerView.Adapter<NewDetailsRecyclerAdaptor.ViewHolder>() {

    var list: ArrayList<FiguresSetting>
    var invoice: NewInvoices
    lateinit var updateTerms: () -> (Unit)
    lateinit var setDate: (Date) -> (Unit)
    /**
     * Every value edit calls this, and so do title edits on non-fixed rows, so it must be assigned
     * before any such text change or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var setChanged: () -> (Unit)
    /**
     * Used to read the date format setting, the app label and the alert string.
     */
    private var mContext: Context
    var isInvoice  = false

    init {
        list = initList
        invoice = initInvoice
        mContext = context
        isInvoice = initIsInvoice
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.details_layout, parent, false)
        return ViewHolder(view, this)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position])
    }
    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View, val adaptor: NewDetailsRecyclerAdaptor): RecyclerView.ViewHolder(itemView) {
        // The value field's own key listener, given back to rows that are not date rows
        private val textKeys = itemView.findViewById<EditText>(R.id.list_details_text).keyListener

        /**
         * Fills both fields, then attaches the watchers only after setText. Binding a row
         * therefore neither marks the invoice changed nor overwrites the defaults.
         */
        fun bindItems(item: FiguresSetting) {


            val item_title= itemView.findViewById<EditText>(R.id.list_details_ttl)
            // A recycled row first drops the watcher of the item it showed before, so the setText
            // below writes nothing into that item.
            (item_title.tag as? TextWatcher)?.let { item_title.removeTextChangedListener(it) }
            item_title.setMaxLength(20)

            // On quotes, type 2 falls to the else branch and uses item.title, because only the
            // invoice branch maps 2 to the due date key.
            if (! adaptor.isInvoice) {
                when (item.figure_type) {
                    0 -> {
                        item_title.setText(
                            SettingsManager.getInstance().quoteDefaults.quote["Quote No"]
                        )
                    }
                    1 -> {
                        item_title.setText(
                            SettingsManager.getInstance().quoteDefaults.quote["Quote date"]
                        )
                    }

                    else -> {
                        item_title.setText(
                            item.title
                        )
                    }
                }
            }
            else {
                when (item.figure_type) {
                    0 -> {
                        item_title.setText(
                            SettingsManager.getInstance().quoteDefaults.invoice["Invoice No"]
                        )
                    }
                    1 -> {
                        item_title.setText(
                            SettingsManager.getInstance().quoteDefaults.invoice["Invoice date"]
                        )
                    }
                    2 -> {
                        item_title.setText(
                            SettingsManager.getInstance().quoteDefaults.invoice["Due date"]
                        )
                    }

                    else -> {
                        item_title.setText(
                            item.title
                        )
                    }
                }
            }
            // Fixed rows write their title into the shared defaults object, not into this invoice,
            // so a new label is what later binds read. Each watcher acts on the item captured at
            // bind time.
            item_title.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (! adaptor.isInvoice) {
                        when (item.figure_type) {
                            0 -> SettingsManager.getInstance().quoteDefaults.quote.set(
                                    "Quote No",
                                    s.toString()
                            )
                            1 -> SettingsManager.getInstance().quoteDefaults.quote.set(
                                    "Quote date",
                                    s.toString()
                            )
                            else -> {
                                item.title = s.toString()
                                adaptor.setChanged()
                            }
                        }
                    } else {
                        when (item.figure_type) {
                            0 -> SettingsManager.getInstance().quoteDefaults.invoice.set(
                                    "Invoice No",
                                    s.toString()
                            )
                            1 -> SettingsManager.getInstance().quoteDefaults.invoice.set(
                                    "Invoice date",
                                    s.toString()
                            )
                            2 -> SettingsManager.getInstance().quoteDefaults.invoice.set(
                                    "Due date",
                                    s.toString()
                            )
                            else -> {
                                item.title = s.toString()
                                adaptor.setChanged()
                            }
                        }
                    }
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Do nothing
                }
            }.also { item_title.tag = it })

            val item_text= itemView.findViewById<EditText>(R.id.list_details_text)
            // Caps the value at 30 characters and the title above at 20.
            item_text.setMaxLength(30)
            (item_text.tag as? TextWatcher)?.let { item_text.removeTextChangedListener(it) }
            // Typed, with no date picker, unless the row is a date row below
            item_text.keyListener = textKeys
            // Drops a date picker listener that a date row bound earlier to this holder may have
            // left.
            item_text.setOnClickListener(null)

            if (item.figure_type == 0) {
                item_text.setText(adaptor.invoice.number)
            }
            else if (item.figure_type==1) {
                // invoice.date is in seconds, and Date takes milliseconds. For example, 86400
                // becomes 86,400,000 ms, one day after the epoch.
                item_text.setText(
                    dateToString(
                        (Date(adaptor.invoice.date * 1000)),
                        SettingsModel(adaptor.mContext).dateFormat
                    )
                )
                // With no key listener the text can't be typed, so the date changes only through
                // the picker. Clickable and focusable keep taps reaching the listener.
                item_text.keyListener = null
                item_text.isClickable = true
                item_text.isFocusable = true
                item_text.setOnClickListener {

                    // The calendar starts at the stored date. The dialog opens on it, and the time
                    // of day survives because only year, month and day are replaced.
                    val c = Calendar.getInstance()
                    val date = Date(adaptor.invoice.date*1000)
                    c.time = date
                    var year = c.get(Calendar.YEAR)
                    // Calendar.MONTH counts from 0, as DatePickerDialog's month does, so it is
                    // passed on unchanged.
                    var month = c.get(Calendar.MONTH)
                    var day = c.get(Calendar.DAY_OF_MONTH)

                    val picker =
                        DatePickerDialog(itemView.context,
                            { view, year, monthOfYear, dayOfMonth ->
                                c.set(Calendar.YEAR,year)
                                c.set(Calendar.MONTH, monthOfYear)
                                c.set(Calendar.DAY_OF_MONTH,dayOfMonth)
                                // This setText fires the value watcher, so item.value gets the
                                // formatted text and setChanged runs before invoice.date is
                                // assigned on the next statement.
                                item_text.setText(
                                    dateToString(c.time,SettingsModel(adaptor.mContext).dateFormat)
                                )
                                // Converts milliseconds back to seconds, dropping the remainder.
                                // For example, 86,400,500 ms is stored as 86400.
                                adaptor.invoice.date = c.time.time / 1000

                            }, year, month, day
                        )
                    picker.show()

                }
            }
            else if (item.figure_type==2 && adaptor.isInvoice) {
                // A null dueDate is treated as 0, so the field and the picker both start at the
                // epoch.
                item_text.setText(
                    dateToString(
                        (Date((adaptor.invoice.dueDate ?: 0L) * 1000)),
                        SettingsModel(adaptor.mContext).dateFormat
                    )
                )
                item_text.keyListener = null
                item_text.isClickable = true
                item_text.isFocusable = true
                item_text.setOnClickListener {

                    val c = Calendar.getInstance()
                    val date = Date((adaptor.invoice.dueDate ?: 0L)*1000)
                    c.time = date
                    var year = c.get(Calendar.YEAR)
                    var month = c.get(Calendar.MONTH)
                    var day = c.get(Calendar.DAY_OF_MONTH)

                    val picker =
                        DatePickerDialog(itemView.context,
                            { view, year, monthOfYear, dayOfMonth ->
                                c.set(Calendar.YEAR,year)
                                c.set(Calendar.MONTH, monthOfYear)
                                c.set(Calendar.DAY_OF_MONTH,dayOfMonth)
                                item_text.setText(
                                    dateToString(c.time,SettingsModel(adaptor.mContext).dateFormat)
                                )
                                // Same seconds conversion as the issue date: milliseconds divided
                                // by 1000.
                                adaptor.invoice.dueDate = c.time.time / 1000

                            }, year, month, day
                        )
                    picker.show()

                }
            }
            else {
                // Any other type, including type 2 on a quote, shows its own stored value.
                item_text.setText(item.value)
            }

            // The number row edits the invoice number; every other row stores its text as the item value
            item_text.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (item.figure_type == 0) {
                        adaptor.invoice.number = s.toString()
                    } else {
                        item.value = s.toString()
                    }
                    // This runs on every value edit, including the text set after a date is
                    // picked.
                    adaptor.setChanged()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Do nothing
                }
            }.also { item_text.tag = it })


        }

    }

    /**
     * Rebinds every row from list and invoice, so each field shows the current data again.
     */
    internal fun reset()  {
        notifyDataSetChanged()
    }

    /**
     * Rows of type 0 or 1 are never removed; the list is only redrawn. index must be a valid
     * position in list, or list[index] throws IndexOutOfBoundsException.
     */
    fun deleteItem(index: Int) {
        if ((list[index].figure_type == 0) || (list[index].figure_type == 1)) {
            reset()
        }
        else {
            // The confirmation dialog is titled with the app's display label.
            val alertTitle = mContext.applicationInfo
                .loadLabel(mContext.packageManager).toString()

            val dialog = Dialogs()
            // One option only redraws the list. The other removes the item at the index given when
            // the dialog was shown, then redraws.
            dialog.showOptionsBtn(
                mContext,
                alertTitle,
                mContext.getString(R.string.alert_remove),
                ::reset,
                { list.removeAt(index); notifyDataSetChanged() }
            )
        }

    }
}
