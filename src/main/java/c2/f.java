/*
 * Function interface whose c takes three arguments and returns an Object.
 */
package c2;

public interface f extends kotlin.Function<Object> {
    Object c(Object arg1, Object arg2, Object arg3);
}
