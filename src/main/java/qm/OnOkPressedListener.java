package qm;

/** A confirm-style callback of the custom views and dialogs (OK pressed, text or icon tapped). */
public interface OnOkPressedListener {
    void onOkPressed();
}
