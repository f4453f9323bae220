package au.com.aldafen.sharedliberaray

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Holds no state; each call builds a new dialog.
 */
class Dialogs {

    /**
     * Shows the view in a dialog that back and outside taps do not close; the caller dismisses the
     * returned dialog.
     */
    fun showCustom(context: Context, view: View): AlertDialog {
        // With cancelling off, only a dismiss on the returned dialog closes it.
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(view)
            .setCancelable(false)
            .create()
        // Shown before returning, so the caller gets a dialog already on screen.
        dialog.show()
        return dialog
    }

    /**
     * Asks with Cancel and OK buttons. Closing the dialog with back counts as Cancel.
     */
    fun showOptionsBtn(context: Context, title: String, message: String, onCancel: () -> Unit, onOk: () -> Unit) {
        // A button press dismisses rather than cancels, so Cancel runs onCancel once, not twice.
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    /**
     * Tells the user something, with one OK button.
     */
    fun showAlertBtn(context: Context, title: String, message: String) {
        // A null listener makes OK only close the dialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
