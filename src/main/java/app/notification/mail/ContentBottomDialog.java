/*
 * Bottom sheet that asks whether to delete a mail and reports the answer through its public
 * listener field. onCreateView inflates the sheet layout. onResume attaches ContentClickListener
 * type 0 to the confirm label and type 1 to the cancel label, finding both through findCachedView.
 * The caller must set listener; with none set, taps do nothing.
 */
package app.notification.mail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ids.ViewIds;

import tw.com.ixralor.R;

public final class ContentBottomDialog extends BottomSheetDialogFragment {
    public ContentDialogListener listener;
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache when the view is destroyed keeps a recreated view from being handed
        // children of the old one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public interface ContentDialogListener{
        void onConfirmDelete();
        void onCancel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        
        return inflater.inflate(R.layout.notification_activity_mail_content_bottom_dialog,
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
            // No entry is written while there is no view, so the same id can resolve on a later call.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A missing id stores null, which get treats as absent, so the next call searches
            // again.
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((TextView) findCachedView(ViewIds.confirmDeleteMail))
                .setOnClickListener(new ContentClickListener(0, this));

        ((TextView) findCachedView(ViewIds.cancelLabel))
                .setOnClickListener(new ContentClickListener(1, this));
    }

}
