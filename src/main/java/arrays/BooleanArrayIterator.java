/*
 * Gives Kotlin's BooleanIterator the values of a boolean array in order, without boxing. index is
 * the next position to read and equals array.length once the array is used up.
 */
package arrays;

import java.util.NoSuchElementException;

import kotlin.collections.BooleanIterator;

public final class BooleanArrayIterator extends BooleanIterator {
    public final boolean[] array;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    public BooleanArrayIterator(boolean[] array) {
        this.array = array;
    }

    @Override
    public final boolean nextBoolean() {
        try {
            boolean[] values = this.array;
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
