/*
 * Supplies the three invoice tabs to a ViewPager: all, unpaid and paid. initAdaptor must run
 * before the pager asks for pages or updateAll is called, since the page fields are lateinit.
 * Every page reports its changes through updateAll, so each page reloads from InvoicesManager.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class InvoicesPagerAdaptor(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private lateinit var allInvoicesPage: InvoicesFragment
    private lateinit var unpaidInvoicesPage: UnPaidInvoicesFragment
    private lateinit var paidInvoicesPage: PaidInvoicesFragment

    fun initAdaptor() {
        // Each page calls back into updateAll, so a change on one tab refreshes all three.
        allInvoicesPage = InvoicesFragment { updateAll() }
        unpaidInvoicesPage = UnPaidInvoicesFragment { updateAll() }
        paidInvoicesPage = PaidInvoicesFragment { updateAll() }
    }

    fun updateAll() {
        // A page that has no view yet skips the refresh, since its update returns while its
        // adaptor is null.
        allInvoicesPage.update()
        unpaidInvoicesPage.update()
        paidInvoicesPage.update()
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> allInvoicesPage
            1 -> unpaidInvoicesPage
            else -> paidInvoicesPage
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(au.com.aldafen.sharedliberaray.R.string.ns_invoices_all)
            1 -> context.getString(au.com.aldafen.sharedliberaray.R.string.ns_invoices_unpaid)
            2 -> context.getString(au.com.aldafen.sharedliberaray.R.string.ns_invoices_paid)
            else -> super.getPageTitle(position)
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
