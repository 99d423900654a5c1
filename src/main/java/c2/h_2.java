/*
 * Function interface that declares no methods beyond those of kotlin.Function.
 */
package c2;

public interface h_2 extends kotlin.Function<Object> {
}
