/*
 * Shows the invoices as a tabbed pager: onCreateView inflates the layout, attaches an
 * InvoicesPagerAdaptor built on the child fragment manager, links the tab layout to the pager, and
 * makes the add button open a new invoice screen.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import au.com.aldafen.quotemaker.databinding.FragmentAllInvoicesBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The invoices, on InvoicesPagerAdaptor's three tabs; the add button opens a new invoice.
 */
class AllInvoicesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAllInvoicesBinding.inflate(inflater, container, false)
        val pages = InvoicesPagerAdaptor(childFragmentManager, requireContext())
        pages.initAdaptor()
        binding.invoicesViewPager.adapter = pages
        // Must follow the adapter assignment, since the tab layout builds its tabs from the
        // pager's current adapter.
        binding.invoicesTabLayout.setupWithViewPager(binding.invoicesViewPager)
        // The completion given to start calls updateAll on this same adaptor instance.
        binding.addPaystub.setOnClickListener { NewInvoiceActivity.start(requireContext(), true, null) { pages.updateAll() } }
        return binding.root
    }
}
