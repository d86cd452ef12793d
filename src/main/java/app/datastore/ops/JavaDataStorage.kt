/*
 * The Java-facing preferences store: holds the DataStore and the isInEdit flag that the ops use,
 * and runs each op to completion on the calling thread.
 */
package app.datastore.ops

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.runBlocking

class JavaDataStorage(
    val dataStore: DataStore<Preferences>,
) {
    val isInEdit = AtomicBoolean(false)

    /** Applies transform in one edit transaction and returns the new Preferences. */
    fun edit(transform: (MutablePreferences) -> Unit): Preferences =
        runBlocking { EditTransactionLambda(this@JavaDataStorage, transform)() }

    /** Returns every stored key and value. */
    @Suppress("UNCHECKED_CAST")
    fun readAll(): Map<Preferences.Key<*>, Any> =
        runBlocking { ReadValueLambda(this@JavaDataStorage)() } as Map<Preferences.Key<*>, Any>

    /** Returns the Long stored under key, else defaultValue. */
    fun readLong(key: Preferences.Key<Long>, defaultValue: Long?): Long? =
        runBlocking { ReadValueOrDefaultLambda(this@JavaDataStorage, key, defaultValue)() } as Long?

    /** Looks key up inside an edit transaction and returns the Preferences that the edit gives. */
    fun lookUpInEdit(key: Preferences.Key<Long>, defaultValue: Long?): Preferences =
        runBlocking { RunBlockLambda(this@JavaDataStorage, key, defaultValue)() } as Preferences
}
