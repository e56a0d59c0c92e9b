/*
 * Bottom sheet with a give-up label and a cancel label that reports which was tapped through its
 * listener field. onCreateView inflates the reply sheet layout without attaching it. onResume
 * wires ReplyClickListener type 0 to the give-up label and type 1 to the cancel label through
 * findCachedView. With no listener set, taps do nothing.
 */
package app.notification.mailreply.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ids.ViewIds;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;

public final class ReplyBottomDialog extends BottomSheetDialogFragment {
    public ReplyDialogListener listener;
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache when the view goes keeps views of the destroyed layout from being
        // returned after it is recreated.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public interface ReplyDialogListener{
        void onCancel();
        void onGiveUp();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        return inflater.inflate(R.layout.notification_activity_mail_reply_bottom_dialog,
                container,
                false);
    }

    // Looks up a view under the fragment's root view and caches it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                // Nothing is cached while there is no view, so a later call for the same id can still
                // succeed.
                return null;
            }
            view = view2.findViewById(i);
            // A null result from findViewById is stored as well, but get then returns null and the
            // lookup runs again next time.
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((TextView) findCachedView(ViewIds.giveUpLabel))
                .setOnClickListener(new ReplyClickListener(0, this));

        ((TextView) findCachedView(ViewIds.cancelLabel))
                .setOnClickListener(new ReplyClickListener(1, this));
    }

}
