/*
 * A custom view that inflates its own photo layout into itself and keeps a string value. Each
 * update either loads the photo with Glide and shows an edit label, or shows an upload label, then
 * notifies the registered interface, so setInterface must come before setValueAndLoadPhoto.
 */
package tw.com.ixralor.view.bearFastApply.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import gt.CustomViewInterface;

import databinding.BfaResumePhotoBinding;

public final class BFAResumePhoto extends ConstraintLayout {
    public CustomViewInterface customViewInterface;
    /**
     * Returned by getValue until the first update.
     */
    public String value = "";
    public BfaResumePhotoBinding binding;

    public BFAResumePhoto(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        binding = BfaResumePhotoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    // Shows the photo with an edit label when a value is set, otherwise an upload label
    public final void setValueAndLoadPhoto(String value, String photoUrl) {
        this.value = value;
        // A null value throws here; an empty one takes the upload branch and leaves any earlier
        // image in place.
        if (!value.equals("")) {
            binding.tvBFAPhotoAction.setText("編輯");
            RequestBuilder requestBuilder = Glide.with(getContext()).load(photoUrl);
            requestBuilder.into(binding.ciBFAPhoto);
        } else {
            binding.tvBFAPhotoAction.setText("上傳");
        }
        // Runs on both branches, so the interface hears clearing as well as setting.
        customViewInterface.onTextChanged();
    }

    public final CircleImageView getImageView() {
        return binding.ciBFAPhoto;
    }

    public final String getValue() {
        return value;
    }

    public final void setInterface(CustomViewInterface customViewInterface) {
        this.customViewInterface = customViewInterface;
    }
}
