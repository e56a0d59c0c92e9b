package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.CollectionTemplate;

public final class CollectionReloadConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel viewModel;

    public CollectionReloadConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void a(Object value) {
        p2.x response = (p2.x) value;
        // RELOAD_COMPLETE is posted before the null check, so reload ends even with a null b; only
        // a non-null template reaches applyTemplate.
        this.viewModel.loadState.b(LoadState.RELOAD_COMPLETE);
        CollectionTemplate collectionTemplate = (CollectionTemplate) response.b;
        if (collectionTemplate != null) {
            JobApplyViewModel jobApplyViewModel = this.viewModel;
            l2.r.b.d.a(collectionTemplate, "it");
            JobApplyViewModel.applyTemplate(jobApplyViewModel, collectionTemplate);
        }
    }
}
