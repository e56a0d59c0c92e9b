/*
 * Inflates the photo upload sheet layout and keeps only its root; it looks up no child views, so
 * any child must be found through getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import tw.com.ixralor.R;

/** Binding of layout/dialog_bottom_sheet_photo_upload.xml (the headshot's album / camera / delete sheet). */
public final class HeadshotBottomSheetBinding {

    private final LinearLayout rootView;

    private HeadshotBottomSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeadshotBottomSheetBinding inflate(LayoutInflater inflater) {
        // The layout dialog_bottom_sheet_photo_upload has a different name from the class; a root
        // that is not a LinearLayout throws ClassCastException.
        return new HeadshotBottomSheetBinding((LinearLayout) inflater.inflate(R.layout.dialog_bottom_sheet_photo_upload, null, false));
    }
}
