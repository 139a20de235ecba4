package g8;

import kotlinx.coroutines.internal.Symbol;

/**
 * Holds one shared Symbol; compare against it by identity, not by name.
 */
public final class r_2 {

    public static final Symbol a = new Symbol("NO_VALUE");
}
