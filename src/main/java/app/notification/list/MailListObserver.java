package app.notification.list;

import androidx.recyclerview.widget.RecyclerView;

import h2.o.p;

import java.util.ArrayList;

/**
 * Reacts to a new notification list by logging its size and refreshing the whole adapter. The list
 * itself is not handed to the adapter here.
 */
public final class MailListObserver<T> implements p {

    public final MailListFragment fragment;

    public MailListObserver(MailListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(Object input) {
        ArrayList it = (ArrayList) input;

        String message = new StringBuilder("it mail list ").append(it.size()).toString();
        Object[] args = new Object[0];
        q2.a.a.d.a(message, args);
        RecyclerView.e adapter = this.fragment.mailListAdapter;
        // The observer is registered only after the adapter is assigned, so this throw marks an
        // out-of-order registration.
        if (adapter == null) {
            l2.r.b.d.c("mailListAdapter");
            throw null;
        } else {
            adapter.a_4.a();
        }
    }
}
