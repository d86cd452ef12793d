/*
 * Iterates a GeneratorSequence lazily: the first value comes from initialValue, each later one
 * from nextFunction applied to the previous, and a null result ends the iteration.
 */
package app.util.sequence

import java.util.NoSuchElementException

internal class GeneratorIterator<T : Any>(
    private val source: GeneratorSequence<T>,
) : Iterator<T> {

    /** -2 = Not started, -1 = Next item not computed, 0 = Done, 1 = Ready */
    private var state = -2
    private var nextValue: T? = null
    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue!!
        state = -1
        return result
    }

    private fun computeNext() {
        nextValue = if (state == -2) {
            // First call: start from the initial value.
            source.initialValue()
        } else {
            source.nextFunction(nextValue!!)
        }
        // Example: with initialValue 1 and a nextFunction giving x + 1 while x < 3 and null after,
        // the values are 1, 2, 3, then state 0 stops it.
        state = if (nextValue == null) 0 else 1
    }
}
