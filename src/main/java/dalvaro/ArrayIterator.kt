/*
 * Iterates over a sparse array, a list, an object array or a byte, int, long or short array, and
 * returns every element as Any?. Each public constructor tags the wrapped value with a kind code.
 * hasNext and next branch on that code, cast the value back and read it at a shared index.
 * Primitive elements come out as their unsigned counterparts.
 */
package dalvaro

import androidx.collection.SparseArrayCompat

internal class ArrayIterator
/**
 * pci selects the branch: 0 is a sparse array, 1 to 4 are byte, int, long and short arrays, 5 is a
 * list, and any other value is an object array.
 */
private constructor(private val pci: Int, private val array: Any?): Iterator<Any?> {
    constructor(array: SparseArrayCompat<*>) : this(0,  array)
    constructor(array: ByteArray) : this(1, array)
    constructor(array: IntArray) : this(2, array)
    constructor(array: LongArray) : this(3, array)
    constructor(array: ShortArray) : this(4, array)
    constructor(list: AbstractList<*>) : this(5, list)
    constructor(list: Array<*>) : this(6, list)

    // Position of the next element, starting at zero and only ever moving forward.
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return when(pci) {
            // Counts stored entries, so keys 3 and 90 give two values, read by position rather
            // than by key.
            0 -> { index < (array as SparseArrayCompat<*>).size() }
            1 -> { index < (array as ByteArray).size }
            2 -> { index < (array as IntArray).size }
            3 -> { index < (array as LongArray).size }
            4 -> { index < (array as ShortArray).size }
            5 -> { index < (array as AbstractList<*>).size }
            else -> { index < (array as Array<*>).size }
        }
    }

    override fun next(): Any? {
        when(pci) {
            0 -> {
                return array.let {
                    (array as SparseArrayCompat<*>).valueAt(index++)
                }
            }
            1 -> {
                val i = index
                array.let {
                    if (i >= (it as ByteArray).size) {
                        throw NoSuchElementException(index.toString())
                    }
                    // The index moves only after the bounds check, so an exhausted iterator stays
                    // at its end.
                    index = i + 1
                    // toUByte keeps the bits, so a byte of -1 comes out as 255u.
                    return it[i].toUByte()
                }
            }
            2 -> {
                val i = index
                array.let {
                    if (i >= (it as IntArray).size) {
                        throw NoSuchElementException(index.toString())
                    }
                    index = i + 1
                    return it[i].toUInt()
                }
            }
            3 -> {
                val i = index
                array.let {
                    if (i >= (it as LongArray).size) {
                        throw NoSuchElementException(index.toString())
                    }
                    index = i + 1
                    return it[i].toULong()
                }
            }
            4 -> {
                val i = index
                array.let {
                    if (i >= (it as ShortArray).size) {
                        throw NoSuchElementException(index.toString())
                    }
                    index = i + 1
                    return it[i].toUShort()
                }
            }
            5 -> {
                if (!hasNext()) throw NoSuchElementException()
                return (array as AbstractList<*>)[index++]
            }
            else -> {
                return try {
                    (array as Array<*>)[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoes the increment made before the failed read, so the index stays equal
                    // to the size.
                    index--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }
}
