/*
 * Gives Kotlin's DoubleIterator the values of a double array in order, without boxing. index is
 * the next position to read and equals array.length once the array is used up.
 */
package arrays;

import java.util.NoSuchElementException;

import kotlin.collections.DoubleIterator;

public final class DoubleArrayIterator extends DoubleIterator {
    public final double[] array;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    public DoubleArrayIterator(double[] array) {
        this.array = array;
    }

    @Override
    public final double nextDouble() {
        try {
            double[] values = this.array;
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
