package cw;

import app.ui.keyboard.KeyboardVisibilityDetector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import mv.ImportState;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.SkillChatActivity;
import tw.com.ixralor.view.otherResumeImport.OtherResumeImportActivity;

/**
 * Callbacks of two screens, by case: the skill chat room's keyboard listener (case 2: when the keyboard
 * comes up the list goes back to its first row), and the resume import's upload (case 0: an accepted upload
 * shows the loading page).
 */
public final class ActivityCallback implements KeyboardVisibilityDetector.KeyboardListener, Function0<Unit> {
    private final Object activity;
    private final int caseId;

    public ActivityCallback(SkillChatActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    public ActivityCallback(OtherResumeImportActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public boolean onKeyboardShown() {
        ((SkillChatActivity) activity).binding.recyclerView.scrollToPosition(0);
        return false;
    }

    @Override
    public void onKeyboardHidden() {
    }

    @Override
    public Unit invoke() {
        if (caseId == 0) {
            ((OtherResumeImportActivity) activity).showState(ImportState.LOADING);
        }
        return Unit.INSTANCE;
    }
}
