/*
 * ViewModel exposing loadingState, a Boolean LiveData that LoadingStatusConsumer sets from a
 * stream and ErrorConsumer resets to false on error. The constructor rejects null arguments, and
 * onCleared disposes the subscriptions held in disposables.
 */
package app.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.account.remote.AccountService;
import app.resume.setting2.ResumeSettingRepository;
import app.viewmodel.BaseViewModel;

public final class MemberViewModel extends BaseViewModel {

    public final AccountService memberRepository;
    /**
     * Holds no value until a consumer sets one, so observers are not called at first.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public MemberViewModel(AccountService memberRepository, ResumeSettingRepository resumePageRepository) {
        if (memberRepository == null) {
            // The account service is checked first: if it is null, the Kotlin check throws a
            // NullPointerException naming memberRepository before the second argument is looked
            // at.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "memberRepository");
            throw null;
        } else if (resumePageRepository != null) {
            this.memberRepository = memberRepository;
            // further live data holders are created but never kept
            new MutableLiveData<>();
            new MutableLiveData<>();
            new MutableLiveData<>();
            new MutableLiveData<>();
        } else {
            // Reached only when the resume setting repository is null; the check throws with that
            // parameter's name.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "resumePageRepository");
            throw null;
        }
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
        this.disposables.clear();
    }
}
