/*
 * Each non-null emission reloads the photo, then chooses the header texts from two separate
 * signals. The view model's logged-in flag decides the name and resume labels, while the account's
 * login key alone decides whether the resume entry is orange or gray. A logged-in account with a
 * name also records its member id and fetches the top account banner, whose result is delivered to
 * the banner consumers. Null emissions change nothing.
 */
package app.account.home;

import androidx.lifecycle.Observer;
import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.com.ixralor.utils.MemberIdHelper;
import app.viewmodel.account.AccountViewModel;
import app.viewmodel.account.TopBannerErrorConsumer;
import app.viewmodel.account.TopBannerSuccessConsumer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;

/**
 * Observes the account data and updates the account header (photo, name and resume entry).
 */
public final class UserInfoObserver<T> implements Observer {
    public final AccountFragment fragment;

    public UserInfoObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        AccountData it = (AccountData) o;
        TextView this_apply;
        String format;
        int i;
        if (it != null) {
            // The placeholder is set as a default on this fragment's request manager before the
            // load, so the default avatar shows until the photo arrives, or stays if the photo
            // cannot load.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.fragment);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.account_avatar_default);
            if (requestManager == null) {
                throw null;
            }
            com.bumptech.glide.request.RequestOptions defaultOptions = options.clone();
            requestManager.applyDefaultRequestOptions(defaultOptions);
            requestManager.load(it.getPhotoUrl()).into((CircleImageView) this.fragment._$_findCachedViewById(ViewIds.userPhotoImageView));
            // Only an explicit true counts as logged in; a null or false value takes the
            // logged-out texts.
            if (Intrinsics.areEqual((Boolean) this.fragment.getMainViewModel().loggedInLiveData.getValue(), true)) {
                CharSequence name = it.getName();
                boolean hasValidName = true;
                // An empty name counts as missing: the greeting replaces it, and neither the
                // member id nor the banner is loaded.
                if (name.length() <= 0) {
                    hasValidName = false;
                }
                if (hasValidName) {
                    TextView textView = (TextView) this.fragment._$_findCachedViewById(ViewIds.textViewUserName);
                    Intrinsics.checkNotNullExpressionValue(textView, "textViewUserName");
                    textView.setText(it.getName());
                    // The member id is passed on only in this branch, so a logged-in account
                    // without a name leaves it unchanged.
                    MemberIdHelper.setMemberId(String.valueOf(it.getMId()));
                    AccountViewModel viewModel = this.fragment.getMainViewModel();
                    // The banner request runs on an IO thread, its result arrives on the main
                    // thread, and the subscription is kept in the view model's disposables.
                    io.reactivex.disposables.Disposable disposable = viewModel.memberRepository.getAccountBannerTop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TopBannerSuccessConsumer(viewModel), new TopBannerErrorConsumer(viewModel));
                    Intrinsics.checkNotNullExpressionValue(disposable, "memberRepository.getAcco\u2026lue = data\n            })");
                    Utils.addToDisposables(disposable, viewModel.disposables);
                } else {
                    TextView textView2 = (TextView) this.fragment._$_findCachedViewById(ViewIds.textViewUserName);
                    Intrinsics.checkNotNullExpressionValue(textView2, "textViewUserName");
                    textView2.setText(this.fragment.getString(R.string.accountHelloNewFriend));
                }
                // With a default resume name, the label is the accountCheckMyCustomResume format
                // filled with that name; e.g. "Sales CV" is substituted into that text. Otherwise
                // the generic accountCheckMyResume text is used.
                if (it.getDefaultResumeName().length() > 0) {
                    this_apply = (TextView) this.fragment._$_findCachedViewById(ViewIds.textViewUserResume);
                    Intrinsics.checkNotNullExpressionValue(this_apply, "textViewUserResume");
                    String string = this.fragment.getString(R.string.accountCheckMyCustomResume);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.accountCheckMyCustomResume)");
                    Object[] objArr = {it.getDefaultResumeName()};
                    format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                } else {
                    this_apply = (TextView) this.fragment._$_findCachedViewById(ViewIds.textViewUserResume);
                    Intrinsics.checkNotNullExpressionValue(this_apply, "textViewUserResume");
                    format = this.fragment.getString(R.string.accountCheckMyResume);
                }
            } else {
                // Logged out: fixed prompt texts, whatever the account's name or resume.
                TextView textView3 = (TextView) this.fragment._$_findCachedViewById(ViewIds.textViewUserName);
                Intrinsics.checkNotNullExpressionValue(textView3, "textViewUserName");
                textView3.setText(this.fragment.getString(R.string.accountLoginToWriteResume));
                this_apply = (TextView) this.fragment._$_findCachedViewById(ViewIds.textViewUserResume);
                Intrinsics.checkNotNullExpressionValue(this_apply, "textViewUserResume");
                format = this.fragment.getString(R.string.accountMyResume);
            }
            // this_apply and format are set by exactly one branch above, so this single setText
            // covers all three cases.
            this_apply.setText(format);
            // i is 1 for a non-empty login key and 0 otherwise; it comes from the key alone, not
            // from the logged-in flag used above.
            if (it.getLoginKey().length() <= 0) {
                i = 0;
            } else {
                i = 1;
            }
            TextView this_apply2 = (TextView) this.fragment._$_findCachedViewById(ViewIds.textViewUserResume);
            Resources resources = this.fragment.getResources();
            // A non-empty key gives the orange primary colour and the orange arrow, and the early
            // return skips the gray styling below.
            if (i != 0) {
                this_apply2.setTextColor(resources.getColor(R.color.colorPrimary));
                ((ImageView) this.fragment._$_findCachedViewById(ViewIds.imageViewUserResumeArrow)).setImageResource(R.drawable.ic_into_arrow_orange);
                return;
            }
            this_apply2.setTextColor(resources.getColor(R.color.colorAccountNotLoginTextGray));
            ((ImageView) this.fragment._$_findCachedViewById(ViewIds.imageViewUserResumeArrow)).setImageResource(R.drawable.ic_into_arrow_gray);
        }
    }
}
