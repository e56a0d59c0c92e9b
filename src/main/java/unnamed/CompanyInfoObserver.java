/*
 * Reacts to Boolean LiveData values on the company info screen, with the int variant fixed at
 * construction choosing the behavior. Variant 0 handles loading: on true it shows the dialog and
 * hides the share button, scroll view and bottom bar, and on false it cancels the dialog. Variant
 * 1 reveals content on false. Variant 2 swaps the follow star icon and label. Variant 3 enables or
 * disables the job-list entry and changes its tint and text. Variant 4 disables the follow
 * controls while the value is true. Each call casts owner to CompanyInfoActivity and looks its
 * views up through findCachedView.
 */
package unnamed;

import android.app.Dialog;

import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;
import tw.com.ixralor.view.upAndDownScrollView.UpAndDownScrollView;

public final class CompanyInfoObserver<T> implements Observer {
    public final int variant;
    public final Object owner;

    @Override
    public final void onChanged(Object o) {
        Boolean bool;
        int i = this.variant;
        // Enabled flag for variant 4. It stays true unless the value is true, so true disables the
        // follow icon and label and false enables them.
        boolean z = true;
        if (i != 0) {
            if (i != 1) {
                // Follow label resource, read only by the false branch of variant 2. For example,
                // a false value restores ic_star_selector together with this text.
                int i2 = R.string.followCompany;
                if (i == 2) {
                    bool = (Boolean) o;
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // A true value shows the unlike star and the unFollowCompany label. A false
                    // value falls through to the plain star and the followCompany label.
                    if (bool.booleanValue()) {
                        ((ImageView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.imageJobCollection)).setImageResource(R.drawable.ic_unlike_star_selector);
                        TextView textJobCollection = (TextView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.textJobCollection);
                        Intrinsics.checkNotNullExpressionValue(textJobCollection, "textJobCollection");
                        textJobCollection.setText(((CompanyInfoActivity) this.owner).getString(R.string.unFollowCompany));
                        // Returning here keeps the false-branch icon and text from overwriting the
                        // ones just set.
                        return;
                    }
                    ((ImageView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.imageJobCollection)).setImageResource(R.drawable.ic_star_selector);
                    TextView textJobCollection2 = (TextView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.textJobCollection);
                    Intrinsics.checkNotNullExpressionValue(textJobCollection2, "textJobCollection");
                    textJobCollection2.setText(((CompanyInfoActivity) this.owner).getString(i2));
                } else if (i == 3) {
                    bool = (Boolean) o;
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // On true, the container and label are enabled, the icon gets the active
                    // accent tint, and the label shows the garreTro string.
                    if (bool.booleanValue()) {
                        ConstraintLayout consLayoutGarreTro = (ConstraintLayout) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.consLayoutGarreTro);
                        Intrinsics.checkNotNullExpressionValue(consLayoutGarreTro, "consLayoutGarreTro");
                        consLayoutGarreTro.setEnabled(true);
                        ((ImageView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.imageGarreTro)).setColorFilter(ContextCompat.getColor((CompanyInfoActivity) this.owner, R.color.colorAccountJobApplyReocrdContentJobTextActive));
                        TextView textGarreTro2 = (TextView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.textGarreTro);
                        Intrinsics.checkNotNullExpressionValue(textGarreTro2, "textGarreTro");
                        textGarreTro2.setEnabled(true);
                        TextView textGarreTro3 = (TextView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.textGarreTro);
                        Intrinsics.checkNotNullExpressionValue(textGarreTro3, "textGarreTro");
                        textGarreTro3.setText(((CompanyInfoActivity) this.owner).getString(R.string.garreTro));
                        return;
                    }
                    // On false, the container and label are disabled, the icon is tinted
                    // colorGray_d9, and the label is replaced with the companyDoNotHaveJobList
                    // string.
                    ConstraintLayout consLayoutGarreTro2 = (ConstraintLayout) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.consLayoutGarreTro);
                    Intrinsics.checkNotNullExpressionValue(consLayoutGarreTro2, "consLayoutGarreTro");
                    consLayoutGarreTro2.setEnabled(false);
                    ((ImageView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.imageGarreTro)).setColorFilter(ContextCompat.getColor((CompanyInfoActivity) this.owner, R.color.colorGray_d9));
                    TextView textGarreTro4 = (TextView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.textGarreTro);
                    Intrinsics.checkNotNullExpressionValue(textGarreTro4, "textGarreTro");
                    textGarreTro4.setEnabled(false);
                    TextView textGarreTro5 = (TextView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.textGarreTro);
                    Intrinsics.checkNotNullExpressionValue(textGarreTro5, "textGarreTro");
                    textGarreTro5.setText(((CompanyInfoActivity) this.owner).getString(R.string.companyDoNotHaveJobList));
                } else if (i == 4) {
                    bool = (Boolean) o;
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // Inverts the value. For example, true leaves z false, so both views are
                    // disabled.
                    if (bool.booleanValue()) {
                        z = false;
                    }
                    ImageView imageJobCollection = (ImageView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.imageJobCollection);
                    Intrinsics.checkNotNullExpressionValue(imageJobCollection, "imageJobCollection");
                    imageJobCollection.setEnabled(z);
                    TextView textJobCollection3 = (TextView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.textJobCollection);
                    Intrinsics.checkNotNullExpressionValue(textJobCollection3, "textJobCollection");
                    textJobCollection3.setEnabled(z);
                } else {
                    // Variants other than 0 to 4 throw NullPointerException through throw null.
                    throw null;
                }
            } else {
                bool = (Boolean) o;
                // Variant 1 reacts only to false (loaded), by showing the content. It unboxes
                // with no check first, so a null value throws NullPointerException.
                if (!bool.booleanValue()) {
                    CompanyInfoActivity.showContent((CompanyInfoActivity) this.owner);
                }
            }
        } else {
            bool = (Boolean) o;
            // The null check throws before unboxing if the observed value is null.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                // While loading, the share button, scroll view and bottom bar are set to GONE.
                // The false branch only cancels the dialog and leaves those views hidden.
                Dialog dialog = ((CompanyInfoActivity) this.owner).loadingDialog;
                // loadingDialog is read like a Kotlin lateinit property. If it was never assigned,
                // a null here throws UninitializedPropertyAccessException instead of showing
                // anything.
                if (dialog != null) {
                    dialog.show();
                    ImageButton shareImage = (ImageButton) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.shareImage);
                    Intrinsics.checkNotNullExpressionValue(shareImage, "shareImage");
                    shareImage.setVisibility(View.GONE);
                    UpAndDownScrollView scrollViewCompanyInfo = (UpAndDownScrollView) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.scrollViewCompanyInfo);
                    Intrinsics.checkNotNullExpressionValue(scrollViewCompanyInfo, "scrollViewCompanyInfo");
                    scrollViewCompanyInfo.setVisibility(View.GONE);
                    ConstraintLayout consLayoutBottom = (ConstraintLayout) ((CompanyInfoActivity) this.owner).findCachedView(ViewIds.consLayoutBottom);
                    Intrinsics.checkNotNullExpressionValue(consLayoutBottom, "consLayoutBottom");
                    consLayoutBottom.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            // The same uninitialized-property check guards the cancel on a false value.
            Dialog dialog2 = ((CompanyInfoActivity) this.owner).loadingDialog;
            if (dialog2 != null) {
                dialog2.cancel();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
        }
    }

    public CompanyInfoObserver(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }
}
