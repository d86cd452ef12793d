/*
 * Runs a caller's transform against the store's preferences inside one DataStore edit transaction
 * and returns the resulting Preferences, using the store's isInEdit flag to reject an edit started
 * while another is running.
 */
package app.datastore.ops

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

internal class EditTransactionLambda(
    private val store: JavaDataStorage,
    private val transform: (MutablePreferences) -> Unit,
) {

    suspend operator fun invoke(): Preferences {
        if (store.isInEdit.get()) {
            throw IllegalStateException(
                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                    "This causes deadlocks, and is generally indicative of a code smell.\n" +
                    "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
            )
        }
        // The flag is raised before the edit and cleared in finally, so a transform that throws
        // still leaves later edits allowed.
        store.isInEdit.set(true)
        try {
            return store.dataStore.edit { preferences ->
                EditBlockLambda(transform).invoke(preferences)
            }
        } finally {
            store.isInEdit.set(false)
        }
    }
}
