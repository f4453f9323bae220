/*
 * Wraps Android dialog building into one-call helpers: two single-button alerts, a two-choice
 * prompt and a non-cancelable dialog that hosts a view the caller supplies. Each helper builds and
 * shows its dialog without keeping it, except showCustom, which returns the shown dialog so the
 * caller can close it.
 */
package au.com.aldafen.quotemaker.controllers

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object AlertManager {

    fun alert(context: Context, title: String, Message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(Message)

        // The empty listener still adds an OK button, and tapping it just dismisses the dialog.
        builder.setNeutralButton(android.R.string.ok) { dialog, which ->

        }
        builder.show()
    }

    fun alert(context: Context, title: String, Message: String, completion: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(Message)

        // completion runs only on an OK tap, not when the dialog is cancelled by back press or
        // outside touch.
        builder.setNeutralButton(android.R.string.ok) { dialog, which ->
            completion()
        }
        builder.show()
    }

    fun options(context: Context, title: String, Message: String,pButton: String, nButton: String,
            pCompletion: () -> Unit, nCompletion: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(Message)

        builder.setPositiveButton(pButton) { dialog, which ->
            pCompletion()
        }

        builder.setNegativeButton(nButton) { dialog, which ->
            nCompletion()
        }
        builder.show()
    }

    fun showCustom(context: Context, layout: View) : androidx.appcompat.app.AlertDialog {
        // Back presses and outside touches leave this dialog open, so the returned dialog is the
        // caller's only way to close it.
        val builder = MaterialAlertDialogBuilder(context)
            .setView(layout)
            .setCancelable(false)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }
}
