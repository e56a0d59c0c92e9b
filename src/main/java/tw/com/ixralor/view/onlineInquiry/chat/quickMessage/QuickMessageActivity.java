/*
 * Hosts the quick-message screens in one fragment container, switching between a single reused
 * list fragment and a new edit fragment built on each call. onCreate must run first: it inflates
 * the binding, wires the header, makes this activity the list fragment's listener and shows the
 * list. showEditFragment stores the chosen message on the activity intent, hands the intent extras
 * to the edit fragment and retitles the header. showListFragment swaps the list back and restores
 * the header. confirmLeaveEdit decides between the two, asking for confirmation only when the edit
 * fragment's message differs from its original.
 */
package tw.com.ixralor.view.onlineInquiry.chat.quickMessage;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import i6.ActivityNavigator;

import iv.HeaderBackListener;
import iv.QuickMessageEditFragment;
import iv.QuickMessageListFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ks.ActionHandler;

import lp.QuickMessageBinding;

import q0.LeaveDialogListener;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.QuickMessage;
import tw.com.ixralor.view.CheckAPIActivity;

import zq.ConfirmDialog;

public final class QuickMessageActivity extends CheckAPIActivity implements HeaderBackListener {
    /**
     * Assigned in onCreate; every read below checks for null and throws
     * UninitializedPropertyAccessException, so showEditFragment or showListFragment called before
     * onCreate fails instead of touching a missing view.
     */
    public QuickMessageBinding binding;

    // 編輯內容有變更時先詢問是否離開，否則直接回到列表
    public static final void confirmLeaveEdit(QuickMessageActivity quickMessageActivity, QuickMessageEditFragment quickMessageEditFragment, int animRes) {
        ActivityNavigator.hideKeyboard(quickMessageActivity);
        // Null-safe equality: when both messages are equal, or both null, no dialog appears and
        // the list returns directly.
        if (!Intrinsics.areEqual(quickMessageEditFragment.originalMessage, quickMessageEditFragment.editedMessage)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(quickMessageActivity);
            String string = quickMessageActivity.getResources().getString(R.string.QuickMessageLeaveTitle);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            confirmDialog.title = string;
            String string2 = quickMessageActivity.getResources().getString(R.string.QuickMessageLeaveMessage);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            confirmDialog.message = string2;
            String string3 = quickMessageActivity.getResources().getString(R.string.leave);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            // Confirming leaves through this listener, which receives the activity and the
            // caller's animation resource.
            LeaveDialogListener leaveDialogListener = new LeaveDialogListener(quickMessageActivity, animRes, 2);
            confirmDialog.confirmText = string3;
            confirmDialog.confirmListener = leaveDialogListener;
            String string4 = quickMessageActivity.getResources().getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            confirmDialog.cancelText = string4;
            // No cancel callback is attached, so cancelling runs no code of this activity and the
            // edit fragment stays.
            confirmDialog.cancelListener = null;
            confirmDialog.show();
        } else {
            quickMessageActivity.showListFragment(animRes, animRes);
        }
    }

    /**
     * One list fragment for the activity's lifetime; showListFragment re-inserts this same
     * instance, so the listener set in onCreate stays attached across round trips to the edit
     * screen.
     */
    public final QuickMessageListFragment fragment = new QuickMessageListFragment();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickMessageBinding inflate = QuickMessageBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        setContentView(inflate.getRoot());
        QuickMessageBinding quickMessageBinding = binding;
        if (quickMessageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = quickMessageBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        setupSystemBars(this, constraintLayout, R.color.dark_blue_700_40, 0, 28);
        QuickMessageBinding quickMessageBinding2 = binding;
        if (quickMessageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        quickMessageBinding2.header.setHeaderInterface(new ActionHandler(this, 22));
        QuickMessageListFragment quickMessageListFragment = this.fragment;
        // Set before the first showListFragment so the fragment already has its listener when it
        // is attached.
        quickMessageListFragment.listener = this;
        showListFragment(R.anim.bottom_in, R.anim.no_change);
    }

    /**
     * Opens the edit screen for the given message: add mode when it has neither id nor defaultID,
     * update mode otherwise, each with its own header title, back icon and animation pair.
     */
    public final void showEditFragment(QuickMessage quickMessage) {
        int enterAnim;
        // Put on the intent before getExtras below, so the edit fragment's arguments carry it
        // under "model"; it stays on the intent until the next call overwrites it.
        getIntent().putExtra("model", quickMessage);
        // Used first as a mode flag, 1 for update and 0 for add, then overwritten with the exit
        // animation resource.
        int exitAnim = 1;
        QuickMessageBinding quickMessageBinding = binding;
        if (quickMessageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Add-mode header defaults; the update branch replaces the title and back icon, while the
        // border is off in both modes.
        String string = getResources().getString(R.string.QuickMessageAddNew);
        quickMessageBinding.header.setTitle(string);
        QuickMessageBinding quickMessageBinding2 = binding;
        if (quickMessageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        quickMessageBinding2.header.setDefaultBackIcon(true);
        QuickMessageBinding quickMessageBinding3 = binding;
        if (quickMessageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        quickMessageBinding3.header.setBorder(false);
        // Add mode only when both ids are empty: id "" with defaultID "" gives bottom_in and
        // bottom_out, while id "" with a non-empty defaultID counts as update and uses right_in
        // and right_out.
        if (quickMessage.getId().length() <= 0 && quickMessage.getDefaultID().length() <= 0) {
            exitAnim = 0;
        }
        if (exitAnim == 0) {
            enterAnim = R.anim.bottom_in;
            exitAnim = R.anim.bottom_out;
        } else {
            QuickMessageBinding quickMessageBinding4 = binding;
            if (quickMessageBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string2 = getResources().getString(R.string.QuickMessageUpdate);
            quickMessageBinding4.header.setTitle(string2);
            QuickMessageBinding quickMessageBinding5 = binding;
            if (quickMessageBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            quickMessageBinding5.header.setDefaultBackIcon(false);
            enterAnim = R.anim.right_in;
            exitAnim = R.anim.right_out;
        }
        QuickMessageEditFragment quickMessageEditFragment = new QuickMessageEditFragment();
        quickMessageEditFragment.listener = this;
        // The new fragment receives every current intent extra, not only the message.
        quickMessageEditFragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.replace(R.id.fcvQuickMessageFragment, quickMessageEditFragment);
        // The commit is scheduled rather than run at once, so the header changes above show before
        // the fragment swap happens.
        transaction.commit();
    }

    /**
     * Puts the reused list fragment back with the given animations and resets the header title,
     * default back icon and border that showEditFragment changed.
     */
    public final void showListFragment(int enterAnim, int exitAnim) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction.replace(R.id.fcvQuickMessageFragment, this.fragment);
        transaction.commit();
        QuickMessageBinding quickMessageBinding = binding;
        if (quickMessageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string = getResources().getString(R.string.QuickMessageHeaderTitle);
        quickMessageBinding.header.setTitle(string);
        QuickMessageBinding quickMessageBinding2 = binding;
        if (quickMessageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        quickMessageBinding2.header.setDefaultBackIcon(true);
        QuickMessageBinding quickMessageBinding3 = binding;
        if (quickMessageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        quickMessageBinding3.header.setBorder(true);
    }
}
