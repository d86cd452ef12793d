/*
 * A one-argument function over untyped values, the shape that the surveys' and replay's function
 * objects take.
 */
package functions;

public interface UnaryFunction {
    Object invoke(Object value);
}
