/*
 * Runs a key lookup on the mutable preferences inside a DataStore edit transaction; the lookup's
 * result is discarded and the Preferences returned by edit are passed back.
 */
package app.datastore.ops

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal class RunBlockLambda(
    private val store: JavaDataStorage,
    private val key: Preferences.Key<Long>,
    private val defaultValue: Long?,
) {

    suspend operator fun invoke(): Any? {
        return store.dataStore.edit { preferences ->
            KeyLookupLambda(
                key = key,
                defaultValue = defaultValue,
            ).invoke(preferences)
        }
    }
}
