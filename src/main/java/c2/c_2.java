/*
 * Function interface whose invoke takes one argument and returns an Object.
 */
package c2;

public interface c_2 extends kotlin.Function<Object> {
    Object invoke(Object arg1);
}
