package au.com.aldafen.sharedliberaray

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Edits one figure row of a quote or invoice: its label and its amount. Done hands both to the
 * completion given to start; back closes without calling it.
 */
class EditFigureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_figure)
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        val titleEdit: EditText = findViewById(R.id.edit_figure_title)
        titleEdit.setText(figureTitle)

        val amountEdit: EditText = findViewById(R.id.edit_figure_amount)
        amountEdit.setDecimalRegex()
        // E.g. 12.5 with 2 places shows "12.50". The default locale may give "12,50", which the
        // filter accepts and Done reads back.
        amountEdit.setText(String.format("%." + SettingsModel(this).decimalPlacement + "f", figureValue))
        // With no key listener nothing can be typed, but the value still shows.
        if (readOnly) amountEdit.keyListener = null

        findViewById<ImageButton>(R.id.edit_figure_back_btn).setOnClickListener { finish() }
        findViewById<Button>(R.id.edit_figure_done_btn).setOnClickListener {
            // "3,5" reads as 3.5; an empty or unreadable field saves 0.0.
            val amount = amountEdit.text.toString().replace(",", ".").toDoubleOrNull() ?: 0.0
            completion?.invoke(titleEdit.text.toString(), amount)
            finish()
        }
    }

    /**
     * The row and the callback live here, not in the Intent; start must run before the screen
     * opens.
     */
    companion object {
        /**
         * Static, so one edit at a time. A second start replaces the row and the callback.
         */
        private var completion: ((String, Double) -> Unit)? = null
        private var figureTitle = ""
        private var figureValue = 0.0
        private var readOnly = false

        /**
         * readOnly shows the amount without letting it be changed; figureType names the row edited.
         */
        fun start(context: Context, title: String, value: Double, readOnly: Boolean, figureType: Int, completion: (String, Double) -> Unit) {
            // Set before startActivity, so onCreate reads these values.
            this.completion = completion
            figureTitle = title
            figureValue = value
            this.readOnly = readOnly
            context.startActivity(Intent(context, EditFigureActivity::class.java))
        }
    }
}
