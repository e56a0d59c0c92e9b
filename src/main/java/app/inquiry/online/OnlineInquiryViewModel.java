/*
 * Holds the state of an online inquiry list: it fetches rows through the inquiry repository,
 * publishes them through LiveData and loads a text ad next to them. loadInquiryByFilter performs
 * the first load, replaces inquiryLiveData and drives listState. reloadInquiry and refreshInquiry
 * refill page 1 of that same object in place, and the load-more observers append later pages, all
 * through the one shared inquiryRequest. Each value sent through inquirySource restarts a
 * 30-second debounce whose end calls refreshInquiry on the main thread. The three list loads clear
 * compositeDisposable before starting, which disposes whatever request it held; the debounce
 * subscription lives apart and ends only in onCleared.
 */
package app.inquiry.online;

import timber.log.Timber;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import app.data.member.remote.OtherRepository;
import app.inquiry.remote.OnlineInquiryRepository;
import app.util.Utils;
import app.util.IntentFactory;
import tw.com.ixralor.model.data.requestParameter.pageItem.OnlineInquiryData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;

public final class OnlineInquiryViewModel extends ViewModel {
    /**
     * Source of the text ads, ad clicks and the paged inquiry list (getMessageGroups).
     */
    public final OnlineInquiryRepository onlineInquiryRepository;
    /**
     * Used only to count ad impressions.
     */
    public final OtherRepository otherRepository;
    /**
     * Holds the subscriptions of loadAd, loadAdImpressionCount and the three list loads; clear()
     * disposes them but leaves the container open for later adds.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Kept outside compositeDisposable, so the compositeDisposable.clear() calls in the load methods
     * leave it alone; it is disposed only in onCleared().
     */
    public final Disposable timerDisposable;

    /**
     * Status of the filter load only: IDLE at start, LOADING on subscribe, then FAIL, REFRESHING,
     * FINISH, LOADING_FINISH_EMPTY or LOADING_FINISH_HAS_DATA; refreshInquiry reads it to skip
     * while LOADING.
     */
    public final MutableLiveData<InquiryState> listState;
    /**
     * Paging progress: NONE at start, RELOAD_COMPLETE after a reload or refresh,
     * LOAD_MORE_COMPLETE or END from the load-more observers.
     */
    public final MutableLiveData<LoadState> loadState;

    /**
     * First ad of the last shown ad response; starts as an empty ADContent.
     */
    public ADContent adContent;
    /**
     * Last ad response, or an AD with show false after a failed request or a hidden ad.
     */
    public MutableLiveData<AD> adLiveData;
    /**
     * Emitter captured when the debounce chain subscribes inside the constructor; each onNext on
     * it restarts the 30-second refresh timer.
     */
    public ObservableEmitter<String> inquirySource;

    /**
     * Set only by loadInquiryByFilter; reloadInquiry and the load-more observer change this same
     * object in place and require it to be non-null when their response arrives.
     */
    public final MutableLiveData<OnlineInquiry> inquiryLiveData;

    /**
     * Starts false; pulseLoading flips it after a failed reload, refresh or load-more.
     */
    public final MutableLiveData<Boolean> loadingLiveData;

    /**
     * Shared request for every inquiry load. Page, perPage and filter type stay set between calls,
     * so refreshInquiry's perPage, never less than a first page's 20, also applies to later loads.
     */
    public final OnlineInquiryData inquiryRequest;

    // Emits true then false so observers get a one-shot signal
    public static final void pulseLoading(OnlineInquiryViewModel viewModel) {
        // Both calls run on the main thread, where LiveData hands each value to active observers
        // at once, so both values are seen.
        viewModel.loadingLiveData.setValue(Boolean.valueOf(true));
        viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
    }

    @Override
    public void onCleared() {
        // compositeDisposable is cleared and timerDisposable disposed, so neither a request
        // callback nor a timed refresh runs after the view model is gone.
        this.compositeDisposable.clear();
        this.timerDisposable.dispose();
    }

