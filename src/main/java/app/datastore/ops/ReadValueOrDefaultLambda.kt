/*
 * Reads one Long preference from the store's first data emission, returning the stored value when
 * present and otherwise the given default, which may itself be null.
 */
package app.datastore.ops

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.firstOrNull

internal class ReadValueOrDefaultLambda(
    private val store: JavaDataStorage,
    private val key: Preferences.Key<Long>,
    private val defaultValue: Long?,
) {

    suspend operator fun invoke(): Any? {
        val prefs = store.dataStore.data.firstOrNull()
        if (prefs != null) {
            val value = prefs[key]
            if (value != null) {
                return value
            }
        }
        // Key unset (or no data yet): fall back to the default value.
        return defaultValue
    }
}
