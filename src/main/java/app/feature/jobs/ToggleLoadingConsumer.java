package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class ToggleLoadingConsumer<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public ToggleLoadingConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable th = (Throwable) o1;
        th.printStackTrace();
        // loading is cleared before loadingLiveData gets TRUE, so its observers already see
        // loading false.
        this.viewModel.loading = false;
        this.viewModel.loadingLiveData.setValue(Boolean.TRUE);
    }
}
