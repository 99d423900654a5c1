/*
 * Function interface whose invoke takes two arguments and returns an Object.
 */
package c2;

public interface e_2 extends kotlin.Function<Object> {
    Object invoke(Object arg1, Object arg2);
}
