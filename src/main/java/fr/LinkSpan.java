package fr;

import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable span that hands the tap to its SpanClickListener. */
public final class LinkSpan extends ClickableSpan {
    private final SpanClickListener spanClick;

    public LinkSpan(SpanClickListener spanClick) {
        this.spanClick = spanClick;
    }

    @Override
    public void onClick(View widget) {
        spanClick.onClick(widget);
    }
}
