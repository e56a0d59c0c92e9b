/*
 * Keeps the send label in step with the message field. After each text change it enables the label
 * and gives it the primary color when the field has text, and otherwise disables it and uses the
 * disabled send-label color. The text is read again from the enterText view rather than taken from
 * the callback argument.
 */
package app.chat.holder;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ViewIds;
import app.util.Utils;

import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class SendLabelWatcher implements TextWatcher {
    public final ChatActivity activity;

    public SendLabelWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence text = ((EditText) activity.findViewById(ViewIds.enterText)).getText();
        // Only null or empty text disables; a single space still counts as text and enables the
        // label.
        boolean isEnable = !(text == null || text.length() == 0);
        AppCompatTextView sendLabel = (AppCompatTextView) activity.findViewById(ViewIds.sendLabel);
        sendLabel.setEnabled(isEnable);
        // Branches on the enabled state just set, so the color always matches it.
        if (sendLabel.isEnabled()) {
            Utils.setTextColorRes(sendLabel, R.color.colorPrimary);
        } else {
            Timber.d("set color sendLabel", new Object[0]);
            Utils.setTextColorRes(sendLabel, R.color.colorChatDisableSendLabel);
        }
    }
}
