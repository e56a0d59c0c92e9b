/*
 * Holds a paged notification list: requests go through the notification service with one shared
 * listData, and results land in notificationList, whose ArrayList is changed in place and then
 * handed to Utils.refreshObserver. loadNotifications performs the first load and drives loadState.
 * The reload and load-more observers in this package replace or extend the same list and report
 * through loadMoreState. Any of them that gets login false sets loadState through setLoginExpired,
 * and isLoading is pulsed after a reload or load-more error.
 */
package app.notification.list2;

import timber.log.Timber;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import app.base.state.LoadingStatus;
import app.inquiry.online.LoadState;
import app.notification.remote.NotificationService;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

public final class NotificationViewModel extends ViewModel {

    public final NotificationService notificationRepository;
    /**
     * loadNotifications adds each subscription here without clearing earlier ones first; onCleared
     * clears them all.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Status of loadNotifications and of login: starts at LOADING_FINISH_HAS_DATA, becomes LOADING
     * on subscribe, then takes one finish value per response or error.
     */
    public MutableLiveData<LoadingStatus> loadState;

    /**
     * Paging status: NONE at start, then RELOAD_COMPLETE, LOAD_MORE_COMPLETE or END from the
     * observers.
     */
    public final MutableLiveData<LoadState> loadMoreState;

    /**
     * Starts false; pulseLoading flips it after a failed reload or load-more.
     */
    public MutableLiveData<Boolean> isLoading;

    /**
     * Given an empty ArrayList at construction, so the handlers call getValue() without a null
     * check.
     */
    public MutableLiveData<ArrayList<NotificationTime>> notificationList;

    /**
     * One request reused by every load; loadNotifications resets its page to "1", and the
     * load-more observers step it back on failure.
     */
    public ListData listData = new ListData("", "", "android", "", "", "1", "10");

    /**
     * Shared by loadNotifications and the reload and load-more observers for a login-false
     * response.
     */
    public static final void setLoginExpired(NotificationViewModel viewModel) {
        viewModel.loadState.setValue(LoadingStatus.LOADING_FINISH_LOGIN_FALSE);
    }

    // Emits true then false so observers get a one-shot signal
    public static final void pulseLoading(NotificationViewModel viewModel) {
        viewModel.isLoading.setValue(Boolean.valueOf(true));
        viewModel.isLoading.setValue(Boolean.valueOf(false));
    }

    public final void loadNotifications() {
        // A first load always starts again from page 1, whatever page earlier load-more requests
        // reached.
        listData.setPage("1");
        final Disposable disposable = this.notificationRepository.getVisitNotifications(this.listData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) {
                        // Runs on the thread that calls subscribe(), so loadNotifications must be
                        // called on the main thread.
                        NotificationViewModel.this.loadState.setValue(LoadingStatus.LOADING);
                    }
                })
                .doOnSuccess(new Consumer<Response<CollectionTemplate<ArrayList<NotificationTime>>>>() {
                    @Override
                    public void accept(Response<CollectionTemplate<ArrayList<NotificationTime>>> response) {
                        CollectionTemplate collectionTemplate = response.body();
                        // A null body ends as NETWORK_TIMEOUT.
                        if (collectionTemplate == null) {
                            NotificationViewModel.this.loadState.setValue(LoadingStatus.LOADING_FINISH_NETWORK_TIMEOUT);
                        } else {
                            // Login false is checked before any data check.
                            if (!collectionTemplate.isLogin()) {
                                NotificationViewModel.setLoginExpired(NotificationViewModel.this);
                                return;
                            } else if (collectionTemplate.getData() == null || ((Collection)collectionTemplate.getData()).isEmpty()){
                                // Null or empty data reports LOADING_FINISH_EMPTY_DATA and leaves
                                // the old rows in place.
                                NotificationViewModel.this.loadState.setValue(LoadingStatus.LOADING_FINISH_EMPTY_DATA);
                            } else {
                                // The status is set before the rows are replaced, so loadState
                                // observers run while the list still holds the old rows.
                                NotificationViewModel.this.loadState.setValue(LoadingStatus.LOADING_FINISH_HAS_DATA);
                                Timber.d("alex " + collectionTemplate.isLogin(), new Object[0]);
                                Timber.d("alex " + collectionTemplate.getMsg(), new Object[0]);
                                NotificationViewModel.this.notificationList.getValue().clear();
                                NotificationViewModel.this.notificationList.getValue().addAll((Collection)collectionTemplate.getData());
                                Utils.refreshObserver(NotificationViewModel.this.notificationList);
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.d("date out exp", new Object[0]);
                        // Errors report LOADING_FINISH_NETWORK_TIMEOUT, the same status as a null
                        // body.
                        NotificationViewModel.this.loadState.setValue(LoadingStatus.LOADING_FINISH_NETWORK_TIMEOUT);
                        throwable.printStackTrace();
                    }
                })
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "singleNotification.subsc…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    @Override
    protected void onCleared() {
        // Disposing the requests in flight keeps their callbacks from touching this view model
        // once it is gone.
        this.compositeDisposable.clear();
        super.onCleared();
    }

    public NotificationViewModel(NotificationService notificationRepository) {
        super();
        // A null service throws before the LiveData fields are made.
        if (notificationRepository == null) {
            Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
            throw null;
        }
        this.notificationRepository = notificationRepository;
        this.loadState = new MutableLiveData();
        // Starts at LOADING_FINISH_HAS_DATA rather than a loading value until loadNotifications
        // runs; setValue here means construction must happen on the main thread.
        this.loadState.setValue(LoadingStatus.LOADING_FINISH_HAS_DATA);
        this.loadMoreState = new MutableLiveData();

        this.isLoading = new MutableLiveData();
        this.isLoading.setValue(Boolean.valueOf(false));
        this.notificationList = new MutableLiveData();
        this.notificationList.setValue(new ArrayList());

        this.loadMoreState.setValue(LoadState.NONE);
    }
}
