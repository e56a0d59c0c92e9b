package fr;

/** Told which link of a CustomEditor's error message was tapped (its keyword, e.g. "立即驗證"). */
public interface CustomEditorListener {
    void onLinkClick(String keyword);
}
