/*
 * Shows the customer list from CustomersManager in a RecyclerView, narrowed by a search box on
 * company or last name. Callers open it through start, which stores a return flag and a completion
 * in the companion. Tapping a row then either hands the client to that completion and closes, or
 * opens NewContact to edit it. Adding or editing reloads the full list into the adaptor. A left
 * swipe goes through the adaptor's deleteItem, and its itemDeleted callback removes the client
 * through CustomersManager and then from the shown list.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.quotemaker.controllers.ClientRecyclerAdaptor
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.sharedliberaray.DatabaseHandler
import au.com.aldafen.sharedliberaray.SwipeGestureLeft
import au.com.aldafen.sharedliberaray.models.Client

class ContactsList : AppCompatActivity() {

    private lateinit var filtersContacts: ArrayList<Client>
    /**
     * Full customer list as last read from CustomersManager; each search filters from this, never
     * from the current filtered list, so deleting search characters widens the results again.
     */
    private lateinit var contacts: ArrayList<Client>
    lateinit var adaptor: ClientRecyclerAdaptor

    companion object {
        /**
         * The companion state outlives any one screen: start sets it before the activity exists,
         * and it stays until the next start call.
         */
        private var shouldReturn = false

        private var completion: ((Client) -> Unit)? = null

        /**
         * Launching with a bare Intent instead leaves whatever the previous start call stored; a
         * second call replaces the first caller's completion.
         */
        fun start(context: Context, shouldReturn: Boolean, initCompletion: (Client) -> Unit) {
            ContactsList.completion = initCompletion
            ContactsList.shouldReturn = shouldReturn
            context.startActivity(Intent(context, ContactsList::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts_list)
        this.supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        initViews()
    }

    private fun initViews(){
        DatabaseHandler(this)
        contacts = CustomersManager.getInstance().companies
        // Both names point to the same list here; a search replaces filtersContacts with a
        // separate filtered copy.
        filtersContacts = contacts

        val contactsList = findViewById<RecyclerView>(R.id.contacts_list)
        contactsList.layoutManager = LinearLayoutManager(this)
        // The adaptor keeps its own reference to the list, so each later reassignment of
        // filtersContacts must also be pushed through adaptor.list, as every reload and search
        // does.
        adaptor = ClientRecyclerAdaptor( this , filtersContacts)
        val activity = this
        // completion is null unless start was called, and then nothing is handed back.
        adaptor.itemSelectAction = { client ->
            if (ContactsList.shouldReturn) {
                ContactsList.completion?.invoke(client)
                activity.finish()
            } else {
                // Edits an existing client, passing false where the add button passes true; on
                // return the full list is reloaded, which drops any filter still typed in the
                // search box.
                NewContact.start(activity , client , false){
                    DatabaseHandler(activity)
                    contacts = CustomersManager.getInstance().companies
                    filtersContacts = contacts
                    adaptor.list = filtersContacts
                    adaptor.notifyDataSetChanged()
                }
            }
        }
        // Swiping a row to the left deletes that contact
        val newSwipeGesture = object : SwipeGestureLeft(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (direction == ItemTouchHelper.LEFT) {
                    adaptor.deleteItem(viewHolder.absoluteAdapterPosition)
                }
            }
        }

        val itemTouchHelper = ItemTouchHelper(newSwipeGesture)
        itemTouchHelper.attachToRecyclerView(contactsList)

        // Called by the adaptor with the client to delete; the row leaves the list only inside
        // CustomersManager.remove's callback, so a removal that never calls back leaves it shown.
        adaptor.itemDeleted = { client ->
            CustomersManager.getInstance().remove(activity, client.id) {
                // Only the list the adaptor holds is changed here; during a search that is the
                // filtered copy, and contacts keeps the client.
                adaptor.list.remove(client)
                adaptor.notifyDataSetChanged()
            }
        }
        contactsList.adapter = adaptor

        findViewById<ImageButton>(R.id.contact_back_btn).setOnClickListener {
            activity.finish()
        }

        findViewById<View>(R.id.add_Contact).setOnClickListener {
            // A blank Client with true for a new contact; the callback reloads the same way as the
            // edit path.
            NewContact.start(activity , Client() , true){
                DatabaseHandler(activity)
                contacts = CustomersManager.getInstance().companies
                filtersContacts = contacts
                adaptor.list = filtersContacts
                adaptor.notifyDataSetChanged()
            }
        }

        findViewById<EditText>(R.id.contacts_search_edit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keep contacts whose company or last name contains the search text
                filtersContacts = ArrayList(contacts.filter {
                                       // An empty search keeps every contact; otherwise matching
                                       // is a case-insensitive substring test, so "smi" keeps a
                                       // last name "Smith" and a company "Blacksmith Co".
                                       s.toString() == "" || (it.company.lowercase().contains(s.toString().lowercase())) ||
                                       (it.lastName.lowercase().contains(s.toString().lowercase()))
                               })
                adaptor.list = filtersContacts
                adaptor.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }
}
