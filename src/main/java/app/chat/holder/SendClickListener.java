/*
 * Sends the typed chat message when the send label is clicked, and empty input only shows a prompt
 * toast. For non-empty input, the send label is disabled and the activity's state and reload flags
 * are set. The view model then sends the text with the activity's resume and job ids, and an
 * EnableSendLabel callback is passed so the label can be turned back on. The multi-line preview is
 * then reset to the default hint.
 */
package app.chat.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.chat.update.ChatViewModel;
import app.ids.ViewIds;
import app.util.IntentFactory;
import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class SendClickListener implements View.OnClickListener {

  public final ChatActivity activity;

  public SendClickListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The text is read here only for the emptiness check, and it is read again when sending.
    CharSequence text = IntentFactory.getText((EditText) activity.findViewById(ViewIds.enterText), "enterText");
    boolean isEmpty;
    if (text != null && text.length() != 0) {
      isEmpty = false;
    } else {
      isEmpty = true;
    }
    if (!isEmpty) {
      TextView sendLabel = (AppCompatTextView) activity.findViewById(ViewIds.sendLabel);
      Intrinsics.checkNotNullExpressionValue(sendLabel, "sendLabel");
      // Disabling the label blocks repeated taps until EnableSendLabel runs.
      sendLabel.setEnabled(false);
      ChatActivity chatActivity = this.activity;
      // Both flags are set before the view model check, so they stay set even when a missing view
      // model throws below.
      chatActivity.stateFlag = true;
      chatActivity.reloadAll = true;
      ChatViewModel chatViewModel = chatActivity.chatViewModel;
      if (chatViewModel != null) {
        String jobId = chatActivity.jobId;
        chatViewModel.sendMessage(chatActivity.resumeId, jobId, IntentFactory.getText((EditText) chatActivity.findViewById(ViewIds.enterText), "enterText"), new EnableSendLabel());
        TextView mutiLineModeText = (TextView) activity.findViewById(ViewIds.mutiLineModeText);
        Intrinsics.checkNotNullExpressionValue(mutiLineModeText, "mutiLineModeText");
        // Only the preview text is reset here, and the EditText's own content is not cleared in
        // this method.
        mutiLineModeText.setText(activity.getString(R.string.onlineInquiryChatEnterTextDefaultHint));
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
      throw null;
    } else {
      activity.inputHelper.showBlueToast(activity, "請輸入要傳遞的內容");
    }
  }

  // Re-enables the send label once sending has finished
  private final class EnableSendLabel extends Lambda<Unit> implements Function0<Unit> {
    public EnableSendLabel() {
      super(0);
    }

    @Override
    public Unit invoke() {
      TextView sendLabel = (AppCompatTextView) activity.findViewById(ViewIds.sendLabel);
      Intrinsics.checkNotNullExpressionValue(sendLabel, "sendLabel");
      sendLabel.setEnabled(true);
      return Unit.INSTANCE;
    }
  }
}
