/*
 * Detects the soft keyboard opening and closing by watching the gap between the window's root view
 * height and the content view's height. The content view is looked up in the constructor, but the
 * layout listener is registered only in setListener. A posted task there first records the gap
 * with no keyboard as the baseline. On each later layout pass that gap is compared with the
 * baseline, and the listener is told when the keyboard's state changes.
 */
package app.ui.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * 監聽鍵盤彈出(以根視圖與內容的高度差判斷)
 */
public final class KeyboardVisibilityDetector {
    public View contentView;
    /**
     * Last state reported to the listener; a callback fires only when the measured state differs
     * from it.
     */
    public boolean isKeyboardOpen;
    public KeyboardListener listener;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Baseline height gap with no keyboard, recorded in setListener; any larger gap counts as an
     * open keyboard.
     */
    public int headerHeight;
    /**
     * Set from onKeyboardShown's result; when true, the next layout pass is ignored and the flag
     * is cleared.
     */
    public boolean isViewChanging;

    public KeyboardVisibilityDetector(Window window) {
        if (window == null) {
            Intrinsics.checkNotNullParameter(window, "window");
            throw null;
        }

        // Example: root 2000 and content 1900 give a baseline of 100; when the keyboard opens and
        // content shrinks to 1200, the gap of 800 is above 100, so the keyboard counts as shown;
        // when content returns to 1900, the gap of 100 is at most 100, so it counts as hidden.
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = contentView;
                if (view != null) {
                    //根視圖高度與內容高度差
                    int visibleFrameDiff = view.getRootView().getHeight() - view.getHeight();
                    Timber.d("keyboard  " + view.getRootView().getHeight() + " " + view.getHeight(), new Object[0]);
                    Timber.d("keyboard  Diff " + visibleFrameDiff + " ", new Object[0]);
                    Timber.d("keyboard  headerHeight " + headerHeight + " ", new Object[0]);
                    Timber.d("keyboard  isChangeView " + isViewChanging + " ", new Object[0]);
                    //辨別有無鍵盤邏輯
                    if (!isViewChanging) {
                        Timber.d("keyboard" + "keyboard change ", new Object[0]);
                        // With no listener set, layout passes change no state.
                        KeyboardListener listener = KeyboardVisibilityDetector.this.listener;
                        if (listener != null) {

                            if (!isKeyboardOpen) {
                                // Strictly greater, so a gap equal to the baseline still counts as
                                // closed.
                                if (visibleFrameDiff > headerHeight) {
                                    isKeyboardOpen = true;
                                    // The state is set before the callback runs; its return value
                                    // decides whether the next layout pass is skipped.
                                    isViewChanging = listener.onKeyboardShown();
                                    Timber.d("keyboard" + "keyboard up ", new Object[0]);
                                }
                            } else {
                                // The listener is told only on the change back to the baseline gap
                                // or below; the log that follows runs on every pass while the
                                // keyboard is open.
                                if (visibleFrameDiff <= headerHeight) {
                                    isKeyboardOpen = false;
                                    listener.onKeyboardHidden();
                                }
                                Timber.d("keyboard" + "keyboard down ", new Object[0]);
                            }
                        }
                    } else {
                        // Uses up the one skipped pass, so the pass after it is measured normally.
                        isViewChanging = false;
                    }
                }
            }
        };
        // android.R.id.content is the frame holding the activity's layout, so its height shrinks
        // when the window resizes around the keyboard.
        this.contentView = window.getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Must be called for detection to start, since only this method registers the layout listener.
     */
    public final void setListener(KeyboardVisibilityDetector.KeyboardListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }

        // The listener is stored at once, while the baseline and registration wait for the posted
        // task.
        this.listener = listener;
        View view = this.contentView;
        if (view != null) {
            //設定表頭高
            view.post(new Runnable() {
                @Override
                public final void run() {
                    // The posted task runs from the view's message queue, after the view is
                    // attached, so the heights measured here come from a real layout.
                    View view = contentView;
                    if (view != null) {
                        KeyboardVisibilityDetector detector = KeyboardVisibilityDetector.this;
                        //未彈出鍵盤時根視圖高度與內容高度差作為表頭高
                        detector.headerHeight = view.getRootView().getHeight() - view.getHeight();
                        // Removing before adding keeps the listener registered once when
                        // setListener is called more than once.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(detector.layoutListener);
                        view.getViewTreeObserver().addOnGlobalLayoutListener(detector.layoutListener);
                    }
                }
            });
        }
    }

    /**
     * 視窗彈出鍵盤回調
     */
    public interface KeyboardListener {
        /**
         * 鍵盤有彈出到螢幕
         *
         * @return 是否發送改變View事件
         */
        boolean onKeyboardShown();

        /**
         * 鍵盤隱藏
         */
        void onKeyboardHidden();
    }
}
