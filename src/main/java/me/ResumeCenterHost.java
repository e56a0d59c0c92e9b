package me;

import android.widget.ImageView;

import kr.EmptyActionCaseInterface;

/**
 * The older resume centre as its lists and empty page see it: a section, an edit page, a resume of the list or
 * one of its actions (1 default, 4 delete, 5 rename, 6 preview) picked, the headshot picker, a message.
 */
public interface ResumeCenterHost extends EmptyActionCaseInterface {
    void onPageSelected(String pageName);

    void onEditPageRequested(String editApi, String resumeID, String title);

    void onResumeSelected(int resumeId);

    void onResumeMenuAction(int resumeId, int action);

    void setupPhotoPicker(ImageView imageView);

    void showBlueToast(String resumeMessage);

    void fetchEditData(String editApi, int menuId);
}
