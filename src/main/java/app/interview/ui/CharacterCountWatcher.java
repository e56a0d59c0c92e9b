/*
 * On each text change it writes the current length into countText, colors the limit label primary
 * at exactly the limit and default otherwise, and enables the send button only while there is
 * text.
 */
package app.interview.ui;

import kotlin.jvm.internal.Ref;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ids.ViewIds;

import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity;

// 監控目前輸入字數並即時改變下方顯示的字數
public final class CharacterCountWatcher implements TextWatcher {
    public final InterviewRejectActivity activity;
    /**
     * limitHolder.element must hold the limit as a numeric String, or parseInt throws
     * NumberFormatException.
     */
    public final Ref.ObjectRef limitHolder;

    public CharacterCountWatcher(InterviewRejectActivity activity, Ref.ObjectRef limitHolder) {
        this.activity = activity;
        this.limitHolder = limitHolder;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence leaves the count, colors and button as they were.
        if (s == null) return;
        int length = s.length();
        ((TextView) activity.findCachedViewById(ViewIds.countText)).setText(String.valueOf(length));
        // Only exact equality counts: with a limit of 200, length 200 turns the label primary,
        // while 199 or 201 set it back to default.
        if (length == Integer.parseInt((String) limitHolder.element)) {
            activity.setTextColorToPrimary((TextView) activity.findCachedViewById(ViewIds.limiteLabel));
        } else
            activity.setTextColorToDefault((TextView) activity.findCachedViewById(ViewIds.limiteLabel));
        // A length of 0 disables sending; any typed character enables it.
        InterviewRejectActivity.updateSendButton(activity, length > 0);
    }
}
