/*
 * Subscribe hook for ResumeSettingViewModel: when the stream is subscribed, it sets loading to
 * true and ignores the Disposable it is handed.
 */
package app.resume.viewmodel;

public final class LoadingConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final ResumeSettingViewModel viewModel;

    public LoadingConsumer(ResumeSettingViewModel resumeSettingViewModel) {
        this.viewModel = resumeSettingViewModel;
    }

    @Override
    public final void accept(Object disposable) {
        this.viewModel.loading.setValue(Boolean.valueOf(true));
    }
}
