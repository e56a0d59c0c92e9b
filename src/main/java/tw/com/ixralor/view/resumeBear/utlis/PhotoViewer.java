/*
 * Shows a single image full screen: onCreate inflates the layout, sets a black status bar and,
 * when the "url" extra is not the empty string, loads it with Glide into the layout's image view.
 */
package tw.com.ixralor.view.resumeBear.utlis;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import i6.ActivityNavigator;

import lp.PhotoViewerBinding;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

public final class PhotoViewer extends CheckAPIActivity {
    public PhotoViewerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoViewerBinding inflate = PhotoViewerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        PhotoViewerBinding photoViewerBinding = this.binding;
        if (photoViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = photoViewerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        setupStatusBar(this, constraintLayout, R.color.black, false, 4);
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded and the image view keeps whatever the layout gives it.
        if (extras != null) {
            String string = extras.getString("url");
            // Only the empty string is skipped: a missing "url" key gives null, which is not equal
            // to "", so null is still passed to Glide's load.
            if (!Intrinsics.areEqual(string, "")) {
                // Glide.with(this) ties the request to this activity's lifecycle.
                RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this).load(string);
                PhotoViewerBinding photoViewerBinding2 = this.binding;
                if (photoViewerBinding2 != null) {
                    requestBuilder.into(photoViewerBinding2.imageView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.navigateBack(this);
    }
}
