/*
 * Sets JobApplyRecordViewModel.loading to true when a request subscribes. JobApplyRecordConsumer
 * sets it back to false when the record response arrives.
 */
package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class MemberEditLoadingConsumer<T> implements Consumer<Disposable> {

    public final JobApplyRecordViewModel viewModel;

    public MemberEditLoadingConsumer(JobApplyRecordViewModel jobApplyRecordViewModel) {
        this.viewModel = jobApplyRecordViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.loading.setValue(Boolean.valueOf(true));
    }
}
