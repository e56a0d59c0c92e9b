/*
 * Click listener for one fast tag. If the stored function is not null, it calls the function with
 * its tag text and discards the returned Unit.
 */
package app.chat.holder;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FastTagClickListener implements View.OnClickListener {
    public final String tag;
    public final Function1 onTagClick;

    @Override
    public final void onClick(View view) {
        Function1 onTagClick = this.onTagClick;
        if (onTagClick != null) {
            Unit result = (Unit) onTagClick.invoke(this.tag);
        }

    }

    public FastTagClickListener(String tag, Function1 onTagClick) {
        this.tag = tag;
        this.onTagClick = onTagClick;
    }
}
