package app.jobcollection;

import app.feature.jobs.JobCollectionViewModel;
import app.feature.jobs.LoadMoreConsumer;
import app.feature.jobs.LoadMoreErrorConsumer4;
import app.feature.jobs.ReloadConsumer;
import app.feature.jobs.ReloadErrorConsumer4;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

/**
 * Reload and load-more callbacks for the collection list. Both share viewModel.pageItem.
 */
public final class RecyclerLoadListener implements XRecyclerView.d {
    public final JobCollectionActivity activity;

    public RecyclerLoadListener(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    // Reload from the first page after dropping pending requests
    @Override // com.jcodecraeer.xrecyclerview.XRecyclerView.d
    public void a() {
        JobCollectionViewModel viewModel = this.activity.getViewModel();
        // Dropped first, so a page request still in flight cannot deliver into the reloaded list.
        viewModel.disposables.a();
        // The page is kept as a string. pagePlusOne advances it from here, so the first load-more
        // after a reload asks for page 2.
        viewModel.pageItem.setPage("1");
        k2.b.r.b disposable = viewModel.folderRepository.getJobCollections(viewModel.pageItem).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new ReloadConsumer<>(viewModel)).a(new ReloadErrorConsumer4(viewModel)).b();
        i2.e.b.n.d.a(disposable, viewModel.disposables);
    }

    // Load the next page
    @Override // com.jcodecraeer.xrecyclerview.XRecyclerView.d
    public void b() {
        JobCollectionViewModel viewModel = this.activity.getViewModel();
        // The page is advanced before the request is sent, so the request already carries the next
        // page number.
        PageItemKt.pagePlusOne(viewModel.pageItem);
        k2.b.r.b disposable = viewModel.folderRepository.getJobCollections(viewModel.pageItem).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new LoadMoreConsumer<>(viewModel)).a(new LoadMoreErrorConsumer4(viewModel)).b();
        i2.e.b.n.d.a(disposable, viewModel.disposables);
    }
}