    /**
     * Fetches text ads off the main thread and publishes the result to adLiveData; the
     * subscription sits in compositeDisposable, so a later list load's clear() cancels an ad
     * request still in flight.
     */
    public final void loadAd() {
        Disposable disposable = this.onlineInquiryRepository.getTextAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<AD>>() {
                    @Override
                    public void accept(Response<AD> response) {
                        AD adResponse = (AD)response.body();
                        if (adResponse != null) {
                            // A shown response sets adContent to the first ad in its list and
                            // replaces adLiveData with the whole response.
                            if (adResponse.isShow()) {
                                OnlineInquiryViewModel onlineInquiryViewModel = OnlineInquiryViewModel.this;
                                ArrayList<ADContent> ads = adResponse.getAds();
                                Intrinsics.checkNotNullExpressionValue(ads.get(0), "it.ads[0]");
                                onlineInquiryViewModel.adContent = (ADContent)ads.get(0);
                                OnlineInquiryViewModel.this.adLiveData.setValue(adResponse);
                            } else {
                                adResponse.setShow(false);
                                // When nothing was published before, adLiveData stays null and
                                // observers are not told about the hidden ad.
                                AD adLive = (AD)OnlineInquiryViewModel.this.adLiveData.getValue();
                                if (adLive != null) {
                                    // The existing adLiveData value is changed in place and set
                                    // on it again so observers are notified.
                                    adLive.setShow(false);
                                    OnlineInquiryViewModel.this.adLiveData.setValue(adLive);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request publishes a fresh AD with show false, replacing any ad
                        // shown before.
                        AD otherResponse = new AD();
                        otherResponse.setShow(false);
                        OnlineInquiryViewModel.this.adLiveData.setValue(otherResponse);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "onlinInquiryRepository.g…value = ad\n            })");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Reloads page 1 with the current filter and perPage, refetches the ad and replaces the rows
     * of the object in inquiryLiveData in place.
     */
    public final void reloadInquiry() {
        // loadAd runs after the clear, so its subscription is kept by this call.
        this.compositeDisposable.clear();
        loadAd();
        this.inquiryRequest.setPage("1");
        Disposable disposable = this.onlineInquiryRepository.getMessageGroups(this.inquiryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<Response<OnlineInquiry>>() {
                    @Override
                    public void accept(Response<OnlineInquiry> response) {
                        // RELOAD_COMPLETE is set even for a null body, which otherwise leaves the
                        // list unchanged.
                        OnlineInquiry inquiryData = response.body();
                        OnlineInquiryViewModel.this.loadState.setValue(LoadState.RELOAD_COMPLETE);
                        if (inquiryData != null) {
                            OnlineInquiry onlineInquiry = (OnlineInquiry)OnlineInquiryViewModel.this.inquiryLiveData.getValue();
                            if (onlineInquiry == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            OnlineInquiry currentInquiry = onlineInquiry;
                            CharSequence msg = inquiryData.getMsg();
                            // An empty msg is normal data: total and rows are replaced. A
                            // non-empty msg zeroes total, stores msg and empties the rows.
                            if (msg == null || msg.length() == 0) {
                                currentInquiry.setTotal(inquiryData.getTotal());
                                currentInquiry.getData().clear();
                                currentInquiry.getData().addAll((Collection) inquiryData.getData());
                            } else {
                                currentInquiry.setTotal(0);
                                currentInquiry.setMsg(inquiryData.getMsg());
                                currentInquiry.getData().clear();
                            }
                            currentInquiry.setLogin(inquiryData.isLogin());
                            Utils.refreshObserver(OnlineInquiryViewModel.this.inquiryLiveData);
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error leaves the rows as they were, marks the reload complete and
                        // pulses loadingLiveData.
                        OnlineInquiryViewModel.this.loadState.setValue(LoadState.RELOAD_COMPLETE);
                        OnlineInquiryViewModel.pulseLoading(OnlineInquiryViewModel.this);
                        throwable.printStackTrace();
                    }
                }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "onlinInquiryRepository.g…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Silent refresh fired by the timer. It reloads page 1 with perPage set to the number of rows
     * shown, so the list keeps its length: 30 rows shown gives perPage "30"; fewer than 20 give "20".
     */
    public final void refreshInquiry() {
        // Does nothing until a filter load has set inquiryLiveData, since the success handler
        // requires that value, nor while a filter load runs: clearing that load would leave the list hidden.
        if (this.inquiryLiveData.getValue() == null || this.listState.getValue() instanceof InquiryState.LOADING) {
            return;
        }
        // Disposes everything in compositeDisposable, such as a pending ad request or reload,
        // before the silent reload starts.
        this.compositeDisposable.clear();
        this.inquiryRequest.setPage("1");
        OnlineInquiryData onlineInquiryData = this.inquiryRequest;
        // A null row list keeps the previous perPage. An empty or short one sets perPage to "20".
        String perPage = this.inquiryLiveData.getValue() != null ? this.inquiryLiveData.getValue().getData() != null ? String.valueOf(Math.max(20, this.inquiryLiveData.getValue().getData().size())) : this.inquiryRequest.getPerPage() : this.inquiryRequest.getPerPage();
        onlineInquiryData.setPerPage(perPage);
        Disposable disposable = this.onlineInquiryRepository.getMessageGroups(this.inquiryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<Response<OnlineInquiry>>() {
                    @Override
                    public void accept(Response<OnlineInquiry> response) {
                        OnlineInquiry inquiryData = response.body();
                        // Same handling as reloadInquiry: RELOAD_COMPLETE first, then total, msg,
                        // rows and login copied into the held object.
                        OnlineInquiryViewModel.this.loadState.setValue(LoadState.RELOAD_COMPLETE);
                        if (inquiryData != null) {
                            OnlineInquiry onlineInquiry = (OnlineInquiry)OnlineInquiryViewModel.this.inquiryLiveData.getValue();
                            if (onlineInquiry == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            OnlineInquiry currentInquiry = onlineInquiry;
                            CharSequence msg = inquiryData.getMsg();
                            if (msg == null || msg.length() == 0) {
                                currentInquiry.setTotal(inquiryData.getTotal());
                                currentInquiry.getData().clear();
                                currentInquiry.getData().addAll((Collection) inquiryData.getData());
                            } else {
                                currentInquiry.setTotal(0);
                                currentInquiry.setMsg(inquiryData.getMsg());
                                currentInquiry.getData().clear();
                            }
                            currentInquiry.setLogin(inquiryData.isLogin());
                            Utils.refreshObserver(OnlineInquiryViewModel.this.inquiryLiveData);
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed silent refresh pulses loadingLiveData the same way a failed
                        // reload does, and the rows stay as they were.
                        OnlineInquiryViewModel.this.loadState.setValue(LoadState.RELOAD_COMPLETE);
                        OnlineInquiryViewModel.pulseLoading(OnlineInquiryViewModel.this);
                        throwable.printStackTrace();
                    }
                }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "onlinInquiryRepository.g…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Sends the click on a text ad (addAdClick); the caller keeps the returned subscription. Both
     * outcomes are only logged.
     */
    public final Disposable trackAd(int adId) {
        // Not added to compositeDisposable, so the list loads' clear() does not cancel a click
        // report in flight.
        return this.onlineInquiryRepository.addAdClick(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrackAdObserver.INSTANCE, TrackAdErrorObserver.INSTANCE);
    }

    /**
     * Reports one impression of the given ad through otherRepository and only logs the outcome;
     * being in compositeDisposable, it can be cancelled by a following list load's clear().
     */
    public final void loadAdImpressionCount(int adId) {
        Disposable disposable = this.otherRepository
                .countAdImpression(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdImpressionObserver.INSTANCE, AdImpressionErrorObserver.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "otherRepository.getAdImp…ry ${it}\")\n            })");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * First or filter-change load: sets the filter, resets the page, replaces inquiryLiveData with
     * the response object itself and maps the result to one listState; isFirst only picks the
     * state for a zero total.
     */
    public final void loadInquiryByFilter(String jobFilter, boolean isFirst) {
        if (jobFilter == null) {
            // A null filter throws here, before any state or request changes.
            Intrinsics.checkNotNullParameter(jobFilter, "jobFilter");
            throw null;
        }
        // Clearing first disposes any earlier filter load, so its late result cannot overwrite
        // this one.
        this.compositeDisposable.clear();
        this.inquiryRequest.setFilterType(jobFilter);
        this.inquiryRequest.setPage("1");
        Disposable disposable = this.onlineInquiryRepository.getMessageGroups(this.inquiryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(Disposable subscription) {
                        // Runs on the thread that calls subscribe(), not on io, so this method
                        // must be called on the main thread, where setValue is allowed.
                        OnlineInquiryViewModel.this.listState.setValue(InquiryState.LOADING.INSTANCE);
                    }
                })
                .doOnSuccess(new Consumer<Response<OnlineInquiry>>() {
                    @Override
                    public void accept(Response<OnlineInquiry> listState) {
                        InquiryState nextState;

                        OnlineInquiry inquiry = (OnlineInquiry)listState.body();
                        // A null body changes neither inquiryLiveData nor listState, which then
                        // stays at LOADING, so refreshInquiry keeps skipping.
                        if (inquiry != null) {
                            // The response is stored before any status check, so even a
                            // login-false or msg result becomes the object that later reloads
                            // change in place.
                            OnlineInquiryViewModel.this.inquiryLiveData.setValue(inquiry);
                            // Login false wins over msg and total.
                            if (!inquiry.isLogin()) {
                                OnlineInquiryViewModel.this.listState.setValue(InquiryState.FAIL.INSTANCE);
                                return;
                            } else {
                                CharSequence msg = inquiry.getMsg();
                                boolean isMsgEmpty;
                                if (msg != null && msg.length() != 0) {
                                    isMsgEmpty = false;
                                } else {
                                    isMsgEmpty = true;
                                }
                                // A non-empty msg is logged and reported as REFRESHING, the same
                                // state the error handler sets.
                                if (!isMsgEmpty) {
                                    StringBuilder stringBuilder = IntentFactory.newStringBuilder("online Inquiry ");
                                    stringBuilder.append(inquiry.getMsg());
                                    Object[] args = new Object[0];
                                    Timber.d(stringBuilder.toString(), args);
                                    OnlineInquiryViewModel.this.listState.setValue(InquiryState.REFRESHING.INSTANCE);
                                    return;
                                } else {
                                    // Example: total 0 with isFirst true gives FINISH, with
                                    // isFirst false LOADING_FINISH_EMPTY; total 12 gives
                                    // LOADING_FINISH_HAS_DATA carrying the response.
                                    if (inquiry.getTotal() <= 0) {
                                        MutableLiveData<InquiryState> listStateSource;
                                        if (isFirst) {
                                            listStateSource = OnlineInquiryViewModel.this.listState;
                                            nextState = InquiryState.FINISH.INSTANCE;
                                        } else {
                                            listStateSource = OnlineInquiryViewModel.this.listState;
                                            nextState = InquiryState.LOADING_FINISH_EMPTY.INSTANCE;
                                        }
                                        listStateSource.setValue(nextState);
                                        return;
                                    } else {
                                        OnlineInquiryViewModel.this.listState.setValue(new InquiryState.LOADING_FINISH_HAS_DATA(inquiry));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        StringBuilder sb = IntentFactory.newStringBuilder("exp ");
                        String message = IntentFactory.buildErrorMessage(throwable, sb);
                        Object[] args = new Object[0];
                        Timber.d(message, args);
                        // An error leaves inquiryLiveData as it was and moves listState off
                        // LOADING to REFRESHING.
                        OnlineInquiryViewModel.this.listState.setValue(InquiryState.REFRESHING.INSTANCE);
                        throwable.printStackTrace();
                    }
                }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "onlinInquiryRepository.g…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Both repositories are required; each null throws through checkNotNullParameter before any
     * field is set.
     */
    public OnlineInquiryViewModel(OnlineInquiryRepository onlinInquiryRepository, OtherRepository otherRepository) {
        super();
        if (onlinInquiryRepository == null) {
            Intrinsics.checkNotNullParameter(onlinInquiryRepository, "onlinInquiryRepository");

            throw null;
        } else if (otherRepository == null) {
            Intrinsics.checkNotNullParameter(otherRepository, "otherRepository");
            throw null;
        } else {
            this.onlineInquiryRepository = onlinInquiryRepository;
            this.otherRepository = otherRepository;
            this.compositeDisposable = new CompositeDisposable();
            this.listState = new MutableLiveData<>();
            this.loadState = new MutableLiveData<>();
            new MutableLiveData<>();
            new MutableLiveData<>();
            this.adContent = new ADContent();
            this.adLiveData = new MutableLiveData<>();
            // Observable.create runs this when the debounce chain below subscribes, which happens
            // inside this constructor, so inquirySource is set before the constructor returns.
            ObservableOnSubscribe<String> source = new ObservableOnSubscribe<String>() {
                @Override
                public final void subscribe(ObservableEmitter<String> emitter) {
                    if (emitter != null) {
                        OnlineInquiryViewModel.this.inquirySource = emitter;
                        return;
                    }
                    Intrinsics.checkNotNullParameter(emitter, "it");

                    throw null;

                }
            };
            // Refreshes the list 30 seconds after the last value emitted through inquirySource
            Observable<String> created = Observable.create(source);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.computation();
            // debounce emits only the last value after 30 quiet seconds on the computation
            // scheduler, and observeOn moves refreshInquiry to the main thread for its LiveData
            // calls. Example: values at 0 s and 20 s give one refresh at 50 s.
            this.timerDisposable = created.debounce(30L, unit, scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<String>() {
                        public void accept(String it) {
                            OnlineInquiryViewModel.this.refreshInquiry();
                        }
                    })
                    .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // setValue here means the view model must be built on the main thread.
            this.loadState.setValue(LoadState.NONE);
            this.listState.setValue(InquiryState.IDLE.INSTANCE);
            // Starts with no value; refreshInquiry does nothing until loadInquiryByFilter fills
            // it.
            this.inquiryLiveData = new MutableLiveData<>();
            this.loadingLiveData = new MutableLiveData<>();
            this.loadingLiveData.setValue(Boolean.valueOf(false));
            // Fresh request with OnlineInquiryData's own defaults; the load methods set its page,
            // filter and perPage.
            this.inquiryRequest = new OnlineInquiryData();
        }
    }
}
