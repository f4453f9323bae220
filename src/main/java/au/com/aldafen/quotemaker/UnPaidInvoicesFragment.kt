/*
 * Inflates its own layout and hands its recycler view and search field to initList, which it
 * inherits from InvoicesFragment and which sets up the page. changed is passed unchanged to the
 * parent constructor.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.aldafen.quotemaker.databinding.FragmentUnpaidInvoicesBinding

/**
 * The invoices pager's unpaid page: InvoicesManager's group 1, unpaid and not yet due.
 */
class UnPaidInvoicesFragment(changed: () -> Unit) : InvoicesFragment(changed) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUnpaidInvoicesBinding.inflate(inflater, container, false)
        initList(binding.recyclerView, binding.paystubsSearchEdit)
        return binding.root
    }
}
