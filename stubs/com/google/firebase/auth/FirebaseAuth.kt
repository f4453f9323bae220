// Stands in for the real Firebase Authentication client (com.google.firebase.auth). There is no
// sign-in service here: accounts are kept in memory for the whole process, and only the members the
// app calls exist. Like the real client's, results come back later on the main thread.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseUser internal constructor(val uid: String, val email: String?) {
    fun delete(): Task<Void> = FirebaseAuth.getInstance().deleteAccount(this)
}

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, val password: String?)

    private val lock = Any()
    private val accounts = HashMap<String, Account>() // by email address

    var currentUser: FirebaseUser? = null
        get() = synchronized(lock) { field }
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = later {
        // Failures come back as plain Exception here, and the email's format is not checked; the
        // real client fails with FirebaseAuthException subclasses such as
        // FirebaseAuthUserCollisionException.
        if (accounts.containsKey(email)) throw Exception("This email address is already in use.")
        if (password.length < 6) throw Exception("The password must have at least 6 characters.")
        signIn(newAccount(email, password))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = later {
        val account = accounts[email] ?: throw Exception("No account has this email address.")
        if (account.password != password) throw Exception("Wrong password.")
        signIn(account)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = later {
        val name = credential.idToken
        if (name.isNullOrEmpty()) throw Exception("The Google credential has no id token.")
        signIn(accounts[name] ?: newAccount(name, null))
    }

    fun sendPasswordResetEmail(email: String): Task<Void> = later {
        // No email is sent here, unlike the real client.
        if (!accounts.containsKey(email)) throw Exception("No account has this email address.")
        null
    }

    fun signOut() {
        synchronized(lock) { currentUser = null }
    }

    internal fun deleteAccount(user: FirebaseUser): Task<Void> = later {
        val email = user.email
        if (email == null || accounts[email]?.user !== user) throw Exception("This account no longer exists.")
        accounts.remove(email)
        if (currentUser === user) currentUser = null
        null
    }

    private fun newAccount(email: String, password: String?): Account {
        val account = Account(FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email), password)
        accounts[email] = account
        return account
    }

    private fun signIn(account: Account): AuthResult {
        currentUser = account.user
        return AuthResult(account.user)
    }

    // Runs work on the main looper after the caller returns and completes the task with its result.
    private fun <T> later(work: () -> T?): Task<T> {
        val source = TaskCompletionSource<T>()
        Handler(Looper.getMainLooper()).post {
            try {
                source.setResult(synchronized(lock) { work() })
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
