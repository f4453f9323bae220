package au.com.aldafen.quotemaker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.aldafen.quotemaker.controllers.CustomersManager
import au.com.aldafen.quotemaker.controllers.FirebaseManager
import au.com.aldafen.quotemaker.controllers.FolderManager
import au.com.aldafen.quotemaker.controllers.InvoicesManager
import au.com.aldafen.quotemaker.controllers.ItemsManager
import au.com.aldafen.quotemaker.controllers.QuotesManager
import au.com.aldafen.quotemaker.controllers.SettingsManager
import au.com.aldafen.quotemaker.controllers.UserManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper for about ms milliseconds of real time, so timers and posted work finish. */
fun idle(ms: Long = 2500) {
    // ms is cut to whole 100 ms steps: 2500 gives 25 sleeps, each followed by an idle. Anything
    // under 100, such as 0, sleeps not at all.
    repeat((ms / 100).toInt()) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The process outlives each test under Robolectric: the managers' shared instances, the signed-in
 * user and its data references go back to how a fresh process has them.
 */
fun freshProcess(signOut: Boolean = true) {
    for ((type, field) in listOf(
        QuotesManager::class.java to "instance", InvoicesManager::class.java to "instance",
        ItemsManager::class.java to "instance", CustomersManager::class.java to "instance",
        FolderManager::class.java to "instance", SettingsManager::class.java to "INSTANCE"
    )) {
        // Static fields are cleared through reflection. SettingsManager's field is named INSTANCE,
        // not instance, and a wrong name throws NoSuchFieldException here.
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    UserManager.currentUser = null
    UserManager.profileUser = null
    FirebaseManager.user_ref = ""
    // With signOut false, the auth session survives while the app's state is cleared.
    if (signOut) FirebaseManager.signOut()
}

private var accounts = 0

/** An address no account has used yet in this process. */
fun newEmail() = "owner${++accounts}.${System.nanoTime()}@example.com"

/**
 * Creates an account as sign-up does (the user record and default settings in the database
 * stand-in) and leaves it signed in; returns its uid.
 */
fun signedUpUser(email: String = newEmail(), password: String = "secret1"): String {
    var uid = ""
    // Each step waits with idle(0), because the next step needs the uid or the records written by
    // the one before.
    FirebaseManager.signUp(email, password) { user, _ -> uid = user!!.uid }
    idle(0)
    UserManager.createUser(uid, email) {}
    idle(0)
    FirebaseManager.initSettings(uid) {}
    idle(0)
    return uid
}

/** Signs in to uid's data as the loaders expect: its record loaded and the database pointed at it. */
fun useUser(uid: String) {
    UserManager.initUsers(uid) {}
    idle(0)
}

/** The message of the dialog shown last. */
fun shownMessage(): String =
    ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message).text.toString()

/** The class name of the next activity that from started, or null. */
fun startedName(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

/** A plain screen to start others from. */
fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** The view of the list's row at position, laid out as on screen. */
fun RecyclerView.row(position: Int): View {
    // Width is fixed at 720 and height is unspecified, so the list is not cut to a screen's
    // height. Without measure and layout no view holder exists, and the !! throws.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Hands the result child finished with back to from, as the system does for a launcher's request. */
fun returnResult(from: Activity, child: Activity) {
    // The child's own intent is the request it was started with, and it is handed back as such.
    val request = child.intent
    shadowOf(from).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    idle(0)
}

/** Presses a button of the dialog shown last. */
fun pressDialogButton(which: Int) {
    // Only these two dialog kinds are pressed. No dialog, or any other kind, presses nothing.
    when (val dialog = ShadowDialog.getLatestDialog()) {
        is android.app.AlertDialog -> dialog.getButton(which).performClick()
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
    }
    idle(0)
}

/** Starts the app as the launcher does. */
fun launchApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // The !! fails if the manifest declares no launcher activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
}

/** Starts the app with nobody signed in and opens the Signup screen it starts. */
fun openSignup(): Signup {
    val main = launchApp()
    // The full default wait lets MainActivity's posted and timed work run before next looks for
    // Signup.
    idle()
    return next(main, Signup::class.java)
}

/** Opens, as the system would, the next activity that from started. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    // nextStartedActivity consumes the intent, so a second call gives the one started after it.
    val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing was started")
    if (intent.component?.className != type.name) throw AssertionError("started ${intent.component}, not ${type.name}")
    return Robolectric.buildActivity(type, intent).setup().get()
}
