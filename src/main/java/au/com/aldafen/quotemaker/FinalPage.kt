/*
 * Edits the text of a quote's final page, up to 1000 characters, and whether that page is always
 * shown. The text starts from the caller's "initText" extra and the switch from the stored
 * setting. Done saves both into SettingsManager and returns the text as "finalText" with
 * RESULT_OK. The back button finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package au.com.aldafen.quotemaker

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.sharedliberaray.setMaxLength

class FinalPage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_final_page)
        this.supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        val finalPageText = findViewById<EditText>(R.id.final_page_text)
        finalPageText.setMaxLength(1000)
        // A missing extra gives an empty box rather than null.
        finalPageText.setText(this.intent.getStringExtra("initText") ?: "")
        val activity = this
        findViewById<ImageButton>(R.id.final_back_btn).setOnClickListener { activity.finish() }
        val showFinalPage = findViewById<SwitchCompat>(R.id.final_page_always_show)
        showFinalPage.isChecked = SettingsManager.getInstance().quoteFinalPageOption
        findViewById<Button>(R.id.final_done_btn).setOnClickListener {
            SettingsManager.getInstance().quoteFinalPageOption = showFinalPage.isChecked
            SettingsManager.getInstance().quoteFinalPage = finalPageText.text.toString()
            val intent = Intent()
            intent.putExtra("finalText", finalPageText.text.toString())
            activity.setResult(RESULT_OK, intent)
            activity.finish()
        }
    }
}
