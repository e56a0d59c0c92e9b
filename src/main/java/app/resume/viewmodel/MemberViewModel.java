package app.resume.viewmodel;

import h2.o.o;

import app.account.remote.AccountService;
import app.resume.setting2.ResumeSettingRepository;
import app.viewmodel.BaseViewModel;

/**
 * Holds loadingState, which LoadingStatusConsumer and ErrorConsumer write to.
 */
public final class MemberViewModel extends BaseViewModel {

    public final AccountService memberRepository;
    public final o<Boolean> loadingState = new o<>();

    /**
     * Both repositories must be non-null, yet only memberRepository is stored.
     * resumePageRepository is checked and then dropped.
     */
    public MemberViewModel(AccountService memberRepository, ResumeSettingRepository resumePageRepository) {
        if (memberRepository == null) {
            l2.r.b.d.a("memberRepository");
            throw null;
        } else if (resumePageRepository != null) {
            this.memberRepository = memberRepository;
            // further live data holders are created but never kept
            new o<>();
            new o<>();
            new o<>();
            new o<>();
        } else {
            l2.r.b.d.a("resumePageRepository");
            throw null;
        }
    }

    @Override
    public void a() {
        this.disposables.a();
        this.disposables.a();
    }
}
