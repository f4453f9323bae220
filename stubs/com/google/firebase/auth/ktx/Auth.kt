// Stands in for the real Firebase Authentication client's Kotlin extension (com.google.firebase.auth.ktx):
// it hands out the in-memory FirebaseAuth stand-in.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
