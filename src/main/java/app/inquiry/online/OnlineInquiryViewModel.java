package app.inquiry.online;

import h2.o.o;
import h2.o.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import k2.b.h;
import k2.b.k;
import k2.b.t.c_2;
import l2.r.b.d;

import p2.x;

import app.data.member.remote.OtherRepository;
import app.inquiry.remote.OnlineInquiryRepository;
import app.util.Utils;
import app.util.text.IntentFactory;
import tw.com.ixralor.model.data.requestParameter.pageItem.OnlineInquiryData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;

/**
 * Online inquiry screen state: listState for filter loads, loadState for reload and load-more, ad
 * data, and a delayed refresh driven through inquirySource.
 */
public final class OnlineInquiryViewModel extends u {
    public final OnlineInquiryRepository onlineInquiryRepository;
    public final OtherRepository otherRepository;
    public k2.b.r.a compositeDisposable;
    /**
     * Kept outside compositeDisposable, so the compositeDisposable.a() calls in the load methods
     * leave it alone; it is disposed only in a().
     */
    public final k2.b.r.b timerDisposable;

    public final o<InquiryState> listState;
    public final o<LoadState> loadState;

    public ADContent adContent;
    public o<AD> adLiveData;
    /**
     * Assigned from the source built in the constructor when that chain is subscribed; null before
     * then.
     */
    public k2.b.g<String> inquirySource;

    public final o<OnlineInquiry> inquiryLiveData;

    public final o<Boolean> loadingLiveData;

    /**
     * Shared request for every inquiry load. Page, perPage and filter type stay set between calls,
     * so refreshInquiry's perPage also applies to later reloads.
     */
    public final OnlineInquiryData inquiryRequest;

    // Emits true then false so observers get a one-shot signal
    public static final void pulseLoading(OnlineInquiryViewModel viewModel) {
        viewModel.loadingLiveData.b(Boolean.valueOf(true));
        viewModel.loadingLiveData.b(Boolean.valueOf(false));
    }

    @Override
    public void a() {
        this.compositeDisposable.a();
        // Disposed here on its own because it was never added to compositeDisposable.
        this.timerDisposable.dispose();
    }

