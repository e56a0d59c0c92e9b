package app.login.rx;

import app.account.remote.AccountService;

/**
 * Holds send-code status and the server message. The consumers in this package update both.
 */
public final class SendCodeViewModel extends h2.o.u {
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final h2.o.o<SendCodeViewModel.SendCodeStatus> status;
    public final h2.o.o<String> message;
    public final AccountService memberRepository;

    public SendCodeViewModel(AccountService memberRepository) {
        this.memberRepository = memberRepository;
        this.status = new h2.o.o<>();
        this.message = new h2.o.o<>();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Starts at LOADING_FAIL, the same value errors set, so the initial state reads as not
        // sent.
        this.status.b(SendCodeViewModel.SendCodeStatus.LOADING_FAIL);
    }

    @Override
    public void a() {
        this.disposables.a();
    }

    public static enum SendCodeStatus {
        LOADING,
        LOADING_FAIL,
        LOADING_SUCCESS
    }
}
