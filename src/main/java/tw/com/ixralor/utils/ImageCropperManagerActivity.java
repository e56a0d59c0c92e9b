/*
 * An activity that shows the image cropper screen. onCreate inflates the view binding, makes its
 * root the content view, and applies system bar styling. It then runs an upload limit check and
 * wires the back and save buttons to ImageCropperClickListener instances that differ only in their
 * int argument.
 */
package tw.com.ixralor.utils;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import i6.ActivityNavigator;

import actions.UploadLimitAction;

import bindings.ActivityImageCropperBinding;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import listeners.ImageCropperClickListener;

import app.util.Utils;

public final class ImageCropperManagerActivity extends CheckAPIActivity {
    /**
     * Set in onCreate, so reading it before onCreate runs gives null.
     */
    public ActivityImageCropperBinding binding;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageCropperBinding inflate = ActivityImageCropperBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.setContentView(inflate.root);
        ActivityImageCropperBinding currentBinding = this.binding;
        // binding was assigned just above, so this check and the later ones on binding do not fire
        // in this sequence. Each would throw an uninitialized-property exception if binding were
        // null.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            ConstraintLayout root = currentBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            CheckAPIActivity.setupSystemBars(this, root, R.color.black, false, 28);
            UploadLimitAction uploadLimitAction = new UploadLimitAction(this, 24);

            // If invoke throws, the user sees the HeadShotUploadLimit message and the activity is
            // asked to finish. finish() does not return from onCreate, so the buttons below are
            // still wired.
            try {
                uploadLimitAction.invoke();
            } catch (Exception e) {
                String message = this.getString(R.string.HeadShotUploadLimit);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                ActivityNavigator.showMessage(this, message);
                this.finish();
            }

            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                ImageView backButton = currentBinding.ivImageCropperBack;
                Intrinsics.checkNotNullExpressionValue(backButton, "ivImageCropperBack");
                Utils.setSafeOnClickListener(backButton, new ImageCropperClickListener(this, 0));
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    TextView saveButton = currentBinding.tvImageCropperSave;
                    Intrinsics.checkNotNullExpressionValue(saveButton, "tvImageCropperSave");
                    Utils.setSafeOnClickListener(saveButton, new ImageCropperClickListener(this, 1));
                }
            }
        }
    }
}
