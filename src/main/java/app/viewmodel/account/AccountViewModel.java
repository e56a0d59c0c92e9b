/*
 * ViewModel for the account screen. Each load method starts an Rx request on the io scheduler and
 * switches to the main thread, where LiveData values may be set. Results reach the screen through
 * one LiveData per kind of data, and failures of the ad and personality-test requests are turned
 * into hidden or logged-out values. Subscriptions go through Utils.addToDisposables with one
 * shared container, which is cleared when the ViewModel is cleared.
 */
package app.viewmodel.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import app.account.remote.AccountService;
import app.data.member.remote.OtherRepository;
import app.version2.CheckVersionManager;
import app.ui.event.SingleLiveEvent;
import app.util.Utils;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class AccountViewModel extends ViewModel {
    /**
     * Source of the job-ID and viewed-job stores; the logout consumer clears and saves them.
     */
    public final CheckVersionManager userIdsManager;
    /**
     * Supplies the account data request used by loadUserInfo.
     */
    public final AccountService memberRepository;
    /**
     * Supplies the ad, impression-count and personality-test requests.
     */
    public final OtherRepository otherRepository;
    //RxJava sub容器
    public final CompositeDisposable disposables;
    /**
     * Receives the body of a successful logout response from LogoutSuccessConsumer.
     */
    public MutableLiveData<BaseResponse> baseResponseLiveData;
    //登入提示
    public MutableLiveData<Boolean> loggedInLiveData;
    //會員資料資訊
    public MutableLiveData<AccountData> accountLiveData;
    //顯示登出訊息
    public SingleLiveEvent<String> singleLiveEventString;
    /**
     * Holds the current text ad; on failure it gets a new AD with show set to false.
     */
    public MutableLiveData<AD> adLiveData;
    /**
     * Set by the top-banner consumers: filled data on success, haveData false on error.
     */
    public MutableLiveData<AccountBannerTopData> bannerLiveData;
    /**
     * On error it receives a request marked as not logged in, so observers still get a value.
     */
    public MutableLiveData<PersonalityTestRequest> personalityTestLiveData;
    /**
     * The last user info subscription, kept so a repeat call can remove it first.
     */
    private Disposable userInfoDisposable;


    /**
     * The null checks run in parameter order, so the first null parameter is the one reported.
     */
    public AccountViewModel(AccountService memberRepository, OtherRepository otherRepository,
                            CheckVersionManager userIdsManager, int i) {
        super();
        //未指定時使用預設的userIdsManager
        if ((i & 4) != 0) {
            // Example: i = 4 gives 4 & 4 = 4, so the holder's instance replaces the argument; i =
            // 3 gives 0, so the argument is kept. This happens before the null check, so a null
            // argument passes when bit 4 is set.
            CheckVersionManager.Holder holder = CheckVersionManager.Holder.INSTANCE;
            userIdsManager = CheckVersionManager.Holder.instance;
        }

        if (memberRepository == null) {
            Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
            throw null;
        }
        if (otherRepository == null) {
            Intrinsics.checkNotNullParameter(otherRepository, "otherRepository");
            throw null;
        }

        if (userIdsManager == null) {
            Intrinsics.checkNotNullParameter(userIdsManager, "userIdsManager");
            throw null;
        }
        //repository
        this.memberRepository = memberRepository;
        this.otherRepository = otherRepository;
        this.userIdsManager = userIdsManager;
        //RxJava sub容器
        this.disposables = new CompositeDisposable();
        //基礎輸出
        this.baseResponseLiveData = new MutableLiveData<>();
        //登入提示
        this.loggedInLiveData = new MutableLiveData<>();
        //會員輸出
        this.accountLiveData = new MutableLiveData<>();
        //顯示登出訊息
        this.singleLiveEventString = new SingleLiveEvent<>();
        //廣告
        this.adLiveData = new MutableLiveData<>();
        //會員頭圖
        this.bannerLiveData = new MutableLiveData<>();
        //個性化測驗
        this.personalityTestLiveData = new MutableLiveData<>();
    }

    /**
     * 取得廣告曝光次數
     */
    public final void loadAd(int adId) {
        // Nothing is pushed to LiveData here; both results go only to the log.
        CompositeDisposable disposables = this.disposables;
        // subscribeOn moves the request to an io thread and observeOn brings its result back to
        // the main thread before the loggers run.
        Disposable b = otherRepository.countAdImpression(adId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdImpressionSuccessLogger.instance, AdImpressionErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(b, "otherRepository.getAdImp\u2026ount $it\")\n            })");
        Utils.addToDisposables(b, disposables);
    }

    /**
     * 進入會員是否追蹤
     */
    public final void loadMineTrack() {
        CompositeDisposable disposables = this.disposables;
        // A null response body sets nothing, so the ad LiveData keeps its last value.
        Disposable b = otherRepository.getMineTextAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object response) {
                        AD ad = (AD) ((Response) response).body();
                        // A shown ad replaces the adLiveData value. A hidden ad flips the flag on
                        // the current value and sets it again, so observers are notified.
                        if (ad != null) {
                            if (ad.isShow()) {
                                adLiveData.setValue(ad);
                            } else {
                                AD currentAd = adLiveData.getValue();
                                if (currentAd != null) {
                                    currentAd.setShow(false);
                                    adLiveData.setValue(currentAd);
                                }
                            }
                        }

                    }
                }, new Consumer() {
                    // The error is not inspected; any failure publishes a fresh AD with show
                    // false, so observers still hear from the request.
                    @Override
                    public void accept(Object arg) {
                        Throwable error = (Throwable) arg;
                        AD ad = new AD();
                        ad.setShow(false);
                        adLiveData.setValue(ad);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(b, "otherRepository.getMineT\u2026lue = data\n            })");
        Utils.addToDisposables(b, disposables);
    }

    /**
     * 是否有進入個人潛力測驗
     */
    public final void loadPersonalityTest() {
        CompositeDisposable disposables = this.disposables;
        // Only a non-null body replaces the LiveData value on success.
        Disposable b = otherRepository.getMbtiResult()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object response) {
                        PersonalityTestRequest request = (PersonalityTestRequest) ((Response) response).body();
                        if (request != null) {
                            personalityTestLiveData.setValue(request);
                        }

                    }
                }, new Consumer() {
                    // Any failure yields a request whose login flag is set to false, standing in
                    // for a result with no login.
                    @Override
                    public void accept(Object arg) {
                        Throwable error = (Throwable) arg;
                        PersonalityTestRequest request = new PersonalityTestRequest();
                        request.set_login(false);
                        personalityTestLiveData.setValue(request);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(b, "otherRepository.getPerso\u2026estRequest\n            })");
        Utils.addToDisposables(b, disposables);
    }

    /**
     * 抓取會員資料
     */
    public final void loadUserInfo() {
        // Runs before the new request is added, so it acts only on the previous user info
        // request, leaving those started by the other load methods.
        if (userInfoDisposable != null) {
            this.disposables.remove(userInfoDisposable);
        }
        CompositeDisposable disposables = this.disposables;
        // observeOn comes before doOnSuccess so the LiveData calls there run on the main thread.
        // The final consumers discard both the value and any error, so a failed request leaves
        // every LiveData unchanged.
        Disposable b = memberRepository.getAccountData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SubscribeStartConsumer.instance)
                .doOnSuccess(new Consumer() {
                    @Override
                    public void accept(Object arg) {
                        AccountData data = (AccountData) arg;
                        if (data != null) {
                            // Logged in means a non-empty login key: "" gives false, while any key
                            // of length 1 or more gives true.
                            loggedInLiveData.setValue(data.getLoginKey().length() != 0);
                            accountLiveData.setValue(data);
                            Utils.refreshObserver(accountLiveData);
                        }

                    }
                })
                .subscribe(UserInfoConsumer.instance, ErrorIgnoreConsumer.instance);
        Intrinsics.checkNotNullExpressionValue(b, "memberRepository.getAcco\u2026       }.subscribe({},{})");
        Utils.addToDisposables(b, disposables);
        // Kept so the next call can remove this request before starting a new one.
        userInfoDisposable = b;
    }

    /**
     * Clearing disposes all pending requests when the ViewModel is discarded, so no callback sets
     * LiveData after that.
     */
    @Override
    public void onCleared() {
        disposables.clear();
    }


}
