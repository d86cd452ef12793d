/*
 * Checks that GeneratorSequence yields the value from its first function, then applies the second
 * function to each yielded value until that returns null. A null initial value gives an empty
 * sequence.
 */
package app.util.sequence

import org.junit.Assert.assertEquals
import org.junit.Test

class GeneratorSequenceTest {

    @Test
    fun listsInitialValueThenNextOfEachUntilNull() {
        val seq = GeneratorSequence({ 1 }, { x: Int -> if (x < 3) x + 1 else null })
        assertEquals(listOf(1, 2, 3), seq.toList())
    }

    @Test
    fun stopsAtFirstNullAndIsEmptyForNullInitial() {
        var calls = 0
        val stopped = GeneratorSequence({ "a" }, { _: String -> calls++; null })
        assertEquals(listOf("a"), stopped.toList())
        assertEquals(1, calls)
        assertEquals(emptyList<String>(), GeneratorSequence({ null }, { s: String -> s }).toList())
    }
}
