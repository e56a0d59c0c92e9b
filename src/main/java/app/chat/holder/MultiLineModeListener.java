/*
 * Swaps the chat input between an editable field and a read-only preview as the keyboard shows and
 * hides. When the keyboard appears, the preview is hidden, the EditText is shown and focused, and
 * the chat list scrolls to its last item. When the keyboard hides, the typed text is copied into
 * the preview. The preview then replaces the EditText only if that text is non-empty, and
 * otherwise the EditText stays visible.
 */
package app.chat.holder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.keyboard.KeyboardVisibilityDetector.KeyboardListener;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class MultiLineModeListener implements KeyboardListener {

  public final ChatActivity activity;

  public MultiLineModeListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKeyboardShown() {
    TextView mutiLineModeText = (TextView) activity.findViewById(ViewIds.mutiLineModeText);
    Intrinsics.checkNotNullExpressionValue(mutiLineModeText, "mutiLineModeText");
    mutiLineModeText.setVisibility(View.GONE);
    EditText enterText = (EditText) activity.findViewById(ViewIds.enterText);
    Intrinsics.checkNotNullExpressionValue(enterText, "enterText");
    enterText.setVisibility(View.VISIBLE);
    ((EditText) activity.findViewById(ViewIds.enterText)).requestFocus();
    ((RecyclerView) activity.findViewById(ViewIds.chatList)).scrollToPosition(activity.getChatListAdapter().getItemCount() - 1);
    return true;
  }

  @Override
  public void onKeyboardHidden() {
    TextView mutiLineModeText = (TextView) activity.findViewById(ViewIds.mutiLineModeText);
    Intrinsics.checkNotNullExpressionValue(mutiLineModeText, "mutiLineModeText");
    EditText enterText = (EditText) activity.findViewById(ViewIds.enterText);
    Intrinsics.checkNotNullExpressionValue(enterText, "enterText");
    // Because the text is copied first, the preview always mirrors what was typed, even when it
    // ends up hidden.
    mutiLineModeText.setText(enterText.getText());

    TextView mutiLineModeTextAfter = (TextView) activity.findViewById(ViewIds.mutiLineModeText);
    Intrinsics.checkNotNullExpressionValue(mutiLineModeTextAfter, "mutiLineModeText");
    // Emptiness is judged from the preview's text after the copy, which equals the EditText's
    // text.
    CharSequence text = mutiLineModeTextAfter.getText().toString();
    boolean isEmpty;
    if (text != null && text.length() != 0) {
      isEmpty = false;
    } else {
      isEmpty = true;
    }
    // For example, typing "hi" and closing the keyboard hides the EditText and shows "hi" in the
    // preview. Clearing the text and closing the keyboard keeps the EditText visible.
    if (isEmpty) {
      TextView oneline = (TextView) activity.findViewById(ViewIds.mutiLineModeText);
      Intrinsics.checkNotNullExpressionValue(oneline, "mutiLineModeText");
      oneline.setVisibility(View.GONE);
      EditText enterText1 = (EditText) activity.findViewById(ViewIds.enterText);
      Intrinsics.checkNotNullExpressionValue(enterText1, "enterText");
      enterText1.setVisibility(View.VISIBLE);
    } else {
      EditText enterText1 = (EditText) activity.findViewById(ViewIds.enterText);
      Intrinsics.checkNotNullExpressionValue(enterText1, "enterText");
      enterText1.setVisibility(View.GONE);
      TextView oneline = (TextView) activity.findViewById(ViewIds.mutiLineModeText);
      Intrinsics.checkNotNullExpressionValue(oneline, "mutiLineModeText");
      oneline.setVisibility(View.VISIBLE);
    }
  }
}
