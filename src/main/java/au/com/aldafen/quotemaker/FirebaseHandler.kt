/*
 * Application subclass that turns off on-disk persistence for this Realtime Database instance when
 * the app starts.
 */
package au.com.aldafen.quotemaker

import android.app.Application
import com.google.firebase.database.FirebaseDatabase

class FirebaseHandler : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseDatabase.getInstance("https://realtime-db.example").setPersistenceEnabled(false)
    }
}
