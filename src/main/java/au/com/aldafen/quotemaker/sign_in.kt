/*
 * Signs a user in, either with an email and password or with a Google account, then loads that
 * user's data and opens homeActivity. Text watchers copy what is typed into the email and password
 * properties, and the sign-in button checks them before calling emailSignIn. The Google button
 * launches Google's sign-in screen through resultLauncher, whose callback passes the returned ID
 * token to FirebaseManager. After a successful sign-in, both paths wait 500 ms on a Timer and show
 * a spinner on the main thread. They then chain the manager loads through nested callbacks, so
 * each load starts only after the previous one reports back, and they store the app's version name
 * in SettingsModel.
 */
package au.com.aldafen.quotemaker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.controllers.AlertManager
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.quotemaker.controllers.DefaultValues
import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.controllers.FolderManager
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.PDFUtility
import au.com.aldafen.sharedliberaray.SettingsModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity keeps the latest typed credentials in its properties, because the click handlers
 * read them there rather than from the EditText views.
 */
class sign_in : AppCompatActivity() {

    /**
     * Both start empty, so pressing sign in before typing anything fails the checks in the sign-in
     * click handler.
     */
    var email = ""
    var password = ""
    // Configure Google Sign In
    var gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestId()
        .build()

    /**
     * Holds the activity itself, for use inside TimerTask and coroutine lambdas where a bare this
     * would mean the task or the coroutine scope.
     */
    val context = this

    /**
     * Wires every button and field of the screen; the work happens in the listeners and the result
     * callback, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        supportActionBar?.hide()

        // The status bar colour comes from the shared library's resources, not from this app's own
        // R class.
        window.statusBarColor = ContextCompat.getColor(this, au.com.aldafen.sharedliberaray.R.color.status_bar)

        val signUp = findViewById<Button>(R.id.sign_up_btn)

        signUp.setOnClickListener {
            // finish() closes this activity, so the screen beneath it in the back stack shows
            // again.
            finish()
        }

        val email = findViewById<EditText>(R.id.email_sign_in_text)
        // Focus starts in the email field.
        email.requestFocus()

        // Only afterTextChanged does any work; the local val email shadows the property, so the
        // property is reached through this@sign_in.
        email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                this@sign_in.email = s.toString()
            }
        })

        val passwordReset = findViewById<Button>(R.id.forgot_pass_btn)

        passwordReset.setOnClickListener {
            // Opens ForgotPassword with an empty completion lambda, so nothing on this screen
            // reacts when it returns.
            ForgotPassword.start(this){ }
        }

        val password = findViewById<EditText>(R.id.password_sign_in_text)

        // Same watcher pattern as for email; the local val password shadows the property of the
        // same name.
        password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                this@sign_in.password = s.toString()
            }
        })

        val signIn = findViewById<Button>(R.id.sign_in_btn)

        // The password is checked first, so a blank password is reported even when the email is
        // also invalid. For example, email "abc" with password "" gives password_error, while
        // "abc" with "x" gives email_error. A password of only spaces counts as blank.
        signIn.setOnClickListener {
            if (this@sign_in.password.isNotBlank()) {
                if (!isValidEmail(this@sign_in.email)) {
                    AlertManager.alert(this, "", getString(R.string.email_error))
                } else {
                    emailSignIn()
                }
            } else {
                AlertManager.alert(this, "", getString(R.string.password_error))
            }
        }

        val signInGoogle = findViewById<ImageButton>(R.id.sign_in_google_1)

        signInGoogle.setOnClickListener {
            // Starts the Google flow; the outcome arrives in the resultLauncher callback, not
            // here.
            googleSigning()
        }
    }

    /**
     * Builds a sign-in client from gso and launches its intent through resultLauncher.
     */
    private fun googleSigning(){
        GoogleSignIn.getLastSignedInAccount(this)
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = mGoogleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }

