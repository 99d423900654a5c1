package app.tutor2;

/**
 * Holds the arguments for one SelectableRow call so that invoke can replay it with the saved
 * label, expanded state, toggle callback and masks.
 */
public final class ReviewSectionLambda
  implements c2.e_2
{

  public final String label;

  public final boolean expanded;

  public final c2.a_2 onToggle;

  public final int changed;

  public final int defaultMask;

  public ReviewSectionLambda(String label, boolean expanded, c2.a_2 onToggle, int changed, int defaultMask)
  {
    super();
    this.label = label;
    this.expanded = expanded;
    this.onToggle = onToggle;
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
	BookUiKt.PrimaryButton(this.label, this.expanded, this.onToggle, composer, updatedFlags, this.defaultMask);
    return O1.z_2.a;
  }
}
