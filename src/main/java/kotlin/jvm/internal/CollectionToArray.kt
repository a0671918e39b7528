/*
 * Copies a collection's elements into an array, using size() only as the starting capacity and
 * following the iterator for the real count. The one-argument form returns an object array, or the
 * shared EMPTY when there is nothing to copy. The two-argument form fills the caller's array if it
 * fits, else a new one of the same element type. Both trim when the iterator ends early and grow
 * when it runs on.
 */
@file:JvmName("CollectionToArray")

package kotlin.jvm.internal

import java.util.Arrays

@JvmField
public val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

public fun toArray(collection: Collection<*>): Array<Any?> {
    val thisSize = collection.size
    if (thisSize == 0) return EMPTY

    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY

    var result = arrayOfNulls<Any>(thisSize)
    var index = 0

    while (true) {
        result[index++] = it.next()
        if (index < result.size) {
            // The collection yielded fewer elements than its size reported
            if (!it.hasNext()) return Arrays.copyOf(result, index)
            continue
        }

        if (!it.hasNext()) return result

        // The collection yields more elements than its size reported: grow by about half
        val newCapacity = (3 * index + 1) ushr 1
        val newSize = if (newCapacity > index) newCapacity else
            if (index < 2147483645) 2147483645 else throw OutOfMemoryError()

        result = Arrays.copyOf(result, newSize)
    }
}

public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val thisSize = collection.size

    if (thisSize == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    // The new array takes the argument's component type, so a caller's cast to a typed array still
    // succeeds.
    @Suppress("UNCHECKED_CAST")
    var arrayToUse: Array<Any?> = if (thisSize <= array.size) array else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, thisSize) as Array<Any?>

    var index = 0

    while (true) {
        arrayToUse[index++] = it.next()

        if (index < arrayToUse.size) {
            if (it.hasNext()) continue

            // A freshly allocated array is trimmed to the element count instead, since no
            // caller-owned tail needs a null marker.
            if (arrayToUse !== array) {
                return arrayToUse.copyOf(index)
            }

            // Mark the end of the elements in the caller's array
            arrayToUse[index] = null
            return arrayToUse
        }

        if (!it.hasNext()) return arrayToUse

        // The collection yields more elements than its size reported: grow by about half
        val newCapacity = (3 * index + 1) ushr 1
        val newSize = if (newCapacity > index) newCapacity else
            if (index < 2147483645) 2147483645 else throw OutOfMemoryError()

        arrayToUse = Arrays.copyOf(arrayToUse, newSize)
    }
}
