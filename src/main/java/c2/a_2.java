/*
 * Function interface whose a() takes no arguments and returns an Object.
 */
package c2;

public interface a_2 extends kotlin.Function<Object> {
    Object a();
}
