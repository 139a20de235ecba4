/*
 * Gives Kotlin's IntIterator the values of an int array in order, without boxing. index is the
 * next position to read and equals array.length when finished.
 */
package arrays;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntArrayIterator extends IntIterator {
    public final int[] array;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    public IntArrayIterator(int[] array) {
        this.array = array;
    }

    @Override
    public final int nextInt() {
        try {
            int[] values = this.array;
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
