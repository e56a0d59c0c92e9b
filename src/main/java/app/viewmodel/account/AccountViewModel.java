package app.viewmodel.account;

import h2.o.o;
import h2.o.u;

import p2.x;

import app.account.remote.AccountService;
import app.data.member.remote.OtherRepository;
import app.version2.CheckVersionManager;
import app.ui.event.SingleLiveEvent;

import l2.r.b.d;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.PersonalityTestRequest;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AccountBannerTopData;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class AccountViewModel extends u {
    public final CheckVersionManager userIdsManager;
    public final AccountService memberRepository;
    public final OtherRepository otherRepository;
    //RxJava sub容器
    public final k2.b.r.a disposables;
    public o<BaseResponse> baseResponseLiveData;
    //登入提示
    public o<Boolean> loggedInLiveData;
    //會員資料資訊
    public o<AccountData> accountLiveData;
    //顯示登出訊息
    public SingleLiveEvent<String> singleLiveEventString;
    public o<AD> adLiveData;
    public o<AccountBannerTopData> bannerLiveData;
    public o<PersonalityTestRequest> personalityTestLiveData;


    /**
     * The repositories and the manager must end up non-null, or the constructor throws before any
     * field is set.
     */
    public AccountViewModel(AccountService memberRepository, OtherRepository otherRepository,
                            CheckVersionManager userIdsManager, int i) {
        super();
        //未指定時使用預設的userIdsManager
        if ((i & 4) != 0) {
            // Bit 4 of i replaces userIdsManager with the shared default instance, whatever was
            // passed.
            CheckVersionManager.Companion companion = CheckVersionManager.Companion.INSTANCE;
            userIdsManager = CheckVersionManager.Companion.defaultInstance;
        }

        if (memberRepository == null) {
            d.a("memberRepository");
            throw null;
        }
        if (otherRepository == null) {
            d.a("otherRepository");
            throw null;
        }

        if (userIdsManager == null) {
            d.a("userIdsManager");
            throw null;
        }
        //repository
        this.memberRepository = memberRepository;
        this.otherRepository = otherRepository;
        this.userIdsManager = userIdsManager;
        //RxJava sub容器
        this.disposables = new k2.b.r.a();
        //基礎輸出
        this.baseResponseLiveData = new o<>();
        //登入提示
        this.loggedInLiveData = new o<>();
        //會員輸出
        this.accountLiveData = new o<>();
        //顯示登出訊息
        this.singleLiveEventString = new SingleLiveEvent<>();
        //廣告
        this.adLiveData = new o<>();
        //會員頭圖
        this.bannerLiveData = new o<>();
        //個性化測驗
        this.personalityTestLiveData = new o<>();
    }

    /**
     * 取得廣告曝光次數
     */
    public final void loadAd(int adId) {
        k2.b.r.a disposables = this.disposables;
        // The count is only logged. The subscription is added to disposables with the model's
        // other requests.
        k2.b.r.b b = otherRepository.getAdImpressionCount(adId)
                .b(k2.b.x.a.c).a(k2.b.q.a.a.a())
                .a(AdImpressionSuccessLogger.instance, AdImpressionErrorLogger.instance);
        d.a(b, "otherRepository.getAdImp\u2026ount $it\")\n            })");
        i2.e.b.n.d.a(b, disposables);
    }

    /**
     * 進入會員是否追蹤
     */
    public final void loadMineTrack() {
        k2.b.r.a disposables = this.disposables;
        k2.b.r.b b = otherRepository.getMineTrack()
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .a(new k2.b.t.c_2() {
                    @Override
                    public void a(Object response) {
                        AD ad = (AD) ((x) response).b;
                        // A shown ad replaces the adLiveData value. A hidden ad only flips the
                        // flag on the current value, without setting a new one, so observers are
                        // not notified.
                        if (ad != null) {
                            if (ad.isShow()) {
                                adLiveData.b(ad);
                            } else {
                                AD currentAd = adLiveData.a();
                                if (currentAd != null) {
                                    currentAd.setShow(false);
                                }
                            }
                        }

                    }
                }, new k2.b.t.c_2() {
                    @Override
                    public void a(Object arg) {
                        Throwable error = (Throwable) arg;
                        // On error observers receive a hidden ad, so the ad ends up hidden whether
                        // or not the request succeeds.
                        AD ad = new AD(false, null, 3, null);
                        ad.setShow(false);
                        adLiveData.b(ad);
                    }
                });
        d.a(b, "otherRepository.getMineT\u2026lue = data\n            })");
        i2.e.b.n.d.a(b, disposables);
    }

    /**
     * 是否有進入個人潛力測驗
     */
    public final void loadPersonalityTest() {
        k2.b.r.a disposables = this.disposables;
        k2.b.r.b b = otherRepository.getPersonalityTest()
                .b(k2.b.x.a.c).a(k2.b.q.a.a.a())
                .a(new k2.b.t.c_2() {
                    @Override
                    public void a(Object response) {
                        PersonalityTestRequest request = (PersonalityTestRequest) ((x) response).b;
                        // A null body leaves personalityTestLiveData unchanged.
                        if (request != null) {
                            personalityTestLiveData.b(request);
                        }

                    }
                }, new k2.b.t.c_2() {
                    @Override
                    public void a(Object arg) {
                        Throwable error = (Throwable) arg;
                        // On error observers receive a request marked not logged in, so they still
                        // get an answer.
                        PersonalityTestRequest request = new PersonalityTestRequest(false, null, null, null, null, null, 63, null);
                        request.set_login(false);
                        personalityTestLiveData.b(request);
                    }
                });
        d.a(b, "otherRepository.getPerso\u2026estRequest\n            })");
        i2.e.b.n.d.a(b, disposables);
    }

    /**
     * 抓取會員資料
     */
    public final void loadUserInfo() {
        // Runs before the new request is added, so it acts only on subscriptions already in
        // disposables, including those started by the other load methods.
        this.disposables.a();
        k2.b.r.a disposables = this.disposables;
        k2.b.r.b b = memberRepository.getAccountData()
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .b(SubscribeStartConsumer.instance)
                .c(new k2.b.t.c_2() {
                    // The account work happens in this step, before subscribe. Both subscribe
                    // callbacks then do nothing with the result or the error.
                    @Override
                    public void a(Object arg) {
                        AccountData data = (AccountData) arg;
                        if (data != null) {
                            // An empty login key counts as logged out. Observers get the flag
                            // before the account data.
                            loggedInLiveData.b(data.getLoginKey().length() != 0);
                            accountLiveData.b(data);
                            i2.e.b.n.d.a(accountLiveData);
                        }

                    }
                })
                .a(UserInfoConsumer.instance, ErrorIgnoreConsumer.instance);
        d.a(b, "memberRepository.getAcco\u2026       }.subscribe({},{})");
        i2.e.b.n.d.a(b, disposables);
    }

    /**
     * Teardown passes to disposables, so every request started by the load methods goes with the
     * model.
     */
    @Override
    public void a() {
        disposables.a();
    }


}
