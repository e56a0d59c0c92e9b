/*
 * Click callback for following-company list items, written as a Kotlin Function1 that takes the
 * clicked View. Index 1 follows or unfollows the company, depending on its isFollowing flag. Index
 * 0 sends the company id as a string to onTagClick. In index 0 the fields swap roles: company
 * holds the FollowingCompaniesCallback and presenter holds the FollowingCompanyData. A null view
 * throws in both branches, and other indexes throw.
 */
package unnamed;

import android.view.View;

import app.account.followingcompanies.FollowingCompaniesCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tw.com.ixralor.model.data.responseData.FollowingCompanyData;

public final class FollowingCompanyClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object company;
    public final Object presenter;

    public FollowingCompanyClickAction(int i, Object obj, Object obj2) {
        // Arity 1 matches the single View argument of invoke.
        super(1);
        this.index = i;
        this.company = obj;
        this.presenter = obj2;
    }

    @Override
    public final Unit invoke(View obj) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                // A null view skips the callback and throws from the not-null check.
                if (obj != null) {
                    // The current isFollowing state picks the call. A followed company gets
                    // onStarClick (unfollow), anything else gets onCompanyClick (follow).
                    if (((FollowingCompanyData) this.company).isFollowing()) {
                        ((FollowingCompaniesCallback) this.presenter).onStarClick((FollowingCompanyData) this.company);
                    } else {
                        ((FollowingCompaniesCallback) this.presenter).onCompanyClick((FollowingCompanyData) this.company);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            }
            // Indexes other than 0 and 1 throw.
            throw null;
        } else if (obj != null) {
            ((FollowingCompaniesCallback) this.company).onTagClick(String.valueOf(((FollowingCompanyData) this.presenter).getId()));
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
    }
}
