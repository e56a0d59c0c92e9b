package app.mail;

import h2.o.o;
import h2.o.u;

import p2.x;

import app.notification.remote.NotificationService;

import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.responseData.MailRecord;

/**
 * Loads a single mail. Progress goes to stateLiveData, the record to mailLiveData, and server
 * messages to errorLiveData.
 */
public final class MailDetailViewModel extends u {
    public final k2.b.r.a disposables = new k2.b.r.a();
    public o<String> errorLiveData = new o();
    public o<MailRecord> mailLiveData = new o();
    public final NotificationService repository;
    public o<LoadState> stateLiveData = new o();

    public MailDetailViewModel(NotificationService notificationRepository) {
        this.repository = notificationRepository;
    }

    public final void loadMail(String mailId) {
        // Called before the new request, so the earlier load's disposable is not kept alongside
        // this one.
        this.disposables.a();
        MailData mailData = new MailData(null, null, null, null, null, 31, null);
        // Only mailId is set on the request; the other fields keep their constructor values.
        mailData.setMailId(mailId);
        k2.b.r.b disposable = this.repository.getMailRecord(mailData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new k2.b.t.c_2() {
            @Override
            public void a(Object o) {
                k2.b.r.b subscription = (k2.b.r.b) o;
                // LOADING is set before any result arrives, so the view always sees it first.
                MailDetailViewModel.this.stateLiveData.b(LoadState.LOADING);
            }
        }).c(new k2.b.t.c_2() {
            @Override
            public void a(Object o) {
                x response = (x) o;
                // FINISH is set for every response. A message then overrides it with ERROR, and a
                // null body leaves FINISH with no record published.
                MailDetailViewModel.this.stateLiveData.b(LoadState.FINISH);
                MailRecord record = (MailRecord) response.b;
                if (record != null) {
                    CharSequence message = record.getMessage();
                    // a message means the server reported an error
                    if (message != null && message.length() != 0) {
                        MailDetailViewModel.this.stateLiveData.b(LoadState.ERROR);
                        MailDetailViewModel.this.errorLiveData.b(record.getMessage());
                        q2.a.a.d.a("Message" + record.getMessage(), new Object[0]);
                    } else {
                        MailDetailViewModel.this.mailLiveData.b(record);
                    }
                }
            }
        }).a(new k2.b.t.c_2() {
            @Override
            public void a(Object o) {
                Throwable throwable = (Throwable) o;
                // A thrown error uses RELOAD rather than ERROR, and errorLiveData is left
                // untouched.
                MailDetailViewModel.this.stateLiveData.b(LoadState.RELOAD);
                q2.a.a.d.a("Message" + throwable, new Object[0]);
            }
        }).b();
        Utils.addToDisposables(disposable, this.disposables);
    }

    @Override
    public void a() {
        this.disposables.a();
    }

    /**
     * MAINTAIN is never set by this class.
     */
    public enum LoadState {
        LOADING,
        FINISH,
        RELOAD,
        MAINTAIN,
        ERROR;

        LoadState() {}
    }
}
