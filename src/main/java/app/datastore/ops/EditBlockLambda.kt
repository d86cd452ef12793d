/*
 * Runs a caller's transform on the mutable preferences of an edit transaction.
 */
package app.datastore.ops

import androidx.datastore.preferences.core.MutablePreferences

internal class EditBlockLambda(
    private val transform: (MutablePreferences) -> Unit,
) {

    operator fun invoke(preferences: MutablePreferences) {
        transform(preferences)
    }
}
