package app.inquiry.remote;

import p2.x;

public final class LoadOldChatMapper<T, R> implements k2.b.t.d<T, R> {

    public final LoadOldChatHandler handler;

    @Override // k2.b.t.d
    public Object apply(Object obj) {
        x xVar = (x) obj;
        if (xVar == null) {
            l2.r.b.d.a("it");
            throw null;
        }
        // The response goes to the repository first, then passes through unchanged so later steps
        // still receive it.
        handler.repository.handleResponse(xVar);
        return xVar;
    }

    public LoadOldChatMapper(LoadOldChatHandler loadOldChatHandler) {
        this.handler = loadOldChatHandler;
    }
}
