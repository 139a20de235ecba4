/*
 * Gives Kotlin's FloatIterator the values of a float array in order, without boxing. index is the
 * next position to read and equals array.length when finished.
 */
package arrays;

import java.util.NoSuchElementException;

import kotlin.collections.FloatIterator;

public final class FloatArrayIterator extends FloatIterator {
    public final float[] array;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    public FloatArrayIterator(float[] array) {
        this.array = array;
    }

    @Override
    public final float nextFloat() {
        try {
            float[] values = this.array;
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
