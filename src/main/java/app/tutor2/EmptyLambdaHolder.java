/*
 * Holds one Q.d_2, built once at class load from RequestLogLambda.emptyLambda, a fixed int and
 * false.
 */
package app.tutor2;

public abstract class EmptyLambdaHolder {

    @org.jetbrains.annotations.NotNull
    public static final Q.d_2 emptyLambda;

    static{

		final Q.d_2 d =
		new Q.d_2(-2072085083, RequestLogLambda.emptyLambda, false);
		
		emptyLambda = d;
	}
}
