package app.main.core.ui.account.subpage.jobapplyrecord;

import app.feature.jobs.DeleteApplyRecordConsumer;
import app.feature.jobs.EmptyResultConsumer;
import app.feature.jobs.JobApplyRecordViewModel;
import app.feature.jobs.LoadFailConsumer;
import app.feature.jobs.LoadingStateConsumer;

import l2.n;

import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

/**
 * Starts deletion of the record the activity shows, then returns n.a.
 */
public final class DeleteRecordAction extends l2.r.b.e implements l2.r.a.a<n> {
    public final JobApplyRecordContentActivity activity;

    public DeleteRecordAction(JobApplyRecordContentActivity jobApplyRecordContentActivity) {
        super(0);
        this.activity = jobApplyRecordContentActivity;
    }

    @Override // l2.r.a.a
    public n a() {
        JobApplyRecordViewModel viewModel = JobApplyRecordContentActivity.viewModelOf(this.activity);
        // Delete the record in the background and deliver the result on the main thread
        k2.b.r.b disposable = viewModel.jobApplyRepository.deleteJobApplyRecord(viewModel.recordId).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new LoadingStateConsumer(viewModel)).c(new DeleteApplyRecordConsumer<>(viewModel)).a(EmptyResultConsumer.instance, new LoadFailConsumer(viewModel));
        // Keep the subscription in viewModel.disposables so it can be dropped together with the
        // view model's other requests.
        i2.e.b.n.d.a(disposable, viewModel.disposables);
        return n.a;
    }
}
