/*
 * Carries a LinkAnnotation inside an Android ClickableSpan, so the annotation travels with spanned
 * text and stays readable through the public link field.
 */
package ui.text.style;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class LinkClickableSpan extends ClickableSpan {
    public final LinkAnnotation link;

    public LinkClickableSpan(LinkAnnotation link) {
        this.link = link;
    }

    @Override
    public final void onClick(final View view) {
        // Clicking the span does nothing by itself.
    }
}
