package app.interview.ui;

import app.ui.permission.DialogHelper;

public final class InterviewDialogCallback implements InterviewCancelSheet.SheetActionCallback {
    public final InterviewCancelSheet host;
    public final CancelSheetObserver observer;

    public InterviewDialogCallback(InterviewCancelSheet host, CancelSheetObserver observer) {
        this.host = host;
        this.observer = observer;
    }

    /**
     * Giving up hands the observer's activity to the helper; cancelling only calls the sheet with
     * false.
     */
    @Override
    public void onGiveUp() {
        DialogHelper.finishRightOut(observer.activity);
    }

    @Override
    public void onCancel() {
        host.g(false);
    }
}
