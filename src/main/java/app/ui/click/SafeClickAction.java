package app.ui.click;

import android.view.View;

import l2.n;
import l2.r.b.d;
import l2.r.b.e;

/**
 * 包裝事件回調
 */
public final class SafeClickAction extends e implements l2.r.a.b<View, n> {
    public final l2.r.a.b onClick;

    /**
     * Passes the clicked view to the wrapped callback. A null view throws before the callback
     * runs.
     */
    @Override
    public Object a(Object arg) {
        View it = (View) arg;
        if (it == null) {
            d.a("it");
            throw null;
        } else {
            //執行事件
            this.onClick.a(it);
            return n.a;
        }
    }

    public SafeClickAction(l2.r.a.b onClick) {
        super(1);
        this.onClick = onClick;
    }
}
