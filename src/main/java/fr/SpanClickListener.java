package fr;

import android.view.View;

import tw.com.ixralor.utils.customView.CustomEditor;

/**
 * A tap on the link in a CustomEditor's error message: 0 "聯繫客服", 1 "馬上聯繫", 2 "立即驗證".
 * The editor's CustomEditorListener, if set, is told which one.
 */
public final class SpanClickListener implements View.OnClickListener {
    private static final String[] KEYWORDS = {"聯繫客服", "馬上聯繫", "立即驗證"};
    private final CustomEditor editor;
    private final int link;

    public SpanClickListener(CustomEditor editor, int link) {
        this.editor = editor;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        CustomEditorListener listener = editor.getEditorInterface();
        if (listener != null) {
            listener.onLinkClick(KEYWORDS[link]);
        }
    }
}
