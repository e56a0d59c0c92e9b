/*
 * Wraps the account recovery layout. inflate builds it with no parent, the private constructor
 * looks up the header, the empty page and the loading view once by id, and getRoot returns the
 * ConstraintLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.emptyPage.EmptyPage;

/** Binding of layout/account_recovery.xml: header, the page frame, the error page and the loading view. */
public final class AccountRecoveryBinding {
    private final ConstraintLayout root;
    public final CustomHeader viewHeader;
    public final EmptyPage epAccountRecovery;
    public final View viewLoading;

    /**
     * A missing id leaves its field null, since findViewById returns null and nothing checks it.
     */
    private AccountRecoveryBinding(ConstraintLayout root) {
        this.root = root;
        this.viewHeader = root.findViewById(R.id.viewHeader);
        this.epAccountRecovery = root.findViewById(R.id.epAccountRecovery);
        this.viewLoading = root.findViewById(R.id.viewLoading);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AccountRecoveryBinding inflate(LayoutInflater inflater) {
        return new AccountRecoveryBinding((ConstraintLayout) inflater.inflate(R.layout.account_recovery, null, false));
    }
}
