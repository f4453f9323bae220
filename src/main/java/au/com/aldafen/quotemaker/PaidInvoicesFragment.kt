/*
 * A page fixed to the paid group, built from its own layout without filter or add buttons and
 * filled through the base class's initList.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.aldafen.quotemaker.databinding.FragmentPaidInvoicesBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The invoices pager's paid page: InvoicesManager's group 2.
 */
class PaidInvoicesFragment(changed: () -> Unit) : InvoicesFragment(changed) {
    init {
        // Set in init so the base update shows group 2 from the first fill in initList.
        group = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPaidInvoicesBinding.inflate(inflater, container, false)
        initList(binding.recyclerView, binding.paystubsSearchEdit)
        return binding.root
    }
}
