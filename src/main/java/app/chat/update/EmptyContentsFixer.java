package app.chat.update;

import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.responseData.ChatUpdate;

/**
 * Make sure chatUpdate contents are not null.
 *
 * @see ChatUpdate#getContents()
 */
public final class EmptyContentsFixer<T, R> implements k2.b.t.d<T, R> {
    public static final EmptyContentsFixer INSTANCE = new EmptyContentsFixer();

    @Override
    public Object apply(Object it) {
        // A null argument fails fast, because throw null raises a NullPointerException even if the
        // preceding call returns.
        p2.x response = (p2.x) it;
        if (response == null) {
            l2.r.b.d.a("it");
            throw null;
        }
        ChatUpdate chatUpdate = (ChatUpdate) response.b;
        if (chatUpdate != null) {
            Collection c = chatUpdate.getContents();
            // Null and empty contents both become a fresh ArrayList, so later code can call size()
            // without a null check.
            if (c == null || c.isEmpty()) {
                chatUpdate.setContents(new ArrayList<>());
            }
        }
        return response;
    }
}
