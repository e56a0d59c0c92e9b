/*
 * Builds a screen from its view binding, styles the system bars, gives the header a callback, and
 * wires two buttons to click listeners.
 */
package tw.com.ixralor.view.account.subPage;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import i6.ActivityNavigator;

import header.HeaderCallback;

import databinding.ActivityDeleteAccountBinding;

import api.ApiMapOperator;

import tw.com.ixralor.view.CheckAPIActivity;

public final class DeleteAccountActivity extends CheckAPIActivity {
    public static final int DEFAULT_MODE = 0;
    public ActivityDeleteAccountBinding binding;
    /**
     * Both listeners are the same class built once with this activity; the second argument, 0 here
     * and 1 below, is all that tells them apart.
     */
    public final ApiMapOperator deleteClickListener = new ApiMapOperator(this, 0);
    public final ApiMapOperator cancelClickListener = new ApiMapOperator(this, 1);

    @Override // android.app.Activity
    public final void onBackPressed() {
        super.onBackPressed();
        ActivityNavigator.afterBackPressed(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated first because every later step reads views from the binding.
        this.binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        ConstraintLayout constraintLayout = this.binding.root;
        CheckAPIActivity.setupSystemBars(this, constraintLayout, 0, false, 30);
        this.binding.header.setHeaderInterface(new HeaderCallback(this, 3));
        this.binding.deleteButton.setOnClickListener(this.deleteClickListener);
        this.binding.cancelButton.setOnClickListener(this.cancelClickListener);
    }
}
