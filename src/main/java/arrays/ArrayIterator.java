/*
 * A read-only Iterator over an object array that walks it from index 0 upward. Calling remove
 * always throws.
 */
package arrays;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
    public final T[] array;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ArrayIterator(T[] array) {
        this.array = array;
    }

    @Override
    public final T next() {
        try {
            T[] values = this.array;
            int i = this.index;
            // The index is advanced before the read. Reading one past the end throws and lands in
            // the catch below.
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoing the increment keeps index at array.length, so hasNext stays false. The
            // NoSuchElementException then gives the failure that the Iterator contract expects.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
