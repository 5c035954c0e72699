/*
 * Lazily yields a chain of values: the seed, then each value computed from the previous one,
 * stopping at the first null. Each iterator keeps its own state and calls the functions only when
 * hasNext or next needs a value not yet computed.
 */
package app.sequence

internal class GeneratorSequence<T : Any>(
    private val seedFunction: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private var nextItem: T? = null
            private var nextState: Int =
                -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
            private fun calcNext() {
                nextItem = if (nextState == -2) seedFunction() else nextFunction(
                    nextItem!!
                )
                nextState = if (nextItem == null) 0 else 1
            }

            override fun next(): T {
                if (nextState < 0) calcNext()
                if (nextState == 0) throw NoSuchElementException()
                val result = nextItem
                // Marks the item consumed so the following call computes its successor instead of
                // returning it again.
                nextState = -1
                return result!!
            }

            override fun hasNext(): Boolean {
                if (nextState < 0) calcNext()
                return nextState == 1
            }
        }
    }
}
