package app.account.followingcompanies;

import app.feature.jobs.FolderLoadMoreErrorConsumer;
import app.feature.jobs.FolderRefreshErrorConsumer;
import app.feature.jobs.FollowingCompaniesConsumer;
import app.feature.jobs.FollowingCompaniesLoadMoreConsumer;
import app.feature.jobs.FollowingCompaniesViewModel;
import app.util.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import l2.r.b.d;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class FollowingRefreshListener implements XRecyclerView.d {
    public final FollowingCompaniesActivity activity;

    public FollowingRefreshListener(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Restarts paging: resets to the first page and replaces the list through
        // FollowingCompaniesConsumer.
        FollowingCompaniesViewModel viewModelOf = FollowingCompaniesActivity.viewModelOf(this.activity);
        viewModelOf.disposables.a();
        // The page is kept as a string; "1" restarts paging from the top.
        viewModelOf.folderData.setPage("1");
        k2.b.r.b bVar = viewModelOf.folderRepository.getFollowingCompanies(viewModelOf.folderData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new FollowingCompaniesConsumer(viewModelOf)).a(new FolderRefreshErrorConsumer(viewModelOf)).b();
        d.a(bVar, "folderRepository.getFoll\u2026\n            .subscribe()");
        // Tracked in the view model's disposables so it is released together with the other
        // requests.
        Utils.addToDisposables(bVar, viewModelOf.disposables);
    }

    @Override
    public void b() {
        FollowingCompaniesViewModel viewModelOf = FollowingCompaniesActivity.viewModelOf(this.activity);
        // The page counter advances before the request is built, so the request asks for the next
        // page.
        PageItemKt.pagePlusOne(viewModelOf.folderData);
        k2.b.r.b bVar = viewModelOf.folderRepository.getFollowingCompanies(viewModelOf.folderData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new FollowingCompaniesLoadMoreConsumer(viewModelOf)).a(new FolderLoadMoreErrorConsumer(viewModelOf)).b();
        d.a(bVar, "folderRepository.getFoll\u2026\n            .subscribe()");
        Utils.addToDisposables(bVar, viewModelOf.disposables);
    }
}
