/*
 * Reacts to each new notification list by logging its size and asking the mail adapter to rebind
 * every row. It hands no data to the adapter.
 */
package app.notification.list;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

public final class MailListObserver<T> implements Observer {

    public final MailListFragment fragment;

    public MailListObserver(MailListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object input) {
        // The list is cast without a null check, so a null value throws at size().
        ArrayList it = (ArrayList) input;

        String message = new StringBuilder("it mail list ").append(it.size()).toString();
        Object[] args = new Object[0];
        Timber.d(message, args);
        RecyclerView.Adapter adapter = this.fragment.mailListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mailListAdapter");
            throw null;
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
