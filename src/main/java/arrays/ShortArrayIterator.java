/*
 * Gives Kotlin's ShortIterator the values of a short array in order, without boxing. index is the
 * next position to read and equals array.length when finished.
 */
package arrays;

import java.util.NoSuchElementException;

import kotlin.collections.ShortIterator;

public final class ShortArrayIterator extends ShortIterator {
    public final short[] array;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    public ShortArrayIterator(short[] array) {
        this.array = array;
    }

    @Override
    public final short nextShort() {
        try {
            short[] values = this.array;
            int i = this.index;
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the failed increment so index stays at array.length and any further call
            // fails the same way.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
