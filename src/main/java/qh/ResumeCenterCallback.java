package qh;

/** What the resume centre's rename and delete dialogs hand back: the new name ("" to delete), the resume and the action. */
public interface ResumeCenterCallback {
    void onResumeRenamed(String newName, int resumeId, int type);
}