    /**
     * Assigned in init rather than onCreate, because AndroidX requires registerForActivityResult
     * to be called before the activity reaches the STARTED state.
     */
    var resultLauncher: ActivityResultLauncher<Intent>

    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // data can be null; the Google API turns that into a failed task instead of a
                // crash here.
                val data: Intent? = result.data
                try {
                    // The task already holds the outcome; getResult(ApiException::class.java)
                    // rethrows any failure as ApiException, which the inner catch shows as an
                    // alert.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // Google Sign In was successful, authenticate with Firebase
                        val account = task.getResult(ApiException::class.java)!!
                        // A missing ID token skips Firebase entirely and falls through to the
                        // "Unexpected error" alert.
                        account.idToken?.let {
                            // The callback reports either an error message, which is shown, or a
                            // user; if both are null, nothing happens.
                            FirebaseManager.signIn(it) { user,errorMsg ->
                                errorMsg?.let {
                                    AlertManager.alert(this,"",errorMsg)
                                }?:run {
                                    if (user != null) {
                                        // The 500 ms delay runs on the Timer's background thread,
                                        // so the UI work is moved onto Dispatchers.Main.
                                        Timer().schedule(object : TimerTask() {
                                            override fun run() {
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    val dialogs = Dialogs()
                                                    val inflater2 = LayoutInflater.from(this@sign_in)
                                                    val v2 = inflater2.inflate(au.com.aldafen.sharedliberaray.R.layout.spinner_dialog, null, false)
                                                    // This spinner stays up until the whole load chain
                                                    // finishes and is cancelled just before home opens.
                                                    val dialog = dialogs.showCustom(context, v2)
                                                    // Create the user record if missing, then load the user's data before opening the home screen
                                                    UserManager.initUsers(user.uid,context) {
                                                        // False means no user record was found. A record is
                                                        // created with an empty second argument, and
                                                        // initUsers runs again before the loads. This branch
                                                        // uses initSettings, while the existing-user branch
                                                        // uses getSettings.
                                                        if (!it) {
                                                            UserManager.createUser(user.uid, "") {
                                                                UserManager.initUsers(user.uid,context) {
                                                                    // On the Google path keepSynced is called before the
                                                                    // loads start, while the email path calls it after
                                                                    // settings load.
                                                                    FirebaseManager.keepSynced(user.uid)
                                                                    QuotesManager.getInstance().getQuotes(context, false) {
                                                                        ItemsManager.getInstance().getItems(context) {
                                                                            // The Google path loads invoices, while the email
                                                                            // path loads folders at this point in its chain.
                                                                            InvoicesManager.getInstance().getInvoices(context){
                                                                                CustomersManager.getInstance().getCustomers(context){
                                                                                    SettingsManager.getInstance().initSettings {
                                                                                        val PDFUtility = PDFUtility(context)
                                                                                        PDFUtility.loadLicense()
                                                                                        dialog.cancel()
                                                                                        val intent = Intent(context, homeActivity::class.java)
                                                                                        startActivity(intent)
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            FirebaseManager.keepSynced(user.uid)
                                                            QuotesManager.getInstance().getQuotes(context, false) {
                                                                ItemsManager.getInstance().getItems(context) {
                                                                    InvoicesManager.getInstance().getInvoices(context){
                                                                        CustomersManager.getInstance().getCustomers(context){
                                                                            SettingsManager.getInstance().getSettings {
                                                                                val PDFUtility = PDFUtility(context)
                                                                                PDFUtility.loadLicense()
                                                                                dialog.cancel()
                                                                                val intent = Intent(context, homeActivity::class.java)
                                                                                startActivity(intent)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }, 500)

                                        // This runs right after the timer is scheduled, so the
                                        // version name is stored before any of the delayed loading
                                        // has finished.
                                        val settingsModel = SettingsModel(this)
                                        val pInfo = packageManager.getPackageInfo(packageName, 0)
                                        val mversion = pInfo.versionName
                                        settingsModel.setVersionName(mversion)
                                    }
                                }
                            }
                        } ?: run {
                            AlertManager.alert(this,"","Unexpected error")
                        }

                    } catch (e: ApiException) {
                        // Catches the failure rethrown by getResult and shows its message.
                        AlertManager.alert(this,"",e.localizedMessage)
                    }
                } catch (e: ApiException) {
                    // The outer catch uses the same alert as the inner one.
                    AlertManager.alert(this,"",e.localizedMessage)

                }
            }
        }
    }

    /**
     * Shows a spinner through AlertManager, then signs in to Firebase with the stored email and
     * password. On an error it cancels the spinner and shows the message.
     */
    private fun emailSignIn(){
        val inflater = LayoutInflater.from(this)
        val v = inflater.inflate(au.com.aldafen.sharedliberaray.R.layout.spinner_dialog, null, false)
        val dialog = AlertManager.showCustom(this, v)
        FirebaseManager.signIn(email,password) { user,errorMsg ->
            errorMsg?.let {
                dialog.cancel()
                AlertManager.alert(this,"",errorMsg)
            }?:run {
                user?.let {
                    // This first initUsers call takes no context. A second call with the context
                    // follows inside the delayed coroutine before the data loads.
                    UserManager.initUsers(user.uid) {
                        // The first spinner closes here, and a second one opens after the 500 ms
                        // delay.
                        dialog.cancel()
                        // The credentials that just worked are saved through DefaultValues.
                        DefaultValues(this).setEmail(email)
                        DefaultValues(this).setPassword(password)

                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                CoroutineScope(Dispatchers.Main).launch {
                                    val dialogs = Dialogs()
                                    val inflater2 = LayoutInflater.from(context)
                                    val v2 = inflater2.inflate(au.com.aldafen.sharedliberaray.R.layout.spinner_dialog, null, false)
                                    // This dialog shadows the outer one, which is already
                                    // cancelled; cancelling this one at the end of the chain
                                    // closes the second spinner.
                                    val dialog = dialogs.showCustom(context, v2)
                                    UserManager.initUsers(user.uid,context) {
                                        QuotesManager.getInstance().getQuotes(context, false) {
                                            ItemsManager.getInstance().getItems(context) {
                                                // The email path loads folders where the Google path
                                                // loads invoices.
                                                FolderManager.getInstance().getFolders(context) {
                                                    CustomersManager.getInstance().getCustomers(context){
                                                        SettingsManager.getInstance().getSettings {
                                                            // keepSynced runs only after quotes, items, folders,
                                                            // customers and settings have all reported back.
                                                            FirebaseManager.keepSynced(user.uid)
                                                            val PDFUtility = PDFUtility(context)
                                                            PDFUtility.loadLicense()
                                                            dialog.cancel()
                                                            val intent =
                                                                Intent(context, homeActivity::class.java)
                                                            startActivity(intent)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }, 500)



                        // As on the Google path, this runs immediately, before the delayed loads.
                        val settingsModel = SettingsModel(this)
                        val pInfo = packageManager.getPackageInfo(packageName, 0)
                        val mversion = pInfo.versionName
                        settingsModel.setVersionName(mversion)
                    }
                }
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
