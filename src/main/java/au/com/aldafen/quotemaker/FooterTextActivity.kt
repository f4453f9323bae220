/*
 * Edits a footer note of at most 100 characters, filled in from the "note_text" extra. Done
 * returns the text under "result_text" with RESULT_OK; back finishes without setting a result.
 */
package au.com.aldafen.quotemaker

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import au.com.aldafen.sharedliberaray.setMaxLength

class FooterTextActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_footer_text)
        this.supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_background)

        val footerText = findViewById<EditText>(R.id.footer_text)
        footerText.setMaxLength(100)
        footerText.setText(this.intent.getStringExtra("note_text") ?: "")
        val activity = this
        findViewById<ImageButton>(R.id.footer_back_btn).setOnClickListener { activity.finish() }
        findViewById<Button>(R.id.footer_done_btn).setOnClickListener {
            val intent = Intent()
            intent.putExtra("result_text", footerText.text.toString())
            activity.setResult(RESULT_OK, intent)
            activity.finish()
        }

        // Called after the listeners are set, so the text box has focus when the screen opens.
        footerText.requestFocus()
    }
}
