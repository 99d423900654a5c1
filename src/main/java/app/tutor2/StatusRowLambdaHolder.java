/*
 * Wraps the single StatusRowContent instance in one Q.d_2, created once at class load.
 */
package app.tutor2;

public abstract class StatusRowLambdaHolder {

  @org.jetbrains.annotations.NotNull
  public static final Q.d_2 statusRowLambda;

  static {
    final Q.d_2 d = new Q.d_2(1543637998, StatusRowContent.instance, false);
    statusRowLambda = d;
  }
}
