/*
 * Posts the Loading state when the apply request is subscribed; it is the doOnSubscribe step of
 * JobApplyViewModel.applyForJob, so it runs before the request starts.
 */
package app.jobapply;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import app.jobapply.JobApplyViewModel.ApplyState;

public final class ShowLoadingConsumer<T> implements Consumer<Object> {
    public final JobApplyViewModel viewModel;

    public ShowLoadingConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object obj) {
        // Emits the Loading singleton; the Disposable handle is not kept.
        Disposable disposable = (Disposable) obj;
        this.viewModel.state.setValue(ApplyState.Loading.INSTANCE);
    }
}
