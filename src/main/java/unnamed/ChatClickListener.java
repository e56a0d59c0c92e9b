/*
 * Handles three ChatActivity buttons, with the index choosing the action. Index 0 opens
 * WebResumeCenterActivity as a bottom dialog. Index 1 reloads the chat state, hides the keyboard
 * and closes with a right-out transition. Index 2 shows the keyboard. Indexes 0 and 2 then run
 * avoidDoubleClick on the clicked view; other indexes throw.
 */
package unnamed;

import timber.log.Timber;
import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

public final class ChatClickListener implements View.OnClickListener {
    public final int index;
    public final Object activity;

    public ChatClickListener(int i, Object obj) {
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((ChatActivity) this.activity).reloadChatState();
                ((ChatActivity) this.activity).hideKeyboard();
                // State is reloaded and the keyboard hidden before the activity finishes, so both
                // happen while it is still showing.
                DialogHelper.finishRightOut((ChatActivity) this.activity);
            } else if (i == 2) {
                Timber.d("click click", new Object[0]);
                ((ChatActivity) this.activity).showKeyboard();
                // A null view throws here, before avoidDoubleClick is reached.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                DialogHelper.avoidDoubleClick(view);
            } else {
                // Indexes other than 0–2 throw.
                throw null;
            }
        } else {
            ((ChatActivity) this.activity).openFromBottomDialog(new Intent(), WebResumeCenterActivity.class, "", "");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            DialogHelper.avoidDoubleClick(view);
        }
    }
}
