/*
 * Lets the user pick products from ItemsManager's list and hands the picked ones back through the
 * callback given to start. start stores that callback in the companion before launching, and the
 * done button calls it with each row whose selection flag is set, then finishes. The list can be
 * narrowed by the search box, tapped to open InvoiceItemDetailActivity, extended through the add
 * button, or shortened by a left swipe; each path swaps or edits adaptor.list and then redraws.
 * The done button pairs adaptor.list and adaptor.selections by index, so those two must stay
 * aligned after every change.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.NewInvoiceItemsRecyclerAdaptor
import au.com.aldafen.sharedliberaray.SwipeGestureLeft
import au.com.aldafen.sharedliberaray.models.Product

class SelectInvoiceItems : AppCompatActivity()
{
    companion object {
        /**
         * Held in the companion, not the instance, so it outlives the launching screen; each start
         * call replaces it, so only the latest caller is answered.
         */
        private var completion: ((ArrayList<Product>) -> Unit)? = null
        fun start(context: Context, initCompletion: (ArrayList<Product>) -> Unit) {
            completion = initCompletion
            val starter = Intent(context, SelectInvoiceItems::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var adaptor : NewInvoiceItemsRecyclerAdaptor
    private lateinit var items : ArrayList<Product>
    private lateinit var filteredItems : ArrayList<Product>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_item)
        // Hide the action bar
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)
        items = ItemsManager.getInstance().items
        // filteredItems starts as the very same list object as items, not a copy; only a search
        // replaces it with a new list.
        filteredItems = items
        val activity = this

        // Button Setup
        findViewById<ImageButton>(R.id.select_item_back_btn).setOnClickListener { activity.finish() }
        findViewById<Button>(R.id.select_item_done_btn).setOnClickListener {
            val selectedItems = ArrayList<Product>()
            for ((index, item) in adaptor.list.withIndex()) {
                // A row past the end of selections counts as unselected; e.g. with five rows and
                // three flags, only rows 0 to 2 can be returned.
                if(index < adaptor.selections.size)
                    if (adaptor.selections[index]) selectedItems.add(item)
            }
            completion?.invoke(selectedItems)
            finish()
        }

        // Recycler Setup
        val recycler : RecyclerView = findViewById(R.id.select_items_list_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        adaptor = NewInvoiceItemsRecyclerAdaptor(this, filteredItems)
        adaptor.multiSelect = true
        // A tap opens the product as an existing one (false), and on return the full list is shown
        // again even if search text remains; unlike the add path, initSelections is not called
        // here.
        adaptor.itemSelectAction = { item ->
            InvoiceItemDetailActivity.start(activity, item, false) {
                items = ItemsManager.getInstance().items
                filteredItems = items
                adaptor.list = filteredItems
                adaptor.notifyDataSetChanged()
            }
        }
        val swipeGesture = object : SwipeGestureLeft(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Any direction other than LEFT is ignored.
                when(direction) {
                    ItemTouchHelper.LEFT-> {
                        // The shown list may be filtered, so delete by the holder's adapter position
                        adaptor.deleteItem(viewHolder.absoluteAdapterPosition)
                    }
                }
            }
        }
        ItemTouchHelper(swipeGesture).attachToRecyclerView(recycler)
        // The row leaves adaptor.list only inside ItemsManager's remove callback, so the shown
        // list changes only after that removal answers.
        adaptor.itemDeleted = { item ->
            ItemsManager.getInstance().remove(activity, item.id) {
                adaptor.list.remove(item)
                adaptor.initSelections()
                adaptor.notifyDataSetChanged()
            }
        }
        recycler.adapter = adaptor

        // Add button
        findViewById<View>(R.id.select_add_new_item).setOnClickListener {
            InvoiceItemDetailActivity.start(it.context, Product(), true) {
                items = ItemsManager.getInstance().items
                filteredItems = items
                adaptor.list = filteredItems
                adaptor.initSelections()
                adaptor.notifyDataSetChanged()
            }
        }

        // Search Code
        findViewById<EditText>(R.id.select_items_list_search_edit).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(searchString: Editable?) {
                val str = searchString.toString()
                // Always filters the full items list, not the previous result, so deleting
                // characters widens the match again; an empty box matches everything, and
                // otherwise a case-insensitive substring of name or note is enough, e.g. "pipe"
                // matches a note of "Copper Pipe 20mm".
                val filtered = items.filter {
                    str == "" ||
                            it.name.lowercase().contains(str.lowercase()) ||
                            it.note.lowercase().contains(str.lowercase())
                }
                filteredItems = ArrayList(filtered)
                adaptor.list = filteredItems
                adaptor.initSelections()
                adaptor.notifyDataSetChanged()
            }
        })
    }
}
