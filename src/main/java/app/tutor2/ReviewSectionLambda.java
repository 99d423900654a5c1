package app.tutor2;

/**
 * Holds the arguments for one PrimaryButton call so that invoke can replay it with the saved
 * text, enabled state, click callback and masks.
 */
public final class ReviewSectionLambda
  implements c2.e_2
{

  public final String text;

  public final boolean enabled;

  public final c2.a_2 onClick;

  public final int changed;

  public final int defaultMask;

  public ReviewSectionLambda(String text, boolean enabled, c2.a_2 onClick, int changed, int defaultMask)
  {
    super();
    this.text = text;
    this.enabled = enabled;
    this.onClick = onClick;
    this.changed = changed;
    this.defaultMask = defaultMask;
  }

  @Override
  public Object invoke(Object $composer, Object changedArg)
  {
    I.p_2 composer = (I.p_2) $composer;
    ((Integer) changedArg).intValue();
    // The low bit is forced on before the flags pass through I.b_2.u, so a saved changed of 4 is
    // sent on as 5.
    int updatedFlags = I.b_2.u(this.changed | 1);
	BookUiKt.PrimaryButton(this.text, this.enabled, this.onClick, composer, updatedFlags, this.defaultMask);
    return kotlin.Unit.INSTANCE;
  }
}
