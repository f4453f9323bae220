/*
 * Shows a string list in a dialog and passes the tapped row's index to a completion callback, then
 * closes the dialog. showPicker inflates the picker layout, sets its card's height, and wires up
 * an AllCurrencySelectorRecyclerAdaptor whose index callback delivers the result. Closing through
 * the button, the back key or an outside tap dismisses the dialog without calling completion.
 */
package au.com.aldafen.receiptmaker.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.aldafen.quotemaker.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class BottomPickerView(initContext: Context) {

    var context: Context = initContext

    /**
     * layoutHeight goes into LayoutParams.height, so it is in pixels: the default of 800 gives an
     * 800 px card at any screen density.
     */
    fun showPicker (list:ArrayList<String>,layoutHeight:Int = 800,completion: (Int) -> Unit ){

        val pickerView : View = LayoutInflater.from(context).inflate(R.layout.bottom_picker_layout, null, false)
        val closeBtn = pickerView.findViewById<Button>(R.id.close_bottom_picker_btn)

        val dialog = MaterialAlertDialogBuilder(context)
            .setView(pickerView)
            .setCancelable(true)
            .create()

        val view = pickerView.findViewById<androidx.cardview.widget.CardView>(R.id.bottom_picker_view)
        val lp: ViewGroup.LayoutParams = view.layoutParams
        lp.height = layoutHeight
        view.layoutParams = lp

        // Records which slide animation toggle runs next; toggle flips it after starting either
        // one.
        var cardShown : Boolean = false

        // Animations
        val hideAnim: Animation = AnimationUtils.loadAnimation(context, au.com.aldafen.sharedliberaray.R.anim.slide_down)
        val showAnim: Animation = AnimationUtils.loadAnimation(context, au.com.aldafen.sharedliberaray.R.anim.slide_up)

        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // display the card
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        hideAnim.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {

            }

            // The slide-down's end both hides the card and dismisses the dialog, so the card is
            // never left hidden inside an open dialog.
            override fun onAnimationEnd(animation: Animation) {
                // hide the card
                view.visibility = View.GONE
                dialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })

        fun toggle() {
            if (!cardShown) {
                view.startAnimation(showAnim)
            }
            else {
                view.startAnimation(hideAnim)
            }

            cardShown = !cardShown
        }


        val listView = pickerView.findViewById<RecyclerView>(R.id.bottom_picker_list)

        listView.layoutManager = LinearLayoutManager(context)

        val adaptor = AllCurrencySelectorRecyclerAdaptor(context,list)

        // completion receives the row position, so tapping the third row passes 2; the dialog
        // closes afterwards.
        adaptor.itemIndexSelection = {
            completion(it)
            dialog.dismiss()
        }

        // An empty handler is still needed, because the adapter calls this lateinit callback on
        // every tap before the index callback, and an unset one would throw.
        adaptor.itemSelection = { item ->
        }

        listView.adapter = adaptor

        // Dismisses without calling completion, so the caller gets no result when the user
        // cancels.
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }
}
