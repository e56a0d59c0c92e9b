/*
 * ViewModel that sends a resume setting update and reports the outcome through resumeState and
 * loading. updateResumeSetting runs the repository call on the io scheduler and delivers on the
 * Android main thread. LoadingConsumer sets loading to true on subscribe; errors go to
 * ResumeErrorHandler and results to ResumeSettingHandler. The subscription is added to disposables
 * so it can be cleared with the ViewModel.
 */
package app.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.resume.setting2.ResumeSettingRepository;
import app.resume.state.ResumeSettingState;
import app.util.Utils;
import app.viewmodel.BaseViewModel;

public final class ResumeSettingViewModel extends BaseViewModel {

    public final ResumeSettingRepository resumePageRepository;
    /**
     * Stays empty until a handler sets a Timeout, Success or Failure state.
     */
    public final MutableLiveData<ResumeSettingState> resumeState = new MutableLiveData<>();

    public ResumeSettingViewModel(ResumeSettingRepository resumePageRepository) {
        if (resumePageRepository != null) {
            this.resumePageRepository = resumePageRepository;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "resumePageRepository");
            throw null;
        }
    }

    public final void updateResumeSetting(String open, String type) {
        if (open == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "open");
            throw null;
        } else if (type != null) {
            // The main-thread hop matters because the handlers call LiveData.setValue, which must
            // run there. In subscribeBy, the error handler comes before the success handler.
            Utils.addToDisposables(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(this.resumePageRepository.setResumeSetting(open, type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingConsumer(this)), new ResumeErrorHandler(this), new ResumeSettingHandler(this)), this.disposables);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
    }
}
