/*
 * Stand-in for the Kotlin runtime's one-argument function type.
 */
package y3;

import functions.UnaryFunction;

public interface l_2 extends UnaryFunction {
}
