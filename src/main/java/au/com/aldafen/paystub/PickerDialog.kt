package au.com.aldafen.paystub

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lets the user pick one of values, starting at index selected; the completion gets the picked
 * index and the dialog closes.
 */
class PickerDialog(private val selected: Int, private val values: Array<String>, private val title: String) : DialogFragment() {
    /**
     * Starts as a no-op, so a pick made before setCompletion is called is dropped.
     */
    private var picked: (Int) -> Unit = {}

    fun setCompletion(completion: (Int) -> Unit) {
        picked = completion
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(values, selected) { _, which ->
                picked(which)
                // A pick closes the dialog at once; no confirm button is added.
                dismiss()
            }
            .create()
    }
}
