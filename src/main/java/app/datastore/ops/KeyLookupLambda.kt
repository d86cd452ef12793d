/*
 * Looks one Long key up in the preferences, giving the default when it is not stored.
 */
package app.datastore.ops

import androidx.datastore.preferences.core.Preferences

internal class KeyLookupLambda(
    private val key: Preferences.Key<Long>,
    private val defaultValue: Long?,
) {

    operator fun invoke(preferences: Preferences): Long? = preferences[key] ?: defaultValue
}
