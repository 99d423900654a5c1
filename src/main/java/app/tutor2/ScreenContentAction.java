/*
 * A two-argument callback that renders one exchange card. It holds the card's two texts, tag,
 * style, enabled state, flags and action, and on each call passes them, with the composer, to
 * ExchangeCardFunctions.render.
 */
package app.tutor2;

import I.b_2;
import I.p_2;

import F0.G_2;

import kotlin.Unit;

import app.functional.c_2;
import app.functional.e_2;

import app.reader.util.ExchangeCardFunctions;

public final class ScreenContentAction implements e_2 {
    public final int changedBits;
    public final G_2 style;
    public final String primaryText;
    public final int defaultBits;
    public final boolean enabled;
    public final c_2 onAction;
    public final String secondaryText;
    public final int flags;
    public final String tag;

    public ScreenContentAction(String primaryText, String secondaryText, String tag, G_2 style, boolean enabled, int flags, c_2 onAction, int changedBits, int defaultBits) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tag = tag;
        this.style = style;
        this.enabled = enabled;
        this.flags = flags;
        this.onAction = onAction;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of changedBits before passing it through b_2.u, and passes
        // defaultBits on unchanged. The Integer argument is only null-checked and is not otherwise
        // used.
        int updatedFlags = b_2.u(changedBits | 1);
        ExchangeCardFunctions.render(primaryText, secondaryText, tag, style, enabled, flags, onAction, composer, updatedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
