/*
 * Shows one InvoicesManager group at a time in a QuoteRecyclerAdaptor, filtered by the search
 * text. onCreateView wires the three filter buttons and the add button, then initList builds the
 * adaptor, adds the search watcher and does the first fill. Subclasses with their own layouts call
 * initList directly. Changes made to invoices go through changed, so the owner decides what to
 * refresh, while search and group switches call update directly.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.QuoteRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.itemType
import au.com.aldafen.quotemaker.databinding.FragmentInvoicesBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The invoices pager's first page. Its open, overdue and paid buttons switch among InvoicesManager's
 * groups 1 (unpaid, not yet due), 0 (unpaid and overdue) and 2 (paid); the unpaid and paid pages
 * extend it with a fixed group. changed is called after this page changes an invoice.
 */
open class InvoicesFragment(val changed: () -> Unit) : Fragment() {
    /**
     * Which manager group to show; subclasses set it in init, before any view exists, and only
     * this class's filter buttons change it later.
     */
    protected var group = 1
    private var search = ""
    /**
     * Null until initList runs, so an earlier update call, such as one from the pager before this
     * page has a view, does nothing.
     */
    private var adaptor: QuoteRecyclerAdaptor? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInvoicesBinding.inflate(inflater, container, false)
        val filters = mapOf(binding.invoiceOpenFilter to 1, binding.invoiceOverdueFilter to 0, binding.invoicePaidFilter to 2)
        // Each button starts selected only if its group matches the current one; a click sets
        // group, selects just that button and refreshes.
        filters.forEach { (button, buttonGroup) ->
            button.isSelected = buttonGroup == group
            button.setOnClickListener {
                group = buttonGroup
                filters.keys.forEach { it.isSelected = it == button }
                update()
            }
        }
        // Opens the editor with true and no invoice; on return changed lets the owner refresh
        // every page.
        binding.addNewInvoice.setOnClickListener { NewInvoiceActivity.start(requireContext(), true, null) { changed() } }
        initList(binding.recyclerView, binding.paystubsSearchEdit)
        return binding.root
    }

    protected fun initList(recycler: RecyclerView, searchEdit: EditText) {
        // Built with empty lists and filled by the update at the end of this method.
        val adaptor = QuoteRecyclerAdaptor(requireContext(), arrayListOf(), arrayListOf(), itemType.Invoices)
        adaptor.itemSelectAction = { NewInvoiceActivity.start(requireContext(), true, it) { changed() } }
        adaptor.itemOptionsAction = { invoice, index ->
            adaptor.showOptions({ InvoicesManager.getInstance().duplicate(requireContext(), invoice) { changed() } }) {
                adaptor.deleteItem(index) { changed() }
            }
        }
        // Stored so update can reach it; calling initList again replaces the adaptor that update
        // fills.
        this.adaptor = adaptor
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adaptor
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search = s.toString()
                update()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        update()
    }

    /** Shows the page's group again from InvoicesManager, as the search leaves it. */
    fun update() {
        val adaptor = adaptor ?: return
        val manager = InvoicesManager.getInstance()
        // Group 0 reads the manager's Open lists, group 1 the Due list with totalsUnpaid, and any
        // other value the Paid lists.
        when (group) {
            0 -> adaptor.updateList(manager.groupedInvoicesOpen, manager.totalsOpen, search)
            1 -> adaptor.updateList(manager.groupedInvoicesDue, manager.totalsUnpaid, search)
            else -> adaptor.updateList(manager.groupedInvoicesPaid, manager.totalsPaid, search)
        }
    }
}
