package app.ui.permission;

import l2.n;
import l2.r.b.e;

/**
 * 包裝執行動作
 */
public final class ActionInvoker extends e implements l2.r.a.a<n> {
    public final l2.r.a.a action;

    /**
     * Runs the wrapped action; whatever it returns is dropped.
     */
    @Override
    public Object a() {
        this.action.a();
        return n.a;
    }

    public ActionInvoker(l2.r.a.a action) {
        super(0);
        this.action = action;
    }
}
