/*
 * Handles a reload response for JobApplyViewModel. It always marks the reload complete, then
 * passes a non-null CollectionTemplate body to JobApplyViewModel.updateRecords.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;

public final class CollectionReloadConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobApplyViewModel viewModel;

    public CollectionReloadConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response response = (retrofit2.Response) value;
        // RELOAD_COMPLETE is posted before the body check, so observers leave the reload state
        // even when the body is null.
        this.viewModel.loadState.setValue(LoadState.RELOAD_COMPLETE);
        CollectionTemplate collectionTemplate = (CollectionTemplate) response.body();
        if (collectionTemplate != null) {
            JobApplyViewModel jobApplyViewModel = this.viewModel;
            // Kotlin check that throws NullPointerException if the body is null; the if above
            // already rules that out.
            Intrinsics.checkNotNullExpressionValue(collectionTemplate, "it");
            JobApplyViewModel.updateRecords(jobApplyViewModel, collectionTemplate);
        }
    }
}
