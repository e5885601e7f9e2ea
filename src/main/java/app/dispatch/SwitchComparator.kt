/*
 * Applies one delegate comparator to several element shapes, chosen by mode. It can compare track
 * formats, map entry keys or the heads of peeking iterators. It can also compare the values
 * themselves, with nulls first in mode 3 or last in any higher mode.
 */
package app.dispatch

import com.google.common.collect.PeekingIterator
import java.util.Comparator

class SwitchComparator(
    @JvmField val mode: Int,
    @JvmField val comparator: Comparator<Any?>
) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        0 -> {
            val e1 = a as TrackEntry
            val e2 = b as TrackEntry
            comparator.compare(
                e1.group.getTrackFormat(e1.index),
                e2.group.getTrackFormat(e2.index)
            )
        }

        1 -> {
            val e1 = a as Map.Entry<*, *>
            val e2 = b as Map.Entry<*, *>
            comparator.compare(e1.key, e2.key)
        }

        2 -> {
            val it1 = a as PeekingIterator<*>
            val it2 = b as PeekingIterator<*>
            // peek does not advance either iterator, so ordering them consumes nothing.
            comparator.compare(it1.peek(), it2.peek())
        }

        // nulls first
        3 -> when {
            // Identity is checked first, so two nulls compare equal and the delegate never
            // receives null.
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> comparator.compare(a, b)
        }

        // nulls last
        else -> when {
            a === b -> 0
            a == null -> 1
            b == null -> -1
            else -> comparator.compare(a, b)
        }
    }
}
