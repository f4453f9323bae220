/*
 * Takes an email address and checks it against the platform email pattern. A valid address is
 * passed to FirebaseManager for a password reset, and the screen closes from the confirmation
 * alert's callback. An invalid address shows the email_error string and keeps the screen open.
 */
package au.com.aldafen.quotemaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.controllers.AlertManager
import au.com.aldafen.quotemaker.controllers.FirebaseManager

class ForgotPassword : AppCompatActivity()  {

    private fun isValidEmail(email: String): Boolean {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    companion object {
        private lateinit var completion: () -> Unit

        fun start(context: Context, initCompletion: () -> Unit) {
            ForgotPassword.completion = initCompletion
            context.startActivity(Intent(context, ForgotPassword::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        this.supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, au.com.aldafen.sharedliberaray.R.color.status_bar)

        val emailText = findViewById<EditText>(R.id.email_reset_text)

        val activity = this
        findViewById<AppCompatButton>(R.id.reset_send_btn).setOnClickListener {
            if (isValidEmail(emailText.text.toString())) {
                // The alert is shown right after this call, and no result from resetPass is
                // checked.
                FirebaseManager.resetPass(emailText.text.toString())
                AlertManager.alert(activity, "", "Password reset has been sent to your Email.") {
                    activity.finish()
                }
            } else {
                AlertManager.alert(activity, "", getString(R.string.email_error))
            }
        }
    }
}
