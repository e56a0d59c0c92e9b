/*
 * Bottom sheet with two choices, give up and cancel, whose clicks go to whatever
 * SheetActionCallback is stored in listener. onCreateView inflates the sheet layout. onResume
 * wires the two labels through findCachedView, which stores findViewById results by id in
 * viewCache. onDestroyView empties that cache, so the next view instance is looked up fresh and
 * views from the destroyed layout are not returned. When listener is null, taps on either label do
 * nothing.
 */
package app.interview.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import app.ids.ViewIds;
import tw.com.ixralor.R;

/**
 * 取消面試結果選單
 */
public final class InterviewCancelSheet extends BottomSheetDialogFragment {
    /**
     * Read at click time, not when the click listeners are attached, so it can be set or replaced
     * after onResume.
     */
    public SheetActionCallback listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.online_inquiry_chat_interview_cancellation_bottom_dialog, viewGroup, false);
    }

    /**
     * Returns null when the fragment has no view yet, and caches nothing in that case, so a later
     * call can still succeed. An id that is not found is stored as null, and because a null entry
     * counts as a miss, the next call looks it up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Map from view id to view. It is created on the first lookup and cleared, not dropped, in
     * onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        ((TextView) findCachedView(ViewIds.giveUpLabel)).setOnClickListener(new SheetChoiceClickListener(0, this));
        ((TextView) findCachedView(ViewIds.cancelLabel)).setOnClickListener(new SheetChoiceClickListener(1, this));
    }

    public interface SheetActionCallback {
        void onCancel();

        void onGiveUp();
    }
}
