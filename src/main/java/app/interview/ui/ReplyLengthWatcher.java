/*
 * Keeps the character counter, the color of the limit label and the state of the send button in
 * line with the text in the reply box. Only onTextChanged does any work. It writes the new length
 * into countText and highlights the limit label when the length equals the parsed maxLength,
 * resetting it otherwise. It enables sending only when there is at least one character. maxLength
 * is parsed again on every change, so its element must always be a numeric string.
 */
package app.interview.ui;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewCancellationActivity;

public final class ReplyLengthWatcher implements TextWatcher {
    public final InterviewCancellationActivity activity;
    public final Ref.ObjectRef maxLength;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ReplyLengthWatcher(InterviewCancellationActivity interviewCancellationActivity, Ref.ObjectRef hVar) {
        this.activity = interviewCancellationActivity;
        this.maxLength = hVar;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A null sequence skips every update and leaves the counter, the label and the button as
        // they were.
        if (charSequence != null) {
            int length = charSequence.length();
            TextView countText = (TextView) this.activity.findCachedViewById(ViewIds.countText);
            Intrinsics.checkNotNullExpressionValue(countText, "countText");
            countText.setText(String.valueOf(length));
            // The check is for exact equality. With a limit of "200", 200 characters highlight the
            // label, and both 199 and 201 give the default color.
            if (length == Integer.parseInt((String) this.maxLength.element)) {
                InterviewCancellationActivity interviewCancellationActivity = this.activity;
                TextView limiteLabel = (TextView) interviewCancellationActivity.findCachedViewById(ViewIds.limiteLabel);
                Intrinsics.checkNotNullExpressionValue(limiteLabel, "limiteLabel");
                interviewCancellationActivity.setTextColorToPrimary(limiteLabel);
            } else {
                InterviewCancellationActivity interviewCancellationActivity2 = this.activity;
                TextView limiteLabel2 = (TextView) interviewCancellationActivity2.findCachedViewById(ViewIds.limiteLabel);
                Intrinsics.checkNotNullExpressionValue(limiteLabel2, "limiteLabel");
                interviewCancellationActivity2.setTextColorToDefault(limiteLabel2);
            }
            // Clearing the box to zero characters passes false, which turns sending off again
            // after it had been turned on.
            if (length > 0) {
                InterviewCancellationActivity.updateSendButton(this.activity, true);
            } else {
                InterviewCancellationActivity.updateSendButton(this.activity, false);
            }
        }
    }
}
