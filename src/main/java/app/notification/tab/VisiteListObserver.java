package app.notification.tab;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.NotificationTime;

/**
 * The adapter's rows wrap the view model's list itself, so a changed list only needs a redraw.
 */
public final class VisiteListObserver implements Observer<ArrayList<NotificationTime>> {
    public final NotificationVisiteFragment fragment;

    public VisiteListObserver(NotificationVisiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayList<NotificationTime> list) {
        fragment.visiteListAdapter.notifyDataSetChanged();
    }
}
