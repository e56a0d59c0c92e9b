/*
 * Inflates the image cropper layout without a parent and looks up the back button, save text and
 * picture once, so the activity reaches them through final fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/activity_image_cropper.xml: its root, the back and save buttons and the picture. */
public final class ActivityImageCropperBinding {
    public final ConstraintLayout root;
    public final ImageView ivImageCropperBack;
    public final TextView tvImageCropperSave;
    public final ImageView ivImageCropperImage;

    private ActivityImageCropperBinding(ConstraintLayout root) {
        this.root = root;
        this.ivImageCropperBack = root.findViewById(R.id.ivImageCropperBack);
        this.tvImageCropperSave = root.findViewById(R.id.tvImageCropperSave);
        this.ivImageCropperImage = root.findViewById(R.id.ivImageCropperImage);
    }

    public static ActivityImageCropperBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityImageCropperBinding((ConstraintLayout) inflater.inflate(R.layout.activity_image_cropper, null, false));
    }
}
