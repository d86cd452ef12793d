/*
 * Returns the store's first emitted preferences as a key-to-value map, or an empty map when the
 * data flow ends without emitting.
 */
package app.datastore.ops

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.firstOrNull

internal class ReadValueLambda(
    private val store: JavaDataStorage,
) {

    suspend operator fun invoke(): Any? {
        val prefs = store.dataStore.data.firstOrNull()
        if (prefs != null) {
            return prefs.asMap()
        }
        return emptyMap<Preferences.Key<*>, Any>()
    }
}
