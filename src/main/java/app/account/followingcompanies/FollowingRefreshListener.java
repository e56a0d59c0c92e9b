/*
 * Pull-to-refresh and load-more hooks for the companies XRecyclerView, both driving the view
 * model's folder request through the shared folderData. Refresh resets the page to "1" and hands
 * results to the reload consumers. Load-more advances the page and hands results to the load-more
 * consumers. Both fetch on the io scheduler, deliver on the main thread, and register their
 * disposable in the view model's disposables, so clearing that container later cancels them.
 */
package app.account.followingcompanies;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.feature.jobs.FolderLoadMoreErrorConsumer;
import app.feature.jobs.ReloadErrorConsumer3;
import app.feature.jobs.FollowingCompaniesConsumer;
import app.feature.jobs.FollowingCompaniesLoadMoreConsumer;
import app.feature.jobs.FollowingCompaniesViewModel;
import app.util.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class FollowingRefreshListener implements XRecyclerView.LoadingListener {
    public final FollowingCompaniesActivity activity;

    public FollowingRefreshListener(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FollowingCompaniesViewModel viewModelOf = FollowingCompaniesActivity.accessViewModel(this.activity);
        // Cleared before the page reset, so requests still pending in this container are dropped
        // before page "1" is fetched.
        viewModelOf.disposables.clear();
        viewModelOf.folderData.setPage("1");
        io.reactivex.disposables.Disposable bVar = viewModelOf.folderRepository.getFollowingCompanies(viewModelOf.folderData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new FollowingCompaniesConsumer(viewModelOf)).doOnError(new ReloadErrorConsumer3(viewModelOf)).subscribe();
        Intrinsics.checkNotNullExpressionValue(bVar, "folderRepository.getFoll\u2026\n            .subscribe()");
        Utils.addToDisposables(bVar, viewModelOf.disposables);
    }

    @Override
    public void onLoadMore() {
        FollowingCompaniesViewModel viewModelOf = FollowingCompaniesActivity.accessViewModel(this.activity);
        // Unlike refresh, nothing is cleared here. The page in the shared folderData is advanced
        // before the request reads it, so the request asks for the next page.
        PageItemKt.pagePlusOne(viewModelOf.folderData);
        io.reactivex.disposables.Disposable bVar = viewModelOf.folderRepository.getFollowingCompanies(viewModelOf.folderData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new FollowingCompaniesLoadMoreConsumer(viewModelOf)).doOnError(new FolderLoadMoreErrorConsumer(viewModelOf)).subscribe();
        Intrinsics.checkNotNullExpressionValue(bVar, "folderRepository.getFoll\u2026\n            .subscribe()");
        Utils.addToDisposables(bVar, viewModelOf.disposables);
    }
}
