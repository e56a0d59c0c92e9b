/*
 * Loads the first page of the notifications list into LiveData that a fragment observes. The page
 * request comes from page(), which subclasses override to pick another endpoint. loadingState
 * carries the first-page outcome, notifications holds the rows, and the consumer classes of this
 * package update loadMoreState and refreshSignal for later pages.
 */
package app.notification.list2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import retrofit2.Response;

import app.base.state.LoadingStatus;
import app.inquiry.online.LoadState;
import app.notification.remote.NotificationService;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationTime;

/**
 * Screen state of the "all" list of the notifications tab, paged through listData: the first page
 * here, pull-to-refresh and load-more from the fragment's loading listener through the reload and
 * load-more consumers.
 */
public class NotificationPagingViewModel extends ViewModel {
    public final NotificationService repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts at HAS_DATA, so observers show the list rather than a no-data layout until a first
     * load reports otherwise.
     */
    public final MutableLiveData<LoadingStatus> loadingState = new MutableLiveData<>(LoadingStatus.LOADING_FINISH_HAS_DATA);
    public final MutableLiveData<LoadState> loadMoreState = new MutableLiveData<>(LoadState.NONE);
    /** Pulsed true then false when a refresh or load-more fails. */
    public final MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>(false);
    public final MutableLiveData<ArrayList<NotificationTime>> notifications = new MutableLiveData<>(new ArrayList<>());
    /**
     * The paging parameters shared with the load-more consumers, which step its page back when a
     * page fails.
     */
    public final ListData listData = new ListData("", "", "android", "", "", "1", "10");

    public NotificationPagingViewModel(NotificationService repository) {
        this.repository = repository;
    }

    /** The page of this list: every kind of notification. */
    public Single<Response<CollectionTemplate<ArrayList<NotificationTime>>>> page(ListData listData) {
        return repository.getAllNotifications(listData);
    }

    @Override
    public void onCleared() {
        // Disposes the pending first-page request so no callback touches this view model after it
        // is cleared.
        disposables.clear();
    }

    /** LOADING on subscribe, then one of HAS_DATA, EMPTY_DATA, LOGIN_FALSE or NETWORK_TIMEOUT. */
    public final void loadFirstPage() {
        // Drops an earlier request still in flight, so two first-page responses cannot both write
        // the list.
        disposables.clear();
        // Restarts paging, so a later load-more counts on from the first page.
        listData.setPage("1");
        // doOnSubscribe runs on the caller's thread, and LiveData.setValue is allowed only on the
        // main thread, so this method must be called there; the results are moved back to it by
        // observeOn.
        Disposable disposable = page(listData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loadingState.setValue(LoadingStatus.LOADING))
                .doOnSuccess(response -> {
                    CollectionTemplate<ArrayList<NotificationTime>> body = response.body();
                    if (body == null) {
                        // Retrofit returns a null body for an error response, which is shown the
                        // same as a timeout.
                        loadingState.setValue(LoadingStatus.LOADING_FINISH_NETWORK_TIMEOUT);
                        return;
                    }
                    if (!body.isLogin()) {
                        loadingState.setValue(LoadingStatus.LOADING_FINISH_LOGIN_FALSE);
                    } else if (body.getData() == null || body.getData().isEmpty()) {
                        loadingState.setValue(LoadingStatus.LOADING_FINISH_EMPTY_DATA);
                    } else {
                        loadingState.setValue(LoadingStatus.LOADING_FINISH_HAS_DATA);
                        // The same ArrayList instance is kept and refilled, so anything holding it
                        // sees the new rows.
                        notifications.getValue().clear();
                        notifications.getValue().addAll((Collection<NotificationTime>) body.getData());
                        Utils.refreshObserver(notifications);
                    }
                })
                .doOnError(error -> loadingState.setValue(LoadingStatus.LOADING_FINISH_NETWORK_TIMEOUT))
                .subscribe(response -> { }, error -> { });
        Utils.addToDisposables(disposable, disposables);
    }

    /** Pulses refreshSignal so its observers see one true. */
    static void pulseRefreshSignal(NotificationPagingViewModel viewModel) {
        // setValue notifies observers at once, so each active observer gets true then false;
        // ending on false keeps a later observer from seeing a stale true.
        viewModel.refreshSignal.setValue(true);
        viewModel.refreshSignal.setValue(false);
    }
}
