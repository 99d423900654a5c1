/*
 * Two-argument callback that replays one of three fixed calls chosen by kind, passing the saved
 * text, content and changed value along with the first argument cast to I.p_2. Kind 0 calls
 * BookUiKt.BookCover, kind 1 calls ReaderSupport.captionBlock, and any other kind calls
 * ReaderSupport.topBar.
 */
package app.tutor2;

import app.reader.ui.ReaderSupport;

public final class DispatchLambda2 implements c2.e_2 {

  public final int kind;

  public final String text;

  public final Object content;

  public final int changed;

  /**
   * This constructor always sets kind 0, so content is a String for the BookCover cast; its second
   * int is ignored.
   */
  public DispatchLambda2(int changed, int unused, String text, String content) {
    this.kind = 0;
    this.text = text;
    this.content = content;
    this.changed = changed;
  }

  public DispatchLambda2(String text, O1.e_2 content, int changed, int kind) {
	this.kind = kind;
	this.text = text;
	this.content = content;
	this.changed = changed;
  }

  @Override
  public Object invoke(Object $composer, Object changedArg) {
    I.p_2 composer = (I.p_2) $composer;
    switch (this.kind) {
      case 0: {
        ((Integer) changedArg).intValue();
        // Unlike the other branches, this flag value comes from the constant 3073, not from
        // changed.
        int updatedFlags = I.b_2.u(3073);
        BookUiKt.BookCover(this.text, (String) this.content, this.changed, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        ((Integer) changedArg).intValue();
        I.p_2 composer0 = composer;
        int updatedFlags = I.b_2.u((changed | 1));
        ReaderSupport.captionBlock(text, (c2.c_2) content, composer0, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      default: {
		I.p_2 composer0 = composer;
        ((Integer) changedArg).intValue();
        int updatedFlags = I.b_2.u((this.changed | 1));
        ReaderSupport.topBar(this.text, (c2.a_2) this.content, composer0, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
