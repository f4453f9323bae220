/*
 * Acts as the launch screen. After fixing the theme and status bar and initialising Firebase, it
 * checks for a signed-in Firebase user. With no user it opens the sign-up screen after one second.
 * With a user it shows a spinner after half a second and loads users, quotes, invoices, items,
 * customers and settings through nested callbacks, each starting only when the previous one
 * returns. The end of that chain opens the home screen, guarded by mainScreenInitiated.
 */
package au.com.aldafen.quotemaker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.quotemaker.controllers.DefaultValues
import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import au.com.aldafen.sharedliberaray.Dialogs
import au.com.aldafen.sharedliberaray.PDFUtility
import au.com.aldafen.sharedliberaray.SettingsModel
import com.google.firebase.auth.FirebaseUser
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    /**
     * Starts false for each new activity instance and is set true the first time the settings
     * callback at the end of the load chain runs.
     */
    var mainScreenInitiated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this,R.color.white)
        FirebaseManager.init()
        // When the stored flag is set, it is cleared and signOut is called before the current user
        // is read below.
        if (SettingsModel(this).isFirstSubscribtion){
            SettingsModel(this).isFirstSubscribtion = false
            FirebaseManager.signOut()
        }

        DefaultValues(this).getEmail()
        DefaultValues(this).getPassword()
        PurchaseSharedServices.shared.checkUserSubscription(this)
        // Read after the possible sign-out above, so a null here selects the sign-up branch and
        // anything else the data-loading branch.
        val user: FirebaseUser? = FirebaseManager.getCurrentUser()
        val email: String? = user?.email
        System.out.print(email)
        if (user == null){
            // The TimerTask runs on the Timer's own background thread after 1000 ms, and
            // startActivity is called from there.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    val i = Intent(this@MainActivity, Signup::class.java)
                    startActivity(i)
                }
            }, 1000)
        }else {
            // Captured because inside the TimerTask and coroutine lambdas a bare this no longer
            // refers to the activity.
            val activity = this
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // The dialog is built and shown on the main dispatcher because the timer
                    // callback is not on the UI thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        val dialogs = Dialogs()
                        val dialog = dialogs.showCustom(activity,
                            LayoutInflater.from(
                                activity
                            ).inflate(au.com.aldafen.sharedliberaray.R.layout.spinner_dialog, null ,false))

                        // Load the user's data one part after another before opening the home screen
                        UserManager.initUsers(user.uid,activity ) { _ ->
                            FirebaseManager.keepSynced(user.uid)
                            QuotesManager.getInstance().getQuotes(activity,false) { _ ->
                                InvoicesManager.getInstance().getInvoices(activity,false) { _ ->
                                    ItemsManager.getInstance().getItems(this@MainActivity) {
                                        CustomersManager.getInstance().getCustomers(this@MainActivity) {
                                            SettingsManager.getInstance().getSettings {
                                                // The load chain can complete more than once, so
                                                // this flag makes sure the home screen is opened and
                                                // the license loaded a single time.
                                                if (!mainScreenInitiated) {
                                                    mainScreenInitiated = true
                                                    // keepSynced is called a second time with the same
                                                    // uid once the whole chain has finished.
                                                    FirebaseManager.keepSynced(user.uid)
                                                    PDFUtility(activity).loadLicense()
                                                    activity.let {
                                                        // The spinner is only dismissed while the activity
                                                        // is still alive. The try block absorbs the
                                                        // IllegalArgumentException Android can throw when a
                                                        // dialog's window is already detached.
                                                        if (!it.isFinishing && !it.isDestroyed) {
                                                            if (dialog.isShowing) {
                                                                try {
                                                                    dialog.dismiss()
                                                                } catch (e: IllegalArgumentException) {
                                                                    e.printStackTrace()
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // finish() is never called, so MainActivity stays
                                                    // beneath the home screen in the back stack.
                                                    val i = Intent(activity, homeActivity::class.java)
                                                    startActivity(i)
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
            // The line after the if stores the version name again, so in the signed-in case it is
            // written twice.
            SettingsModel(this).versionName = this.packageManager.getPackageInfo(this.packageName,0).versionName
        }

        // Runs on both branches immediately after the timer is scheduled, so it happens before
        // either delayed task fires.
        SettingsModel(this).versionName = this.packageManager.getPackageInfo(this.packageName,0).versionName
    }
}
