package vp;

import qm.OnOkPressedListener;

/** The OnOkPressedListener that does nothing, used before a real one is set. */
public final class NoOpOnClickListener implements OnOkPressedListener {
    public static final NoOpOnClickListener INSTANCE = new NoOpOnClickListener();

    private NoOpOnClickListener() {
    }

    @Override
    public void onOkPressed() {
    }
}
