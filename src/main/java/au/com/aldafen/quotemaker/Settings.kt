/*
 * Binds the settings screen's controls to the stored settings in both directions. show copies
 * values from SettingsModel, SettingsManager and the current user's serials into the controls, and
 * listen attaches writers that push each edit or picker choice back. onCreateView calls show, then
 * listen, then asks SettingsManager for its settings and calls show again on the answer; choose
 * also calls show after every pick so labels and tax rows refresh. Because the text watchers are
 * in place by those later show calls, each of them writes every field's current value back through
 * its watcher.
 */
package au.com.aldafen.quotemaker

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.quotemaker.databinding.FragmentSettingsBinding
import au.com.aldafen.receiptmaker.ui.dashboard.BottomPickerView
import au.com.aldafen.sharedliberaray.SettingsModel
import au.com.aldafen.sharedliberaray.tryFloat
import au.com.aldafen.sharedliberaray.tryInt
import au.com.aldafen.sharedliberaray.R as SharedR

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The settings. Each control shows and writes the setting the app reads: SettingsManager's, or
 * SettingsModel's, or both where both are read; the next numbers are UserManager's serials. The
 * year start, template, terms and contact-support controls are not read by anything and do nothing.
 */
class Settings : Fragment() {
    /**
     * Set in onCreateView before show or listen run; both read it, so neither may be called
     * earlier.
     */
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        show()
        listen()
        // Shows them again once getSettings answers: at once when loaded, else after reading them.
        SettingsManager.getInstance().getSettings { show() }
        return binding.root
    }

    private fun show() {
        // A fresh SettingsModel is built on each call from requireContext, so show must only run
        // while the fragment is attached.
        val model = SettingsModel(requireContext())
        val manager = SettingsManager.getInstance()
        val tax = manager.taxSetting
        binding.settingsPrefixEstimateEdit.setText(model.getQuotePrefix())
        binding.settingsNextEstimateEdit.setText(UserManager.currentUser?.nextQSerial)
        binding.settingsPrefixEdit.setText(model.invoicePrefix)
        binding.settingsNextEdit.setText(UserManager.currentUser?.nextISerial)
        binding.settingsCurrencyEditText.setText(manager.currencySymbol)
        // The symbol in use heads the spinner's choices, so showing it writes nothing new.
        val symbols = (listOf(manager.currencySymbol) + resources.getStringArray(SharedR.array.currencies)).distinct()
        binding.settingsCurrencyEdit.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, symbols)
        // Index 0 of currency_placements is the front placement, matching the it == 0 test in
        // listen.
        binding.settingsCurrencyFront.text = resources.getStringArray(SharedR.array.currency_placements)[if (model.currencyFront) 0 else 1]
        binding.settingsDecimalPlacement.text = model.decimalPlacement.toString()
        binding.settingsDecimalEdit.setText(model.decimalSymbol)
        binding.settingsThousandEdit.setText(model.thousandSymbol)
        binding.settingsDateFormat.text = model.dateFormat
        // taxType indexes tax_types directly and also sets which rate rows show: 0 hides both, 1
        // shows only tax 1, 2 shows both.
        binding.settingsTaxTypeBtn.text = resources.getStringArray(SharedR.array.tax_types)[tax.taxType]
        binding.settingsTax1Abreviation.setText(tax.tax1Name)
        binding.settingsTax1Rate.setText(tax.tax1Rate.toString())
        binding.settingsTax2Abreviation.setText(tax.tax2Name)
        binding.settingsTax2Rate.setText(tax.tax2Rate.toString())
        binding.tax1Layout.visibility = if (tax.taxType >= 1) View.VISIBLE else View.GONE
        binding.tax2Layout.visibility = if (tax.taxType == 2) View.VISIBLE else View.GONE
        binding.settingsVersion.text = getString(SharedR.string.settings_version, model.versionName)
    }

    private fun listen() {
        val model = SettingsModel(requireContext())
        val manager = SettingsManager.getInstance()
        // Each onEdit writer runs after every change with the field's whole text, so typing writes
        // on every keystroke, not on leaving the field.
        binding.settingsPrefixEstimateEdit.onEdit { model.setQuotePrefix(it) }
        binding.settingsNextEstimateEdit.onEdit { UserManager.setQSerial(tryInt(it)) }
        binding.settingsPrefixEdit.onEdit { model.invoicePrefix = it }
        binding.settingsNextEdit.onEdit { UserManager.setISerial(tryInt(it)) }
        binding.settingsCurrencyEditText.onEdit {
            manager.currencySymbol = it
            model.currency = it
        }
        binding.settingsCurrencyEdit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val symbol = parent.getItemAtPosition(position).toString()
                // Picking a different symbol goes through the text field, so that field's watcher
                // writes both SettingsManager and SettingsModel; re-selecting the symbol in use
                // writes nothing.
                if (symbol != manager.currencySymbol) binding.settingsCurrencyEditText.setText(symbol)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding.settingsDecimalEdit.onEdit { model.decimalSymbol = it }
        binding.settingsThousandEdit.onEdit { model.thousandSymbol = it }
        // Each tax edit stores a copy of the whole tax setting with one field changed, reading the
        // current setting first so edits to the other fields are kept.
        binding.settingsTax1Abreviation.onEdit { manager.taxSetting = manager.taxSetting.copy(tax1Name = it) }
        binding.settingsTax1Rate.onEdit { manager.taxSetting = manager.taxSetting.copy(tax1Rate = it.tryFloat()) }
        binding.settingsTax2Abreviation.onEdit { manager.taxSetting = manager.taxSetting.copy(tax2Name = it) }
        binding.settingsTax2Rate.onEdit { manager.taxSetting = manager.taxSetting.copy(tax2Rate = it.tryFloat()) }

        choose(binding.settingsCurrencyFront, resources.getStringArray(SharedR.array.currency_placements).toList()) {
            // The manager keeps the raw picked index, while the model keeps only whether it was
            // the first, front placement.
            manager.currencyPlacement = it
            model.currencyFront = it == 0
        }
        // SettingsModel keeps the number of decimals; SettingsManager keeps 0..2 for 1..3 of them and 3 for none.
        choose(binding.settingsDecimalPlacement, (0..3).map { it.toString() }) {
            model.decimalPlacement = it
            manager.decimalPlacement = if (it == 0) 3 else it - 1
        }
        val formats = resources.getStringArray(SharedR.array.date_formats).toList()
        // formats is captured so the picked index maps back to the same string the picker showed.
        choose(binding.settingsDateFormat, formats) { model.dateFormat = formats[it] }
        choose(binding.settingsTaxTypeBtn, resources.getStringArray(SharedR.array.tax_types).toList()) {
            manager.taxSetting = manager.taxSetting.copy(taxType = it)
        }

        // Both profile rows open the same company profile screen with a no-op completion.
        for (row in listOf(binding.settingsNextProfile, binding.settingsNextProfile1)) {
            row.setOnClickListener { CompanyProfile.start(requireContext()) {} }
        }
        // Signs out, opens Signup, then finishes the host activity so going back does not return
        // to these settings.
        binding.logoutBtn.setOnClickListener {
            FirebaseManager.signOut()
            startActivity(Intent(requireContext(), Signup::class.java))
            requireActivity().finish()
        }
    }

    /** The button offers values through BottomPickerView; chosen gets the picked index. */
    private fun choose(button: Button, values: List<String>, chosen: (Int) -> Unit) {
        // Each tap builds a new picker from the same values list; after the choice is written,
        // show redraws every control from storage.
        button.setOnClickListener {
            BottomPickerView(requireContext()).showPicker(ArrayList(values)) {
                chosen(it)
                show()
            }
        }
    }

    private fun EditText.onEdit(action: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = action(s.toString())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
