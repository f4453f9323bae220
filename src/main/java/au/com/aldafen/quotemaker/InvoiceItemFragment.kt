/*
 * Lists saved products from ItemsManager in a NewInvoiceItemsRecyclerAdaptor, filtered by a
 * lowercased search. Opening, adding and deleting each pass update as a callback, so the list is
 * rebuilt from ItemsManager after every change. update replaces the adaptor's list, calls
 * initSelections and then redraws.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.NewInvoiceItemsRecyclerAdaptor
import au.com.aldafen.quotemaker.databinding.FragmentInvoiceItemBinding
import au.com.aldafen.sharedliberaray.SwipeGestureLeft
import au.com.aldafen.sharedliberaray.models.Product

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The saved items. The search keeps those whose name or note holds it; a row opens the item, the
 * add button a new one, and a left swipe deletes it after asking.
 */
class InvoiceItemFragment : Fragment() {
    /**
     * Stored already lowercased, so update only has to lowercase the item fields.
     */
    private var search = ""
    private lateinit var adaptor: NewInvoiceItemsRecyclerAdaptor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInvoiceItemBinding.inflate(inflater, container, false)
        adaptor = NewInvoiceItemsRecyclerAdaptor(requireContext(), arrayListOf())
        adaptor.itemSelectAction = { InvoiceItemDetailActivity.start(requireContext(), it, false) { update() } }
        // Reached through the adaptor's delete; the row disappears only once ItemsManager.remove
        // calls back and update rebuilds the list.
        adaptor.itemDeleted = { ItemsManager.getInstance().remove(requireContext(), it.id) { update() } }
        binding.itemsListRecycler.layoutManager = LinearLayoutManager(context)
        binding.itemsListRecycler.adapter = adaptor
        ItemTouchHelper(object : SwipeGestureLeft(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only left swipes delete; the row's absolute position in the adaptor is what
                // deleteItem receives.
                if (direction == ItemTouchHelper.LEFT) adaptor.deleteItem(viewHolder.absoluteAdapterPosition)
            }
        }).attachToRecyclerView(binding.itemsListRecycler)
        binding.itemsListSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search = s.toString().lowercase()
                update()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // A blank Product with true for a new item, where the select path passes the chosen
        // product and false.
        binding.addNewItem.setOnClickListener { InvoiceItemDetailActivity.start(requireContext(), Product(), true) { update() } }
        update()
        return binding.root
    }

    private fun update() {
        // Builds a new ArrayList on each call, so the adaptor never holds ItemsManager's own list;
        // the search "bolt" keeps a name "Hex Bolt" or a note "Bolts extra".
        adaptor.list = ArrayList(ItemsManager.getInstance().items.filter {
            search == "" || it.name.lowercase().contains(search) || it.note.lowercase().contains(search)
        })
        // Runs after the list is replaced and before the redraw, so any selection state the
        // adaptor keeps is set up against the new rows.
        adaptor.initSelections()
        adaptor.notifyDataSetChanged()
    }
}
