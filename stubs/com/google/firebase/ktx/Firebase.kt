// Stands in for the real Firebase client's entry object (com.google.firebase.ktx.Firebase), which the
// in-memory stand-ins in com.google.firebase.auth.ktx extend. It holds nothing itself.
package com.google.firebase.ktx

object Firebase
