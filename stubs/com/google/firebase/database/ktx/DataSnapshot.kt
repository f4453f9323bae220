// Stands in for the real Firebase Realtime Database client's Kotlin extension
// (com.google.firebase.database.ktx): reads a snapshot of the in-memory stand-in as T.
package com.google.firebase.database.ktx

import com.google.firebase.database.DataSnapshot

/**
 * This uses the erased class, so generic element types are lost, unlike the real extension.
 */
inline fun <reified T> DataSnapshot.getValue(): T? = getValue(T::class.java)
