/*
 * Shows an invoice's or quote's summary figures as RecyclerView rows, one row per FiguresSetting
 * in list, with figure_type 0 to 7 picking subtotal, shipping, tax 1, tax 2, discount, total, paid
 * or balance due. Each bind recomputes every amount from the shared invoice's products, tax rates,
 * shipping, discount and paid. It then chooses the row label from the invoice or quote defaults by
 * isInvoice and wires the row's taps. The checkmark flips a row's visibility and saves it through
 * SettingsModel. Tapping the label or the amount opens EditFigureActivity, whose result writes
 * back into the invoice and defaults and then calls update and setChanged.
 */
package au.com.aldafen.quotemaker.controllers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.aldafen.sharedliberaray.EditFigureActivity
import au.com.aldafen.sharedliberaray.R
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.models.FiguresSetting
import au.com.aldafen.sharedliberaray.models.NewInvoices
import au.com.aldafen.sharedliberaray.setDecimalRegex

/**
 * The adapter and every ViewHolder read the same invoice, list, isInvoice and editing fields at
 * bind time. An edit made from one row therefore changes what all later binds of any row compute
 * and show.
 */
class NewInvoiceFiguresRecyclerAdaptor(context: Context, initInvoice: NewInvoices, initList: ArrayList<FiguresSetting>, initIsInvoice:Boolean) :
    RecyclerView.Adapter<NewInvoiceFiguresRecyclerAdaptor.ViewHolder>() {

    /**
     * Kept as a nullable reference to the constructor's context. Rows take their context from
     * their own views instead.
     */
    private var mContext: Context? = context
    /**
     * Backing rows: getItemCount returns its size and position indexes it directly. After changing
     * its contents or replacing it, call a notify method so rows are rebound.
     */
    var list: ArrayList<FiguresSetting> = initList
    /**
     * Source of every computed amount and tax label, and the object that editor results write
     * shipping, discount, paid and tax names into.
     */
    var invoice: NewInvoices = initInvoice
    /**
     * True selects the invoice defaults map for labels, which has entries for types 6 and 7. False
     * selects the quote map, where types 6 and 7 get an empty label.
     */
    var isInvoice: Boolean = initIsInvoice
    /**
     * While true, hidden rows are shown too, along with the grab handle and checkmark. Changing it
     * takes effect only when rows are rebound.
     */
    var editing: Boolean = false

    /**
     * Called after every accepted edit, once update has run. It is lateinit, so it must be
     * assigned before an editor result arrives, or the callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setChanged: () -> Unit

    /**
     * Rebinds every row, which recomputes all amounts from the current invoice.
     */
    private fun reset() {
        notifyDataSetChanged()
    }
    /**
     * Only asks for a full rebind. The list is not changed here, so a caller must remove the entry
     * before calling this for the row to disappear.
     */
    fun deleteItem(index: Int) {
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The holder keeps this
     * adapter so that binding reads its current state.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewInvoiceFiguresRecyclerAdaptor.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.invoice_figures_layout, parent, false)
        return NewInvoiceFiguresRecyclerAdaptor.ViewHolder(v, this)
    }

    /**
     * A recycled view is fully reset on each bind: visibility, texts, icons and click listeners
     * are all set again.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItems(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Receives the row's absolute adapter position after an edit is applied, before setChanged. It
     * is lateinit with the same must-assign rule as setChanged.
     */
    lateinit var update: (idx: Int) -> Unit

    /**
     * Holds a reference to the adapter rather than copies of its fields, so each bind and each tap
     * sees the adapter's current invoice, mode and editing flag.
     */
    class ViewHolder(itemView: View, private val adaptor: NewInvoiceFiguresRecyclerAdaptor) :
        RecyclerView.ViewHolder(itemView){

        /**
         * Runs on every bind. It sets the label, applies the visibility rule, recomputes all
         * amounts from the invoice's products, fills both value views, and installs the checkmark,
         * amount and label tap handlers.
         */
        fun bindItems(item: FiguresSetting) {
            itemView.let { view ->
                val description = view.findViewById<TextView>(R.id.figures_item_description)
                // A key missing from the defaults map, a null tax name or a type outside 0 to 7
                // all give an empty label. Tax labels come from the invoice in both modes.
                val value = if(adaptor.isInvoice){
                    when(item.figure_type){
                        0 ->  SettingsManager.getInstance().quoteDefaults.invoice["Subtotal"] ?: ""
                        1 ->  SettingsManager.getInstance().quoteDefaults.invoice["Shipping"] ?: ""
                        2 ->  adaptor.invoice.tax1Name ?: ""
                        3 ->  adaptor.invoice.tax2Name ?: ""
                        4 ->  SettingsManager.getInstance().quoteDefaults.invoice["Discount"] ?: ""
                        5 ->  SettingsManager.getInstance().quoteDefaults.invoice["Total"] ?: ""
                        6 ->  SettingsManager.getInstance().quoteDefaults.invoice["Paid"] ?: ""
                        7 ->  SettingsManager.getInstance().quoteDefaults.invoice["Balance due"] ?: ""
                        else -> ""
                    }
                }else{
                    when(item.figure_type){
                        0 ->  SettingsManager.getInstance().quoteDefaults.quote["Subtotal"] ?: ""
                        1 ->  SettingsManager.getInstance().quoteDefaults.quote["Shipping"] ?: ""
                        2 ->  adaptor.invoice.tax1Name ?: ""
                        3 ->  adaptor.invoice.tax2Name ?: ""
                        4 ->  SettingsManager.getInstance().quoteDefaults.quote["Discount"] ?: ""
                        5 ->  SettingsManager.getInstance().quoteDefaults.quote["Total"] ?: ""
                        else -> ""
                    }
                }
                description.text = value
                // A row is laid out if its own flag is on or the list is in editing mode, so
                // editing mode shows every row, including hidden ones.
                if (item.figure_visibility || adaptor.editing) {
                    view.visibility = View.VISIBLE
                    // Hidden rows get 0×0 params so a GONE row takes no space in the list.
                    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    view.visibility = View.GONE
                    // Setting visibility to GONE alone is not enough here; the zero size also
                    // keeps the hidden row from taking space.
                    view.layoutParams = RecyclerView.LayoutParams(0, 0)
                }

                val subtotalTextView = view.findViewById<EditText>(R.id.list_figure_value)
                // The decimal rule is installed and then keyListener is cleared, so this field
                // can't be typed into directly. Amounts change only through the editor.
                subtotalTextView.setDecimalRegex()
                subtotalTextView.keyListener = null
                val grabFieldView = view.findViewById<ImageView>(R.id.ns_grab_figures)
                // The drag handle and the checkmark appear only in editing mode.
                grabFieldView.visibility = if (adaptor.editing) View.VISIBLE else View.GONE
                val checkmarkView = view.findViewById<ImageView>(R.id.figures_item_checkmark)
                // Installed again on every bind, replacing the listener from the view's previous
                // item, so it always toggles the item now bound. The tap doesn't change the row's
                // visibility or size; that follows on the next bind.
                checkmarkView.setOnClickListener {
                    // The flag on the shared FiguresSetting is flipped first, and that value is
                    // what gets saved. For example, an off Discount row becomes on and
                    // showDiscount is set to true.
                    item.figure_visibility = !item.figure_visibility
                    when (item.figure_type) {
                        // A new SettingsModel is created with the row's context for each save.
                        // Types outside 0 to 7 flip the item's flag but save nothing.
                        0 -> SettingsModel(view.context).showSubtotal = item.figure_visibility
                        1 -> SettingsModel(view.context).showShipping= item.figure_visibility
                        2 -> SettingsModel(view.context).showTax1 = item.figure_visibility
                        3 -> SettingsModel(view.context).showTax2 = item.figure_visibility
                        4 -> SettingsModel(view.context).showDiscount = item.figure_visibility
                        5 -> SettingsModel(view.context).showTotal = item.figure_visibility
                        6 -> SettingsModel(view.context).showPaid = item.figure_visibility
                        7 -> SettingsModel(view.context).showBalanceDue = item.figure_visibility
                    }
                    checkmarkView.setImageResource(if (item.figure_visibility) R.drawable.check_mark_green1 else R.drawable.emptycircle)
                }
                // Set on bind as well as on tap, so a recycled view never keeps the previous
                // item's icon.
                checkmarkView.setImageResource(if (item.figure_visibility) R.drawable.check_mark_green1 else R.drawable.emptycircle)
                checkmarkView.visibility = if (adaptor.editing) View.VISIBLE else View.GONE

                // Recomputed for each row from all products, so every row of one list works from
                // the same totals at bind time.
                var subtotal = 0f
                var applicableForTax = 0f
                // map is used only to walk the products; the list it returns is not kept. Each
                // product adds price × quantity to subtotal, and also to applicableForTax when
                // taxable.
                adaptor.invoice.products.map {
                    subtotal += it.price * it.quantity
                    applicableForTax += if(it.taxable) it.price * it.quantity else 0f
                }
                // Both taxes apply to the taxable base only, with the percentages as whole
                // numbers. For example, a base of 20 at 10 gives 2.
                val taxValue1 = applicableForTax*adaptor.invoice.tax1Percentage/ 100
                // totalBeforeTax2 includes shipping, minus discount, plus tax1. The row for type 0
                // shows the raw product subtotal instead.
                val totalBeforeTax2 = subtotal+adaptor.invoice.shippingValue-adaptor.invoice.discount + taxValue1
                // Computed from the same taxable base as tax 1, not from a total that already
                // includes tax 1. For example, 20 at 5 gives 1.
                val taxValue2 = applicableForTax*adaptor.invoice.tax2Percentage/ 100

                // taxValue2 counts toward the total only if the invoice's figures_settings has a
                // type-3 entry, while taxValue1 is always in totalBeforeTax2. For example, products
                // 2×10 taxable and 1×5 untaxed give subtotal 25 and applicableForTax 20. With tax1
                // 10%, shipping 3 and discount 1, totalBeforeTax2 = 25+3-1+2 = 29. With tax2 5% the
                // total is 30, and paid 10 leaves a balance of 20.
                val total = totalBeforeTax2+(if(adaptor.invoice.figures_settings.any{it.figure_type == 3}) taxValue2 else 0f)

                // The editable field and the view below get the same formatted amount. Type 7
                // subtracts paid from total, with a null paid read as 0. For example, a total of
                // 30 with paid null shows 30.
                subtotalTextView.setText(
                    when (item.figure_type) {
                        0 -> toFormatStringWithCurrency1(subtotal, view.context)
                        1 -> toFormatStringWithCurrency1(adaptor.invoice.shippingValue, view.context)
                        2 -> toFormatStringWithCurrency1(taxValue1, view.context)
                        3 -> toFormatStringWithCurrency1(taxValue2, view.context)
                        4 -> toFormatStringWithCurrency1(adaptor.invoice.discount, view.context)
                        5 -> toFormatStringWithCurrency1(total, view.context)
                        6 -> toFormatStringWithCurrency1(adaptor.invoice.paid ?: 0f, view.context)
                        7 -> toFormatStringWithCurrency1(total - (adaptor.invoice.paid ?: 0f), view.context)
                        else -> ""

                    }
                )

                // This view, unlike the EditText above, is refreshed at once by the editor
                // callback.
                val subtotalView = view.findViewById<TextView>(R.id.list_figure_value_view)
               subtotalView.text =
                    when (item.figure_type) {
                        0 -> toFormatStringWithCurrency1(subtotal, view.context)
                        1 -> toFormatStringWithCurrency1(adaptor.invoice.shippingValue, view.context)
                        2 -> toFormatStringWithCurrency1(taxValue1, view.context)
                        3 -> toFormatStringWithCurrency1(taxValue2, view.context)
                        4 -> toFormatStringWithCurrency1(adaptor.invoice.discount, view.context)
                        5 -> toFormatStringWithCurrency1(total, view.context)
                        6 -> toFormatStringWithCurrency1(adaptor.invoice.paid ?: 0f, view.context)
                        7 -> toFormatStringWithCurrency1(total - (adaptor.invoice.paid ?: 0f), view.context)
                        else -> ""

                    }
                // When the editor closes it writes the amount into this view and not into the
                // EditText. For types other than 1, 4 and 6 the next bind overwrites it with the
                // recomputed figure.
                subtotalView.setOnClickListener{
                    // text is used only when isInvoice is false. In invoice mode the label handed
                    // to the editor comes from the invoice map below.
                    val text = if(adaptor.isInvoice) {
                        when (item.figure_type) {
                            0 -> SettingsManager.getInstance().quoteDefaults.quote["Subtotal"] ?: ""
                            1 -> SettingsManager.getInstance().quoteDefaults.quote["Shipping"] ?: ""
                            2 -> adaptor.invoice.tax1Name ?: ""
                            3 -> adaptor.invoice.tax2Name ?: ""
                            4 -> SettingsManager.getInstance().quoteDefaults.quote["Discount"] ?: ""
                            5 -> SettingsManager.getInstance().quoteDefaults.quote["Total"] ?: ""
                            else -> ""
                        }
                    }else {
                        when (item.figure_type) {
                            0 -> SettingsManager.getInstance().quoteDefaults.quote["Subtotal"] ?: ""
                            1 -> SettingsManager.getInstance().quoteDefaults.quote["Shipping"] ?: ""
                            2 -> adaptor.invoice.tax1Name ?: ""
                            3 -> adaptor.invoice.tax2Name ?: ""
                            4 -> SettingsManager.getInstance().quoteDefaults.quote["Discount"] ?: ""
                            5 -> SettingsManager.getInstance().quoteDefaults.quote["Total"] ?: ""
                            else -> ""
                        }
                    }

                    val figure = if(adaptor.isInvoice){
                        when(item.figure_type){
                            0 ->  SettingsManager.getInstance().quoteDefaults.invoice["Subtotal"] ?: ""
                            1 ->  SettingsManager.getInstance().quoteDefaults.invoice["Shipping"] ?: ""
                            2 ->  adaptor.invoice.tax1Name ?: ""
                            3 ->  adaptor.invoice.tax2Name ?: ""
                            4 ->  SettingsManager.getInstance().quoteDefaults.invoice["Discount"] ?: ""
                            5 ->  SettingsManager.getInstance().quoteDefaults.invoice["Total"] ?: ""
                            6 ->  SettingsManager.getInstance().quoteDefaults.invoice["Paid"] ?: ""
                            7 ->  SettingsManager.getInstance().quoteDefaults.invoice["Balance due"] ?: ""
                            else -> ""
                        }
                    }else text

                    // These are the amounts the row shows, widened to Double for the editor. Types
                    // outside 0 to 7 open the editor with 0.
                    val defaultValue = when (item.figure_type) {
                        0 -> subtotal
                        1 -> adaptor.invoice.shippingValue
                        2 -> taxValue1
                        3 -> taxValue2
                        4 -> adaptor.invoice.discount
                        5 -> total
                        6 -> adaptor.invoice.paid ?: 0f
                        7 -> total - (adaptor.invoice.paid ?: 0f)
                        else -> 0f
                    }

                    // On return, the edited label is written to the defaults map for the current
                    // mode, or to the invoice's tax names for types 2 and 3. The returned amount
                    // is stored for types 1, 4 and 6, as the invoice's shipping, discount and
                    // paid. Otherwise it only updates the shown text.
                    EditFigureActivity.start(view.context, figure, defaultValue.toDouble(), false, item.figure_type){ text1: String, value: Double ->
                        if(!adaptor.isInvoice) {
                            // Quote mode has no keys for types 6 and 7, so their labels are never
                            // saved here. Types 2 and 3 rename the invoice's taxes in either mode.
                            when (item.figure_type) {
                                0 -> SettingsManager.getInstance().quoteDefaults.quote["Subtotal"] = text1
                                1 -> SettingsManager.getInstance().quoteDefaults.quote["Shipping"] = text1
                                2 -> adaptor.invoice.tax1Name = text1
                                3 -> adaptor.invoice.tax2Name = text1
                                4 -> SettingsManager.getInstance().quoteDefaults.quote["Discount"] = text1
                                5 -> SettingsManager.getInstance().quoteDefaults.quote["Total"] = text1
                            }
                        }else {
                            when (item.figure_type) {
                                0 -> SettingsManager.getInstance().quoteDefaults.invoice["Subtotal"] = text1
                                1 -> SettingsManager.getInstance().quoteDefaults.invoice["Shipping"] = text1
                                2 -> adaptor.invoice.tax1Name = text1
                                3 -> adaptor.invoice.tax2Name = text1
                                4 -> SettingsManager.getInstance().quoteDefaults.invoice["Discount"] = text1
                                5 -> SettingsManager.getInstance().quoteDefaults.invoice["Total"] = text1
                                6 -> SettingsManager.getInstance().quoteDefaults.invoice["Paid"] = text1
                                7 -> SettingsManager.getInstance().quoteDefaults.invoice["Balance due"] = text1
                            }
                        }
                        // The label and amount update in place without a rebind. Other rows, such
                        // as total and balance, keep their old amounts until something rebinds
                        // them.
                        description.text = text1
                        subtotalView.text = toFormatStringWithCurrency1(value, view.context)
                        // The amount is stored before update, so any recalculation triggered there
                        // sees it.
                        when (item.figure_type) {
                            // Converting the Double back to Float can drop precision beyond
                            // Float's range of digits.
                            1 -> adaptor.invoice.shippingValue = value.toFloat()
                            4 -> adaptor.invoice.discount = value.toFloat()
                            6 -> adaptor.invoice.paid = value.toFloat()
                        }
                        // If the holder has been unbound by the time the editor returns,
                        // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1), and that value
                        // is passed to update.
                        adaptor.update(absoluteAdapterPosition)
                        adaptor.setChanged()
                    }
                }
                // Also re-installed on each bind and built from the same values as the amount tap.
                // The label and the amount open the same editor.
                description.setOnClickListener(){
                    val text = if(adaptor.isInvoice) {
                        when (item.figure_type) {
                            0 -> SettingsManager.getInstance().quoteDefaults.quote["Subtotal"] ?: ""
                            1 -> SettingsManager.getInstance().quoteDefaults.quote["Shipping"] ?: ""
                            2 -> adaptor.invoice.tax1Name ?: ""
                            3 -> adaptor.invoice.tax2Name ?: ""
                            4 -> SettingsManager.getInstance().quoteDefaults.quote["Discount"] ?: ""
                            5 -> SettingsManager.getInstance().quoteDefaults.quote["Total"] ?: ""
                            else -> ""
                        }
                    }else {
                        when (item.figure_type) {
                            0 -> SettingsManager.getInstance().quoteDefaults.quote["Subtotal"] ?: ""
                            1 -> SettingsManager.getInstance().quoteDefaults.quote["Shipping"] ?: ""
                            2 -> adaptor.invoice.tax1Name ?: ""
                            3 -> adaptor.invoice.tax2Name ?: ""
                            4 -> SettingsManager.getInstance().quoteDefaults.quote["Discount"] ?: ""
                            5 -> SettingsManager.getInstance().quoteDefaults.quote["Total"] ?: ""
                            else -> ""
                        }
                    }

                    val figure = if(adaptor.isInvoice){
                        when(item.figure_type){
                            0 ->  SettingsManager.getInstance().quoteDefaults.invoice["Subtotal"] ?: ""
                            1 ->  SettingsManager.getInstance().quoteDefaults.invoice["Shipping"] ?: ""
                            2 ->  adaptor.invoice.tax1Name ?: ""
                            3 ->  adaptor.invoice.tax2Name ?: ""
                            4 ->  SettingsManager.getInstance().quoteDefaults.invoice["Discount"] ?: ""
                            5 ->  SettingsManager.getInstance().quoteDefaults.invoice["Total"] ?: ""
                            6 ->  SettingsManager.getInstance().quoteDefaults.invoice["Paid"] ?: ""
                            7 ->  SettingsManager.getInstance().quoteDefaults.invoice["Balance due"] ?: ""
                            else -> ""
                        }
                    }else text

                    val defaultValue = when (item.figure_type) {
                        0 -> subtotal
                        1 -> adaptor.invoice.shippingValue
                        2 -> taxValue1
                        3 -> taxValue2
                        4 -> adaptor.invoice.discount
                        5 -> total
                        6 -> adaptor.invoice.paid ?: 0f
                        7 -> total - (adaptor.invoice.paid ?: 0f)
                        else -> 0f
                    }

                    // This opens the same editor as tapping the amount, and its result is kept the
                    // same way.
                    EditFigureActivity.start(view.context, figure, defaultValue.toDouble(), false, item.figure_type){ text1: String, value: Double ->
                        if(!adaptor.isInvoice) {
                            // Same label write-back as the amount-tap callback: quote keys exist
                            // only for types 0 to 5, while tax names go to the invoice.
                            when (item.figure_type) {
                                0 -> SettingsManager.getInstance().quoteDefaults.quote["Subtotal"] = text1
                                1 -> SettingsManager.getInstance().quoteDefaults.quote["Shipping"] = text1
                                2 -> adaptor.invoice.tax1Name = text1
                                3 -> adaptor.invoice.tax2Name = text1
                                4 -> SettingsManager.getInstance().quoteDefaults.quote["Discount"] = text1
                                5 -> SettingsManager.getInstance().quoteDefaults.quote["Total"] = text1
                            }
                        }else {
                            when (item.figure_type) {
                                0 -> SettingsManager.getInstance().quoteDefaults.invoice["Subtotal"] = text1
                                1 -> SettingsManager.getInstance().quoteDefaults.invoice["Shipping"] = text1
                                2 -> adaptor.invoice.tax1Name = text1
                                3 -> adaptor.invoice.tax2Name = text1
                                4 -> SettingsManager.getInstance().quoteDefaults.invoice["Discount"] = text1
                                5 -> SettingsManager.getInstance().quoteDefaults.invoice["Total"] = text1
                                6 -> SettingsManager.getInstance().quoteDefaults.invoice["Paid"] = text1
                                7 -> SettingsManager.getInstance().quoteDefaults.invoice["Balance due"] = text1
                            }
                        }
                        description.text = text1
                        subtotalView.text = toFormatStringWithCurrency1(value, view.context)
                        // The amount is kept only for shipping, discount and paid; the other types
                        // are recomputed from products on the next bind.
                        when (item.figure_type) {
                            1 -> adaptor.invoice.shippingValue = value.toFloat()
                            4 -> adaptor.invoice.discount = value.toFloat()
                            6 -> adaptor.invoice.paid = value.toFloat()
                        }
                        // Runs update and then setChanged, in the same order as the amount-tap
                        // path, so both lambdas must be assigned.
                        adaptor.update(absoluteAdapterPosition)
                        adaptor.setChanged()
                    }
                }
                // Uses the same rule as the branch above, leaving in place the layout params that
                // branch set.
                view.visibility = if(adaptor.editing || item.figure_visibility) View.VISIBLE else View.GONE
            }
        }
    }
}
