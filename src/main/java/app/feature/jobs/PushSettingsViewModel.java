package app.feature.jobs;

import app.account.remote.AccountService;
import app.ui.event.SingleLiveEvent;
import tw.com.ixralor.model.data.requestParameter.PushChangeData;
import tw.com.ixralor.model.data.responseData.BaseResponse;

/**
 * Holds the push-notification toggles and sends each change to memberRepository.
 */
public final class PushSettingsViewModel extends h2.o.u {
   public h2.o.o<Boolean> pushAllowedLiveData;
   public h2.o.o<Boolean> pushSettingsLiveData;
   public h2.o.o<Boolean> matchLetterLiveData;
   public h2.o.o<Boolean> resumeReadLiveData;
   public h2.o.o<Boolean> companyEmailLiveData;
   public h2.o.o<Boolean> onlineChatLiveData;
   public h2.o.o<Boolean> systemLiveData;
   public h2.o.o<Boolean> changeErrorLiveData;
   public SingleLiveEvent<String> messageEvent;
   public final k2.b.r.a disposables;
   public final AccountService memberRepository;

   public PushSettingsViewModel(AccountService memberRepository) {
      super();
      this.memberRepository = memberRepository;
      this.disposables = new k2.b.r.a();
      this.pushAllowedLiveData = new h2.o.o<>();
      // Every per-type toggle starts true until a change is accepted.
      this.pushSettingsLiveData = new h2.o.o<>();
      h2.o.o<Boolean> liveData = new h2.o.o<>();
      liveData.b(Boolean.valueOf(true));
      this.matchLetterLiveData = liveData;
      liveData = new h2.o.o<>();
      liveData.b(Boolean.valueOf(true));
      this.resumeReadLiveData = liveData;
      liveData = new h2.o.o<>();
      liveData.b(Boolean.valueOf(true));
      this.companyEmailLiveData = liveData;
      liveData = new h2.o.o<>();
      liveData.b(Boolean.valueOf(true));
      this.onlineChatLiveData = liveData;
      liveData = new h2.o.o<>();
      liveData.b(Boolean.valueOf(true));
      this.systemLiveData = liveData;
      this.changeErrorLiveData = new h2.o.o<>();
      this.messageEvent = new SingleLiveEvent<>();
      // pushSettingsLiveData starts false.
      this.pushSettingsLiveData.b(Boolean.valueOf(false));
   }

   /**
    * A toggle changes only after the server accepts the change; nothing is set when the call is
    * made.
    */
   public final void changePushSetting(String pushType, boolean enabled) {
      PushChangeData data = new PushChangeData(null, null, null, null, null, null, pushType, enabled, null, 319, null);
      k2.b.r.b disposable = this.memberRepository.changePushSettings(data).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(new k2.b.t.c_2() {
         @Override
         public void a(Object o1) {
            BaseResponse body = (BaseResponse) ((p2.x) o1).b;
            if (body != null) {
               q2.a.a.d.a("changePushSettings: %s", new Object[]{body});
               // The server message is posted for both success and failure responses.
               PushSettingsViewModel.this.messageEvent.b(body.getMessage());
               if (body.getSuccess()) {
                  // Reflect the accepted change in the matching toggle.
                  h2.o.o<Boolean> toggle;
                  // pushType must be non-null and match these strings exactly, case included
                  // ("OnlineChat"). Any other value updates no toggle.
                  switch (pushType) {
                     case "system":
                        toggle = PushSettingsViewModel.this.systemLiveData;
                        toggle.b(Boolean.valueOf(enabled));
                        break;
                     case "resumeRead":
                        toggle = PushSettingsViewModel.this.resumeReadLiveData;
                        toggle.b(Boolean.valueOf(enabled));
                        break;
                     case "companyEmail":
                        toggle = PushSettingsViewModel.this.companyEmailLiveData;
                        toggle.b(Boolean.valueOf(enabled));
                        break;
                     case "matchLetter":
                        toggle = PushSettingsViewModel.this.matchLetterLiveData;
                        toggle.b(Boolean.valueOf(enabled));
                        break;
                     case "OnlineChat":
                        toggle = PushSettingsViewModel.this.onlineChatLiveData;
                        toggle.b(Boolean.valueOf(enabled));
                        break;
                     default:
                        break;
                  }

                  // The setting is saved even when pushType matched no case.
                  PushSettingsViewModel.this.memberRepository.savePushSetting(pushType, enabled);
               }
            }
         }
      }).a(new k2.b.t.c_2() {
         @Override
         public void a(Object o1) {
            ((Throwable) o1).printStackTrace();
            // On failure the toggles keep their previous values; only changeErrorLiveData is
            // raised.
            PushSettingsViewModel.this.changeErrorLiveData.b(Boolean.valueOf(true));
         }
      }).b();
      // Added to disposables so the a() override reaches this subscription.
      i2.e.b.n.d.a(disposable, this.disposables);
   }

   @Override
   public void a() {
      this.disposables.a();
   }
}
