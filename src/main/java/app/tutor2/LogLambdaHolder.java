/*
 * Builds one shared Q.d_2 around RequestLogLambda.logLambda at class load.
 */
package app.tutor2;

public abstract class LogLambdaHolder {

  @org.jetbrains.annotations.NotNull
  public static final Q.d_2 logLambda;

  static{
    final Q.d_2 r = new Q.d_2(1607515733, RequestLogLambda.logLambda, false);
	logLambda = r;
  }
}
