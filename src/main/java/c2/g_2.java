/*
 * Function interface whose b takes four arguments and returns an Object.
 */
package c2;

public interface g_2 extends kotlin.Function<Object> {
    Object b(Object arg1, Object arg2, Object arg3, Object arg4);
}
