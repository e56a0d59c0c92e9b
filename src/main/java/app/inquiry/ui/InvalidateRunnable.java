/*
 * Runnable that redraws the fragment's root view.
 */
package app.inquiry.ui;

import android.view.View;

public final class InvalidateRunnable implements Runnable {
    public final OnlineInquiryFragment fragment;

    @Override
    public final void run() {
        // getView() returns null when the fragment has no view, so running this then throws.
        View view = this.fragment.getView();
        view.invalidate();
    }

    public InvalidateRunnable(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
