/*
 * Drives the sign-up screen, which creates an account either from an email and password or from a
 * Google account, then loads the user's cloud data before opening the home screen. Both routes
 * call FirebaseManager first, and its callback hands back either a user or an error string. On
 * success, a 500 ms timer shows a spinner and runs a chain of manager loads, each started inside
 * the previous one's callback, so they run strictly in sequence. The Google route's result arrives
 * through an activity-result launcher registered in the init block, while the email route reads
 * the email and password properties that text watchers keep in step with the input fields.
 */
package au.com.aldafen.quotemaker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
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
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.DatabaseHandler
import au.com.aldafen.sharedliberaray.PDFUtility
import au.com.aldafen.sharedliberaray.SettingsModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import java.util.Timer
import java.util.regex.Pattern
import kotlin.concurrent.timerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

/**
 * Each path that signs in successfully ends by starting homeActivity without finishing this one,
 * and onBackPressed is overridden so the back button cannot leave it.
 */
class Signup : AppCompatActivity() {

    /**
     * Assigned in init because registerForActivityResult must be called before the activity
     * reaches the started state; registering later, for example inside a click handler, would
     * throw.
     */
    var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    var email = ""
    var password = ""
    /**
     * Compiled pattern: a local part of 1 to 256 letters, digits or listed punctuation, a single
     * separator character given as a Unicode escape, a domain label of 1 to 65 characters starting
     * alphanumeric, then one or more dot-prefixed labels of 1 to 26 characters each; isValidEmail
     * below matches against Android's Patterns.EMAIL_ADDRESS instead.
     */
    val EMAIL_ADDRESS: Pattern = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                '\u0040' +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
    )
    /**
     * Options for the Google Sign-In client that googleSigning builds; they ask for an ID token
     * and the account ID on top of the default sign-in scopes.
     */
    var gso: GoogleSignInOptions = GoogleSignInOptions.Builder(
        GoogleSignInOptions.DEFAULT_SIGN_IN
    )
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestId()
        .build()

    val context= this
    /**
     * Runs during construction, so the launcher exists before onCreate; its callback fires only
     * when the Google sign-in activity returns, and any result code other than RESULT_OK is
     * ignored without a message.
     */
    init {
        val context = this

        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // get the intent back
                    val data: Intent? = result.data
                    try {

                        // get the signed in account
                        val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                        // The inner try catches the ApiException that getResult throws when Google
                        // sign-in failed and alerts its localized message; the outer catch handles
                        // the same exception type with a non-null assertion on the message.
                        try {
                            val credential = account.getResult(ApiException::class.java)
                            // Without an ID token Firebase cannot be signed in, so a null token
                            // drops to the run branch, which shows a generic error.
                            credential.idToken?.let {
                                FirebaseManager.signIn(it) { user, errorString ->
                                    if (errorString != null){
                                        AlertManager.alert(context, "", errorString)
                                    } else if (user != null) {
                                        // The timerTask runs on a background Timer thread after
                                        // 500 ms, so the work is relaunched on the Main dispatcher
                                        // because inflating views and showing dialogs must happen
                                        // on the UI thread.
                                        Timer().schedule(
                                            timerTask {
                                                CoroutineScope(Main).launch {
                                                    val alerts = Dialogs()
                                                    val spinner = LayoutInflater.from(context)
                                                        .inflate(
                                                            au.com.aldafen.sharedliberaray.R.layout.spinner_dialog,
                                                            null, false
                                                        )
                                                    val dialog =
                                                        alerts.showCustom(context, spinner)
                                                    val userId = user.uid
                                                    // The callback flag says whether a user record
                                                    // already exists: a new Google user gets a record
                                                    // created and initUsers is called again before
                                                    // loading, while an existing user goes straight to
                                                    // loading.
                                                    UserManager.initUsers(userId, context) { existing ->
                                                        if (!existing){
                                                            // An empty string is passed as the email because
                                                            // this route has no typed address; the email route
                                                            // passes the entered one.
                                                            UserManager.createUser(userId, "")
                                                            {
                                                                UserManager.initUsers(userId, context) { existing ->
                                                                    FirebaseManager.keepSynced(userId)

                                                                    // Load order for a new Google user is quotes, items,
                                                                    // invoices, customers, then initSettings, and
                                                                    // finally the license load, spinner dismissal and
                                                                    // the jump to home; a callback that never fires
                                                                    // leaves the spinner showing.
                                                                    QuotesManager.getInstance()
                                                                        .getQuotes(context, false)
                                                                    { complete ->
                                                                        ItemsManager.getInstance()
                                                                            .getItems(context,

                                                                            ) {

                                                                                InvoicesManager.getInstance()
                                                                                    .getInvoices(
                                                                                        context
                                                                                    ) { thirdComplete ->

                                                                                        CustomersManager.getInstance()
                                                                                            .getCustomers(
                                                                                                context
                                                                                            ) {
                                                                                                // A new account uses initSettings here, whereas the
                                                                                                // existing-account branch below calls getSettings at
                                                                                                // the same step.
                                                                                                SettingsManager.getInstance()
                                                                                                    .initSettings {

                                                                                                        PDFUtility(context).loadLicense()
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
                                                            // Same sequence as the new-user branch, differing
                                                            // only in calling getSettings instead of
                                                            // initSettings at the end.
                                                            FirebaseManager.keepSynced(userId)

                                                            QuotesManager.getInstance()
                                                                .getQuotes(context, false)
                                                            { complete ->
                                                                ItemsManager.getInstance()
                                                                    .getItems(context,

                                                                    ) {

                                                                        InvoicesManager.getInstance()
                                                                            .getInvoices(
                                                                                context
                                                                            ) { thirdComplete ->

                                                                                CustomersManager.getInstance()
                                                                                    .getCustomers(
                                                                                        context
                                                                                    ) {
                                                                                        SettingsManager.getInstance()
                                                                                            .getSettings {

                                                                                                PDFUtility(context).loadLicense()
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
                                            }, 500)

                                        // Runs right after the timer is scheduled, so the app's
                                        // version name is saved to SettingsModel before the
                                        // delayed loading starts.
                                        val pk = packageManager.getPackageInfo(packageName, 0)
                                        val version = pk.versionName
                                        SettingsModel(context).versionName = version
                                    }
                                }

                            } ?: run {
                                AlertManager.alert(
                                    this,
                                    "",
                                    "Unexpected error"
                                )
                            }

                        } catch (apiException: ApiException) {
                            val message = apiException.localizedMessage

                            AlertManager.alert(
                                context,
                                "",
                                message
                            )
                        }

                    } catch (e: ApiException) {
                        val message = e.localizedMessage

                        AlertManager.alert(
                            context,
                            "",
                            message!!
                        )
                    }
                }
            }
    }

    /**
     * Shows the migration prompt only when all three sync flags are false and at least one local
     * table has rows; for example, with the flags false, 0 customers and 2 items the alert
     * appears, but if syncItemsDone is true no alert is shown whatever the counts.
     */
    private fun checkOld() {
        val context = this
        val dbHandler = DatabaseHandler(context)


        val estimates = dbHandler.queryEstimates()
        val items = dbHandler.queryInvoiceSavedItems()
        val customers = dbHandler.queryCustomerContacts()

        if (!SettingsModel(context).syncCustomersDone
            && !SettingsModel(context).syncItemsDone
            && !SettingsModel(context).syncListDone
        ) {

            if (customers.count() > 0 || items.count() > 0 || estimates.count() > 0) {
                AlertManager.alert(
                    context,
                    "", "Please Signup to migrate your saved data to our Cloud Storage."
                )
            }
        }
    }


    /**
     * Leaving out the call to super makes the system back button do nothing on this screen.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        this.supportActionBar?.hide()
        this.window.statusBarColor = ContextCompat.getColor(this, au.com.aldafen.sharedliberaray.R.color.status_bar)

        // Runs before any listeners are attached, so the migration prompt can appear as soon as
        // the screen opens.
        checkOld()

        // Configure Google Sign In

        oneTapClient = Identity.getSignInClient(this)
        // Builds a one-tap request that limits the chooser to accounts already used to sign in,
        // with the server client ID read from resources.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    // Your server's client ID, not your Android client ID.
                    .setServerClientId(getString(R.string.web_client_id))
                    // Only show accounts previously used to sign in.
                    .setFilterByAuthorizedAccounts(true)
                    .build())
            .build()
        // Opens the sign_in activity on top; this screen stays on the back stack.
        val signInBtn = findViewById<Button>(R.id.sign_in_btn)
        signInBtn.setOnClickListener {
            val context = this
            val intent = Intent(context, sign_in::class.java)
            startActivity(intent)
        }
        val emailEditText = findViewById<EditText>(R.id.email_signup_text)
        emailEditText.requestFocus()
        // Each watcher copies the whole field text into a property after every edit; validation
        // and emailSignUp read these properties, not the views.
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                email = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        val passwordEditText = findViewById<EditText>(R.id.password_signup_text)
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                password = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Returning true on the Done action consumes it so the keyboard's default handling is
        // skipped; any other action returns false and is left to the system.
        passwordEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){

                // Password is checked before email, so with both fields empty the user sees the
                // password error first; a password of spaces only counts as blank.
                if (password.isNotBlank()) {
                    if (!isValidEmail(email)) {
                        val error = getString(R.string.email_error)
                        AlertManager.alert(
                            this,
                            "",
                            error
                        )
                    } else {
                        emailSignUp()
                    }
                } else {
                    val error = getString(R.string.password_error)
                    AlertManager.alert(
                        this,
                        "",
                        error
                    )
                }

                return@setOnEditorActionListener true
            }
            false
        }
        val signUpBtn = findViewById<Button>(R.id.sign_up_btn)
        // Same validation order as the keyboard Done action: a non-blank password first, then a
        // valid email, and only then emailSignUp.
        signUpBtn.setOnClickListener {
            if (password.isNotBlank()) {
                if (!isValidEmail(email)){
                    val error = getString(R.string.email_error)
                    AlertManager.alert(
                        this,
                        "",
                        error
                    )
                } else {
                    emailSignUp()
                }
            } else {
                val error = getString(R.string.password_error)
                AlertManager.alert(
                    this,
                    "",
                    error
                )
            }
        }

        val googleBtn = findViewById<ImageButton>(R.id.sign_up_google)
        googleBtn.setOnClickListener {
            googleSigning()
        }
    }

    /**
     * Builds a Google Sign-In client from gso and launches its intent through resultLauncher; the
     * sign-in result is handled by the callback registered in init, not here.
     */
    private fun googleSigning() {
        val context = this

        GoogleSignIn.getLastSignedInAccount(context)

        val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
        val signInIntent: Intent = mGoogleSignInClient.signInIntent

        resultLauncher.launch(signInIntent)

    }
    /**
     * Shows a spinner, then asks FirebaseManager to create the account: on an error the spinner is
     * cancelled and the message shown; on success a user record is created with the email,
     * credentials are stored, and after 500 ms a second spinner covers the data loading before
     * home opens.
     */
    private fun emailSignUp() {
        val context = this


        val spinner = LayoutInflater.from(context).inflate(
            au.com.aldafen.sharedliberaray.R.layout.spinner_dialog,
            null, false)
        val dialog = AlertManager.showCustom(
            context,
            spinner)
        FirebaseManager.signUp(email, password) { user, errorString ->
            if (errorString != null){
                dialog.cancel()
                AlertManager.alert(this,
                    "", errorString)
            } else if (user != null) {
                val userId = user.uid
                UserManager.createUser(userId, email)
                {
                    // Cancelling a dialog whose activity is finishing or destroyed can fail with a
                    // detached window, so the guard skips it then and the catch absorbs an
                    // IllegalArgumentException if the window is already gone.
                    if (!this.isFinishing && !this.isDestroyed) {
                        if (dialog.isShowing) {
                            try {
                                dialog.cancel()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                    }


                    // Stores the entered email and password through DefaultValues.
                    DefaultValues(context).setEmail(email)
                    DefaultValues(context).setPassword(password)

                    // Same 500 ms delay and Main relaunch as the Google route, because the
                    // timerTask runs off the UI thread.
                    Timer().schedule(
                        timerTask {
                            CoroutineScope(Main).launch {
                                val alerts = Dialogs()
                                val spinner = LayoutInflater.from(this@Signup)
                                    .inflate(
                                        au.com.aldafen.sharedliberaray.R.layout.spinner_dialog,
                                        null, false
                                    )
                                val dialog =
                                    alerts.showCustom(context, spinner)
                                val userId = user.uid
                                // The initUsers flag is not used on this route, since createUser
                                // has just made the record; the order here is initSettings,
                                // quotes, items, folders, customers, then the license, spinner
                                // dismissal and home, which differs from the Google route in
                                // loading folders instead of invoices and settings first.
                                UserManager.initUsers(userId, this@Signup) { existing ->
                                    FirebaseManager.keepSynced(userId)
                                    SettingsManager.getInstance().initSettings {
                                        QuotesManager.getInstance()
                                            .getQuotes(this@Signup, false)
                                        { complete ->

                                            ItemsManager.getInstance()
                                                .getItems(this@Signup) {

                                                    FolderManager.getInstance()
                                                        .getFolders(this@Signup) {

                                                            CustomersManager.getInstance()
                                                                .getCustomers(this@Signup) {
                                                                    PDFUtility(this@Signup).loadLicense()
                                                                    dialog.cancel()
                                                                    val intent = Intent(this@Signup, homeActivity::class.java)
                                                                    startActivity(intent)
                                                                }
                                                        }
                                                }
                                        }
                                    }
                                }

                            }
                        }, 500)

                    // Saves the version name as soon as the user record exists, before the delayed
                    // loading runs.
                    val pk = packageManager.getPackageInfo(packageName, 0)
                    val version = pk.versionName
                    SettingsModel(context).versionName = version
                }
            }
        }
    }


    /**
     * Uses Android's Patterns.EMAIL_ADDRESS rather than the class's own EMAIL_ADDRESS field; the
     * match must cover the whole string, so an empty email or one with a trailing space returns
     * false.
     */
    private fun isValidEmail(target: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}
