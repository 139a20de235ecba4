/*
 * Shares one Symbol constant, NO_VALUE, created once when the class loads.
 */
package flow;

import kotlinx.coroutines.internal.Symbol;

public final class NoValueSymbol {

    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");
}
