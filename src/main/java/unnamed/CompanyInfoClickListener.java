/*
 * Handles clicks on the company-info screen, with the target cast to CompanyInfoActivity. Action 0
 * toggles following for a logged-in user. It reads the login flag from the view model's
 * companyInfo LiveData and the follow state from isFollowedState. It then sends a follow or
 * unfollow request keyed by the company id and keeps the subscription in the view model's
 * disposables. A user who is not logged in is sent to the login screen instead. Action 1 opens the
 * company's job list, action 2 goes back, and any other code throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.company.follow.CompanyDetailViewModel;
import app.company.follow.FollowRequestError;
import app.company.follow.FollowRequestResult;
import app.company.follow.FollowRequestStart;
import app.company.follow.UnfollowRequestError;
import app.company.follow.UnfollowRequestResult;
import app.company.follow.UnfollowRequestStart;
import app.ui.permission.DialogHelper;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class CompanyInfoClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CompanyInfoClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // companyInfo must already hold a response: getValue() is null before the first value,
            // and a null login flag would also throw when unboxed.
            Boolean isLogin = ((CompanyInfoResponse) CompanyInfoActivity.getViewModel((CompanyInfoActivity) this.target).companyInfo.getValue()).isLogin();
            if (isLogin.booleanValue()) {
                // isFollowedState picks the direction: true unfollows, false follows; like the
                // login flag, a null value throws on unboxing.
                Boolean isFollowing = (Boolean) ((CompanyInfoActivity) this.target).getViewModel().isFollowedState.getValue();
                if (isFollowing.booleanValue()) {
                    CompanyInfoActivity companyInfoActivity = (CompanyInfoActivity) this.target;
                    String companyId = CompanyInfoActivity.getCompanyId(companyInfoActivity);
                    CompanyDetailViewModel viewModel = companyInfoActivity.getViewModel();
                    FollowData followData = new FollowData();
                    followData.setId(companyId);
                    // The request runs on the io scheduler and its callbacks run on the main
                    // thread. The start, success and error hooks update the view model, and the
                    // empty error consumer keeps an already handled error from reaching RxJava's
                    // global error handler.
                    Disposable disposable = viewModel.folderRepository.unfollow(followData).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new UnfollowRequestStart(viewModel))
                            .doOnSuccess(new UnfollowRequestResult<>(viewModel, companyId)).doOnError(new UnfollowRequestError(viewModel)).subscribe(result -> { }, error -> { });
                    // The subscription is kept in the view model's disposables rather than
                    // discarded.
                    Utils.addTo(disposable, viewModel.disposables);
                    return;
                }
                CompanyInfoActivity companyInfoActivity = (CompanyInfoActivity) this.target;
                String companyId = CompanyInfoActivity.getCompanyId(companyInfoActivity);
                CompanyDetailViewModel viewModel = companyInfoActivity.getViewModel();
                FollowData followData = new FollowData();
                followData.setId(companyId);
                Disposable disposable = viewModel.folderRepository.follow(followData).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new FollowRequestStart(viewModel))
                        .doOnSuccess(new FollowRequestResult<>(viewModel, companyId)).doOnError(new FollowRequestError(viewModel)).subscribe(result -> { }, error -> { });
                Utils.addTo(disposable, viewModel.disposables);
                // Only the follow path records an analytics event; unfollowing returns without
                // tracking.
                Utils.trackUserEvent(((CompanyInfoActivity) this.target).getAnalytics(), "collect_comp", "screen", "comp_info");
                return;
            }
            CompanyInfoActivity companyInfoActivity = (CompanyInfoActivity) this.target;
            // A user who is not logged in sends no request and is routed to the login screen with
            // a right-in transition.
            DialogHelper.intentToActivityRightIn(companyInfoActivity, new Intent(companyInfoActivity, LoginActivity.class));
        } else if (i == 1) {
            Utils.trackUserEvent(CompanyInfoActivity.getAnalytics((CompanyInfoActivity) this.target), "click_job_list", "screen", "comp_info");
            Intent intent = new Intent((CompanyInfoActivity) this.target, GarreTroActivity.class);
            // The same company id used for follow requests is passed under the key "companyId".
            intent.putExtra("companyId", CompanyInfoActivity.getCompanyId((CompanyInfoActivity) this.target));
            DialogHelper.intentToActivityRightIn((CompanyInfoActivity) this.target, intent);
        } else if (i == 2) {
            ((CompanyInfoActivity) this.target).onBackPressed();
        } else {
            // Unknown action codes end in a NullPointerException.
            throw null;
        }
    }
}
