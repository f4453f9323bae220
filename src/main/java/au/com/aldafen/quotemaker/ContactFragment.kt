/*
 * Shows CustomersManager's companies in a list filtered by a lowercase search string. Every change
 * ends in update(), which rebuilds the adaptor's list from the manager and redraws it: a typed
 * search, a contact saved through NewContact, or a deletion. The adaptor is created first because
 * the swipe handler, the text watcher and update() all use it.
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
import au.com.aldafen.quotemaker.controllers.ClientRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.quotemaker.databinding.FragmentContactBinding
import au.com.aldafen.sharedliberaray.SwipeGestureLeft
import au.com.aldafen.sharedliberaray.models.Client

/**
 * The clients. The search keeps those whose company or last name holds it; a row opens the client,
 * the add button a new one, and a left swipe deletes it after asking.
 */
class ContactFragment : Fragment() {
    private var search = ""
    private lateinit var adaptor: ClientRecyclerAdaptor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentContactBinding.inflate(inflater, container, false)
        adaptor = ClientRecyclerAdaptor(requireContext(), arrayListOf())
        adaptor.itemSelectAction = { NewContact.start(requireContext(), it, false) { update() } }
        // Removal goes through CustomersManager. The list is rebuilt only in its callback, once
        // the client is gone from companies.
        adaptor.itemDeleted = { CustomersManager.getInstance().remove(requireContext(), it.id) { update() } }
        binding.contactsListRecycler.layoutManager = LinearLayoutManager(context)
        binding.contactsListRecycler.adapter = adaptor
        // A left swipe hands the row's position to the adaptor's deleteItem; other directions are
        // ignored.
        ItemTouchHelper(object : SwipeGestureLeft(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (direction == ItemTouchHelper.LEFT) adaptor.deleteItem(viewHolder.absoluteAdapterPosition)
            }
        }).attachToRecyclerView(binding.contactsListRecycler)
        binding.contactsListSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Lowercased here so that the filter in update() compares lowercase text with
                // lowercase text.
                search = s.toString().lowercase()
                update()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.addNewContact.setOnClickListener { NewContact.start(requireContext(), Client(), true) { update() } }
        update()
        return binding.root
    }

    private fun update() {
        // An empty search keeps every company. Otherwise a case-insensitive substring match on
        // company or last name decides, so a search of smi keeps a company called Smith Roofing.
        // The result is a new ArrayList, not the manager's own list.
        adaptor.list = ArrayList(CustomersManager.getInstance().companies.filter {
            search == "" || it.company.lowercase().contains(search) || it.lastName.lowercase().contains(search)
        })
        adaptor.notifyDataSetChanged()
    }
}
