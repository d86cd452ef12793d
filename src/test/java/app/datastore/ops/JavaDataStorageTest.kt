/*
 * Runs JavaDataStorage against a real preferences file under a temporary folder, with one fresh
 * store per test, so no values carry between tests. The tests cover the Preferences an edit
 * returns, a rejected nested edit, recovery after a failing transform, reads with defaults, and
 * lookUpInEdit.
 */
package app.datastore.ops

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class JavaDataStorageTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val count = longPreferencesKey("count")
    private val name = stringPreferencesKey("name")

    /**
     * The file is created and then deleted, so the store starts with no file and reads begin
     * empty.
     */
    private fun storage() = JavaDataStorage(
        PreferenceDataStoreFactory.create { folder.newFile("data.preferences_pb").also { it.delete() } }
    )

    @Test
    fun editReturnsTheNewPreferencesAndRejectsANestedEdit() {
        val storage = storage()
        val result = storage.edit { it[count] = 3L }
        assertEquals(3L, result[count])
        assertThrows(IllegalStateException::class.java) {
            // The inner edit runs inside the outer transform and is expected to throw
            // IllegalStateException.
            storage.edit { storage.edit { it[name] = "inner" } }
        }
        assertThrows(RuntimeException::class.java) { storage.edit { throw RuntimeException("failed") } }
        // A later edit still commits after a transform threw, so a failure must not leave the
        // store stuck mid-edit.
        assertEquals("later", storage.edit { it[name] = "later" }[name])
    }

    @Test
    fun readAllGivesEveryStoredValueOrAnEmptyMap() {
        val storage = storage()
        assertEquals(emptyMap<Any, Any>(), storage.readAll())
        storage.edit { it[count] = 7L; it[name] = "a" }
        assertEquals(mapOf(Pair(count, 7L), Pair(name, "a")), storage.readAll())
    }

    @Test
    fun readLongGivesTheStoredValueElseTheDefault() {
        val storage = storage()
        assertEquals(5L, storage.readLong(count, 5L))
        assertNull(storage.readLong(count, null))
        storage.edit { it[count] = 9L }
        assertEquals(9L, storage.readLong(count, 5L))
    }

    @Test
    fun lookUpInEditReturnsThePreferences() {
        val storage = storage()
        storage.edit { it[count] = 2L }
        assertEquals(2L, storage.lookUpInEdit(count, null)[count])
    }
}
