/*
 * Lists quotes from QuotesManager in a QuoteRecyclerAdaptor. Selecting, duplicating, deleting,
 * adding and searching all end in update. update hands the manager's grouped quotes, their totals
 * and the current search to the adaptor, which filters and redraws them.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.aldafen.quotemaker.controllers.QuoteRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.itemType
import au.com.aldafen.quotemaker.databinding.FragmentEstimateBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The quotes, grouped by day with their totals. A row opens the quote in the editor and its options
 * button offers Duplicate and Delete; the add button opens a new quote.
 */
class EstimateFragment : Fragment() {
    /**
     * Raw search text as typed, case included; updateList receives it on every refresh.
     */
    private var search = ""
    private lateinit var adaptor: QuoteRecyclerAdaptor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEstimateBinding.inflate(inflater, container, false)
        adaptor = QuoteRecyclerAdaptor(requireContext(), arrayListOf(), arrayListOf(), itemType.Quotes)
        // Passes false where InvoicesFragment passes true for the same editor, together with the
        // chosen quote; the callback refreshes this list.
        adaptor.itemSelectAction = { NewInvoiceActivity.start(requireContext(), false, it) { update() } }
        adaptor.itemOptionsAction = { quote, index ->
            adaptor.showOptions({ QuotesManager.getInstance().duplicate(requireContext(), quote) { update() } }) {
                adaptor.deleteItem(index) { update() }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adaptor
        binding.paystubsSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search = s.toString()
                update()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.addPaystub.setOnClickListener { NewInvoiceActivity.start(requireContext(), false, null) { update() } }
        // Fills the list once as the view is made, since the adaptor starts with two empty lists.
        update()
        return binding.root
    }

    private fun update() {
        adaptor.updateList(QuotesManager.getInstance().groupedInvoices, QuotesManager.getInstance().qTotals, search)
    }
}
