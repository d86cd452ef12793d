/*
 * A lazy sequence given by a first value and a rule for the next one: it yields initialValue(),
 * then nextFunction of each value before, and ends at the first null.
 */
package app.util.sequence

internal class GeneratorSequence<T : Any>(
    val initialValue: () -> T?,
    val nextFunction: (T) -> T?,
) : Sequence<T> {

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
