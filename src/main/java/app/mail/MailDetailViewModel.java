/*
 * Loads one mail record by id and exposes the outcome through LiveData: a LoadState stream, plus
 * either the record or a server error message. loadMail runs the request on the IO scheduler. Its
 * callbacks then write the fields on the main thread: LOADING at subscribe, FINISH on any
 * response, then ERROR or the record, or RELOAD on a thrown error. loadMail and onCleared share
 * one CompositeDisposable.
 */
package app.mail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

import retrofit2.Response;

import timber.log.Timber;

import app.notification.remote.NotificationService;

import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.responseData.MailRecord;

public final class MailDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<String> errorLiveData = new MutableLiveData();
    public MutableLiveData<MailRecord> mailLiveData = new MutableLiveData();
    public final NotificationService repository;
    public MutableLiveData<LoadState> stateLiveData = new MutableLiveData();

    public MailDetailViewModel(NotificationService notificationRepository) {
        this.repository = notificationRepository;
    }

    public final void loadMail(String mailId) {
        // Earlier loads are cancelled first, so a slow, stale response cannot overwrite the mail
        // now requested; clear, unlike dispose, keeps the container usable for later adds.
        this.disposables.clear();
        MailData mailData = new MailData();
        mailData.setMailId(mailId);
        Disposable disposable = this.repository.getMailRecord(mailData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Disposable subscription = (Disposable) o;
                MailDetailViewModel.this.stateLiveData.setValue(LoadState.LOADING);
            }
        }).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object o) {
                Response response = (Response) o;
                // FINISH is set before the body is checked, so a server error shows FINISH then
                // ERROR, and a null body stops at FINISH with no record.
                MailDetailViewModel.this.stateLiveData.setValue(LoadState.FINISH);
                MailRecord record = (MailRecord) response.body();
                if (record != null) {
                    CharSequence message = record.getMessage();
                    // a message means the server reported an error
                    if (message != null && message.length() != 0) {
                        MailDetailViewModel.this.stateLiveData.setValue(LoadState.ERROR);
                        MailDetailViewModel.this.errorLiveData.setValue(record.getMessage());
                        Timber.d("Message" + record.getMessage(), new Object[0]);
                    } else {
                        MailDetailViewModel.this.mailLiveData.setValue(record);
                    }
                }
            }
        }).doOnError(new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                // RELOAD rather than ERROR marks a thrown error with no Response at all, and
                // errorLiveData is left as it was.
                MailDetailViewModel.this.stateLiveData.setValue(LoadState.RELOAD);
                Timber.d("Message" + throwable, new Object[0]);
            }
        }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Utils.addToDisposables(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }

    public enum LoadState {
        LOADING,
        FINISH,
        RELOAD,
        MAINTAIN,
        ERROR;

        LoadState() {}
    }
}
