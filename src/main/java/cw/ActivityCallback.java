package cw;

import app.ui.keyboard.KeyboardVisibilityDetector;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.SkillChatActivity;

/** Keyboard listener of the skill chat room (case 2): when the keyboard comes up the list goes back to its first row. */
public final class ActivityCallback implements KeyboardVisibilityDetector.KeyboardListener {
    private final SkillChatActivity activity;
    private final int caseId;

    public ActivityCallback(SkillChatActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public boolean onKeyboardShown() {
        activity.binding.recyclerView.scrollToPosition(0);
        return false;
    }

    @Override
    public void onKeyboardHidden() {
    }
}
