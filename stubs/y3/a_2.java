/*
 * Stand-in for the Kotlin runtime's no-argument function type.
 */
package y3;

public interface a_2 {
    Object a();
}
