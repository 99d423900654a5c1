/*
 * Creates, once at class load, a shared Q.d_2 wrapping RequestLogLambda.noRequestsLambda with a
 * fixed int and false.
 */
package app.tutor2;

public abstract class NoRequestsLambdaHolder
{
    
    @org.jetbrains.annotations.NotNull
    public static final Q.d_2 noRequestsLambda;
    
    static{
    final Q.d_2 d = new Q.d_2(-1631179147, RequestLogLambda.noRequestsLambda, false);
    
    noRequestsLambda = d;
	}
}