    /**
     * If the ad is shown, the first ad goes into adContent and the response is set on adLiveData.
     * Otherwise only the current value's show flag is cleared. On error, a hidden placeholder is
     * set.
     */
    public final void loadAd() {
        k2.b.r.b disposable = this.onlineInquiryRepository.getAd()
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .a(new c_2<x<AD>>() {
                    @Override
                    public void a(x<AD> response) {
                        AD adResponse = (AD)response.b;
                        if (adResponse != null) {
                            if (adResponse.isShow()) {
                                OnlineInquiryViewModel onlineInquiryViewModel = OnlineInquiryViewModel.this;
                                ArrayList<ADContent> ads = adResponse.getAds();
                                // A shown ad needs at least one entry in ads; get(0) throws on an
                                // empty list.
                                d.a(ads.get(0), "it.ads[0]");
                                onlineInquiryViewModel.adContent = (ADContent)ads.get(0);
                                OnlineInquiryViewModel.this.adLiveData.b(adResponse);
                            } else {
                                adResponse.setShow(false);
                                AD adLive = (AD)OnlineInquiryViewModel.this.adLiveData.a();
                                if (adLive != null) {
                                    // The existing adLiveData value is changed in place; no new
                                    // value is set on it.
                                    adLive.setShow(false);
                                }
                            }
                        }
                    }
                }, new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        // On error, observers still get a value, one with show false, rather than
                        // keeping the last one.
                        AD otherResponse = new AD(false, null, 3, null);
                        otherResponse.setShow(false);
                        OnlineInquiryViewModel.this.adLiveData.b(otherResponse);
                    }
                });
        d.a(disposable, "onlinInquiryRepository.g…value = ad\n            })");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Full reload: fetches the ad again, then requests page 1 and replaces the current inquiry's
     * rows in place.
     */
    public final void reloadInquiry() {
        loadAd();
        // loadAd's subscription is already in compositeDisposable when this runs. Moving loadAd
        // below this line changes which subscriptions this call covers.
        this.compositeDisposable.a();
        this.inquiryRequest.setPage("1");
        k2.b.r.b disposable = this.onlineInquiryRepository.getOnlineInquiry(this.inquiryRequest)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .c(new c_2<x<OnlineInquiry>>() {
                    @Override
                    public void a(x<OnlineInquiry> response) {
                        OnlineInquiry inquiryData = response.b;
                        OnlineInquiryViewModel.this.loadState.b(LoadState.RELOAD_COMPLETE);
                        if (inquiryData != null) {
                            OnlineInquiry onlineInquiry = (OnlineInquiry)OnlineInquiryViewModel.this.inquiryLiveData.a();
                            // inquiryLiveData must already hold a value, set by
                            // loadInquiryByFilter; otherwise throw null raises a
                            // NullPointerException.
                            if (onlineInquiry == null) {
                                d.a();
                                throw null;
                            }
                            OnlineInquiry currentInquiry = onlineInquiry;
                            CharSequence msg = inquiryData.getMsg();
                            // A null or empty msg means a normal page. A non-empty msg zeroes
                            // total, clears the rows and stores the message.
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
                }).a(new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        OnlineInquiryViewModel.this.loadState.b(LoadState.RELOAD_COMPLETE);
                        OnlineInquiryViewModel.pulseLoading(OnlineInquiryViewModel.this);
                        throwable.printStackTrace();
                    }
                }).b();
        d.a(disposable, "onlinInquiryRepository.g…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Silent refresh fired by the timer. It reloads page 1 with perPage set to the number of rows
     * shown, so the list keeps its length: 30 rows shown gives perPage "30".
     */
    public final void refreshInquiry() {
        // Does nothing until a filter load has set inquiryLiveData, since the success handler
        // requires that value.
        if (this.inquiryLiveData.a() == null) {
            return;
        }
        this.compositeDisposable.a();
        this.inquiryRequest.setPage("1");
        OnlineInquiryData onlineInquiryData = this.inquiryRequest;
        // A null row list keeps the previous perPage. An empty one sets perPage to "0".
        String perPage = this.inquiryLiveData.a() != null ? this.inquiryLiveData.a().getData() != null ? String.valueOf(this.inquiryLiveData.a().getData().size()) : this.inquiryRequest.getPerPage() : this.inquiryRequest.getPerPage();
        onlineInquiryData.setPerPage(perPage);
        k2.b.r.b disposable = this.onlineInquiryRepository.getOnlineInquiry(this.inquiryRequest)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .c(new c_2<x<OnlineInquiry>>() {
                    @Override
                    public void a(x<OnlineInquiry> response) {
                        OnlineInquiry inquiryData = response.b;
                        OnlineInquiryViewModel.this.loadState.b(LoadState.RELOAD_COMPLETE);
                        if (inquiryData != null) {
                            OnlineInquiry onlineInquiry = (OnlineInquiry)OnlineInquiryViewModel.this.inquiryLiveData.a();
                            if (onlineInquiry == null) {
                                d.a();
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
                }).a(new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        OnlineInquiryViewModel.this.loadState.b(LoadState.RELOAD_COMPLETE);
                        OnlineInquiryViewModel.pulseLoading(OnlineInquiryViewModel.this);
                        throwable.printStackTrace();
                    }
                }).b();
        d.a(disposable, "onlinInquiryRepository.g…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * Reports an ad click for adId. Both outcomes are only logged.
     */
    public final void loadAdImpressionCount(int adId) {
        k2.b.r.b disposable = this.otherRepository
                .addAdClick(adId)
                .b(k2.b.x.a.c)
                .b(k2.b.q.a.a.a())
                .a(AdImpressionObserver.INSTANCE, AdImpressionErrorObserver.INSTANCE);
        d.a(disposable, "otherRepository.getAdImp…ry ${it}\")\n            })");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    /**
     * listState goes to Loading on subscribe, then to one of Failed (not logged in), Refreshing
     * (server message or error), Finished or LoadingFinishEmpty (no rows), or
     * LoadingFinishHasData.
     */
    public final void loadInquiryByFilter(String jobFilter, boolean isFirst) {
        if (jobFilter == null) {
            d.a("jobFilter");
            throw null;
        }
        this.compositeDisposable.a();
        // The filter stays in inquiryRequest and is sent again by later reload, refresh and
        // load-more requests.
        this.inquiryRequest.setFilterType(jobFilter);
        this.inquiryRequest.setPage("1");
        k2.b.r.b disposable = this.onlineInquiryRepository.getOnlineInquiry(this.inquiryRequest)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .b(new c_2<k2.b.r.b>() {
                    public void a(k2.b.r.b subscription) {
                        OnlineInquiryViewModel.this.listState.b(InquiryState.LoadingState.INSTANCE);
                    }
                })
                .c(new c_2<x<OnlineInquiry>>() {
                    @Override
                    public void a(x<OnlineInquiry> listState) {
                        InquiryState nextState;

                        OnlineInquiry inquiry = (OnlineInquiry)listState.b;
                        if (inquiry != null) {
                            // Stored before the login and message checks, so even a failed or
                            // message-only result becomes the object that reload, refresh and
                            // load-more mutate.
                            OnlineInquiryViewModel.this.inquiryLiveData.b(inquiry);
                            if (!inquiry.isLogin()) {
                                OnlineInquiryViewModel.this.listState.b(InquiryState.FailedState.INSTANCE);
                                return;
                            } else {
                                CharSequence msg = inquiry.getMsg();
                                boolean isMsgEmpty;
                                if (msg != null && msg.length() != 0) {
                                    isMsgEmpty = false;
                                } else {
                                    isMsgEmpty = true;
                                }
                                if (!isMsgEmpty) {
                                    StringBuilder stringBuilder = IntentFactory.newStringBuilder("online Inquiry ");
                                    stringBuilder.append(inquiry.getMsg());
                                    Object[] args = new Object[0];
                                    q2.a.a.d.a(stringBuilder.toString(), args);
                                    OnlineInquiryViewModel.this.listState.b(InquiryState.RefreshingState.INSTANCE);
                                    return;
                                } else {
                                    // A total of zero or below counts as empty, whatever the data
                                    // list holds.
                                    if (inquiry.getTotal() <= 0) {
                                        o<InquiryState> listStateSource;
                                        // isFirst selects FinishedState; otherwise
                                        // LoadingFinishEmptyState is set.
                                        if (isFirst) {
                                            listStateSource = OnlineInquiryViewModel.this.listState;
                                            nextState = InquiryState.FinishedState.INSTANCE;
                                        } else {
                                            listStateSource = OnlineInquiryViewModel.this.listState;
                                            nextState = InquiryState.LoadingFinishEmptyState.INSTANCE;
                                        }
                                        listStateSource.b(nextState);
                                        return;
                                    } else {
                                        OnlineInquiryViewModel.this.listState.b(new InquiryState.LoadingFinishHasDataState(inquiry));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }).a(new c_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        StringBuilder sb = IntentFactory.newStringBuilder("exp ");
                        String message = IntentFactory.buildErrorMessage(throwable, sb);
                        Object[] args = new Object[0];
                        q2.a.a.d.a(message, args);
                        // Errors end in RefreshingState, the same state as a server message.
                        OnlineInquiryViewModel.this.listState.b(InquiryState.RefreshingState.INSTANCE);
                        throwable.printStackTrace();
                    }
                }).b();
        d.a(disposable, "onlinInquiryRepository.g…            }.subscribe()");
        Utils.addToDisposables(disposable, this.compositeDisposable);
    }

    public OnlineInquiryViewModel(OnlineInquiryRepository onlinInquiryRepository, OtherRepository otherRepository) {
        super();
        if (onlinInquiryRepository == null) {
            d.a("onlinInquiryRepository");

            throw null;
        } else if (otherRepository == null) {
            d.a("otherRepository");
            throw null;
        } else {
            this.onlineInquiryRepository = onlinInquiryRepository;
            this.otherRepository = otherRepository;
            this.compositeDisposable = new k2.b.r.a();
            this.listState = new o();
            this.loadState = new o();
            new o();
            new o();
            this.adContent = new ADContent(null, null, null, 0, 0, null, null, 127, null);
            this.adLiveData = new o();
            h<String> source = new h<String>() {
                @Override
                public final void a(k2.b.g<String> emitter) {
                    if (emitter != null) {
                        OnlineInquiryViewModel.this.inquirySource = emitter;
                        return;
                    }
                    d.a("it");

                    throw null;

                }
            };
            // Refreshes the list 30 seconds after the last value emitted through inquirySource
            k2.b.u.b.b.a(source, "source is null");
            k2.b.u.e.c.b<String> created = new k2.b.u.e.c.b<>(source);
            TimeUnit unit = TimeUnit.SECONDS;
            k scheduler = k2.b.x.a.b_3;
            k2.b.u.b.b.a(unit, "unit is null");
            k2.b.u.b.b.a(scheduler, "scheduler is null");
            this.timerDisposable = new k2.b.u.e.c.o<>(created, 30L, unit, scheduler)
                    .a(new c_2<String>() {
                        public void a(String it) {
                            // A tick before the first filter load does nothing, because
                            // refreshInquiry returns early while inquiryLiveData is empty.
                            OnlineInquiryViewModel.this.refreshInquiry();
                        }
                    })
                    .a(k2.b.u.b.a.c, k2.b.u.b.a.d, k2.b.u.b.a.b_3, k2.b.u.b.a.c);
            this.loadState.b(LoadState.NONE);
            this.listState.b(InquiryState.InitialState.INSTANCE);
            // Starts without a value; reload, refresh and load-more all rely on
            // loadInquiryByFilter filling it first.
            this.inquiryLiveData = new o();
            this.loadingLiveData = new o();
            this.loadingLiveData.b(Boolean.valueOf(false));
            this.inquiryRequest = new OnlineInquiryData(null, null, null, null, null, null, null, 127, null);
        }
    }
}
