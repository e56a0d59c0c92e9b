/*
 * Holds one Boolean LiveData per push-notification category, plus error and message channels, and
 * sends single category changes to the account service. changePushSetting runs the request on the
 * IO scheduler and handles the result on the main thread. Only when the server reports success
 * does it update the matching toggle and call savePushSetting. Each subscription is kept in a
 * CompositeDisposable that onCleared disposes.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.account.remote.AccountService;
import app.ui.event.SingleLiveEvent;
import tw.com.ixralor.model.data.requestParameter.PushChangeData;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class PushSettingsViewModel extends ViewModel {
   public MutableLiveData<Boolean> pushAllowedLiveData;
   public MutableLiveData<Boolean> pushSettingsLiveData;
   public MutableLiveData<Boolean> matchLetterLiveData;
   public MutableLiveData<Boolean> resumeReadLiveData;
   public MutableLiveData<Boolean> companyEmailLiveData;
   public MutableLiveData<Boolean> onlineChatLiveData;
   public MutableLiveData<Boolean> systemLiveData;
   public MutableLiveData<Boolean> changeErrorLiveData;
   public SingleLiveEvent<String> messageEvent;
   public final io.reactivex.disposables.CompositeDisposable disposables;
   public final AccountService memberRepository;

   public PushSettingsViewModel(AccountService memberRepository) {
      super();
      this.memberRepository = memberRepository;
      this.disposables = new io.reactivex.disposables.CompositeDisposable();
      this.pushAllowedLiveData = new MutableLiveData<>();
      this.pushSettingsLiveData = new MutableLiveData<>();
      // The five category toggles start as true, while pushAllowedLiveData and changeErrorLiveData
      // start with no value.
      MutableLiveData<Boolean> liveData = new MutableLiveData<>();
      liveData.setValue(Boolean.valueOf(true));
      this.matchLetterLiveData = liveData;
      liveData = new MutableLiveData<>();
      liveData.setValue(Boolean.valueOf(true));
      this.resumeReadLiveData = liveData;
      liveData = new MutableLiveData<>();
      liveData.setValue(Boolean.valueOf(true));
      this.companyEmailLiveData = liveData;
      liveData = new MutableLiveData<>();
      liveData.setValue(Boolean.valueOf(true));
      this.onlineChatLiveData = liveData;
      liveData = new MutableLiveData<>();
      liveData.setValue(Boolean.valueOf(true));
      this.systemLiveData = liveData;
      this.changeErrorLiveData = new MutableLiveData<>();
      this.messageEvent = new SingleLiveEvent<>();
      // pushSettingsLiveData is the only flag that starts as false.
      this.pushSettingsLiveData.setValue(Boolean.valueOf(false));
   }

   public final void changePushSetting(String pushType, boolean enabled) {
      // Only the platform, push type and enabled flag carry values; the other string slots of
      // PushChangeData are passed as empty strings.
      PushChangeData data = new PushChangeData("", "", "android", "", "", "", pushType, enabled, "");
      // doOnSuccess and doOnError do the work, so subscribe gets empty consumers for both
      // outcomes. Passing an error consumer keeps RxJava from sending the error to its global
      // error handler.
      io.reactivex.disposables.Disposable disposable = this.memberRepository.changePushSettings(data).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new io.reactivex.functions.Consumer() {
         @Override
         public void accept(Object o1) {
            BaseResponse body = (BaseResponse) ((retrofit2.Response) o1).body();
            if (body != null) {
               timber.log.Timber.d("changePushSettings: %s", new Object[]{body});
               // The server message is published even when success is false.
               PushSettingsViewModel.this.messageEvent.setValue(body.getMessage());
               if (body.getSuccess()) {
                  // Reflect the accepted change in the matching toggle.
                  MutableLiveData<Boolean> toggle;
                  // A String switch compares with equals, so keys must match exactly, including
                  // the capital in "OnlineChat". A null pushType would throw NullPointerException
                  // here.
                  switch (pushType) {
                     case "system":
                        toggle = PushSettingsViewModel.this.systemLiveData;
                        toggle.setValue(Boolean.valueOf(enabled));
                        break;
                     case "resumeRead":
                        toggle = PushSettingsViewModel.this.resumeReadLiveData;
                        toggle.setValue(Boolean.valueOf(enabled));
                        break;
                     case "companyEmail":
                        toggle = PushSettingsViewModel.this.companyEmailLiveData;
                        toggle.setValue(Boolean.valueOf(enabled));
                        break;
                     case "matchLetter":
                        toggle = PushSettingsViewModel.this.matchLetterLiveData;
                        toggle.setValue(Boolean.valueOf(enabled));
                        break;
                     case "OnlineChat":
                        toggle = PushSettingsViewModel.this.onlineChatLiveData;
                        toggle.setValue(Boolean.valueOf(enabled));
                        break;
                     // An unknown push type updates no toggle but still reaches savePushSetting
                     // below.
                     default:
                        break;
                  }

                  // Runs only when success is true, after any matching toggle has changed.
                  PushSettingsViewModel.this.memberRepository.savePushSetting(pushType, enabled);
               }
            }
         }
      }).doOnError(new io.reactivex.functions.Consumer() {
         @Override
         public void accept(Object o1) {
            ((Throwable) o1).printStackTrace();
            // Set to true on any failure of the request, including one that happens before a
            // response exists.
            PushSettingsViewModel.this.changeErrorLiveData.setValue(Boolean.valueOf(true));
         }
      }).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer());
      // Added to disposables so the onCleared() override reaches this subscription.
      app.util.Utils.addToDisposables(disposable, this.disposables);
   }

   @Override
   public void onCleared() {
      // Disposing cancels any push-setting request still in flight, so its callbacks no longer run
      // against this view model.
      this.disposables.dispose();
   }
}
