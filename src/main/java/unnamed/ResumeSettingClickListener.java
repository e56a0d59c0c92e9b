/*
 * Handles clicks on the ResumeSettingActivity screen. Mode 0 closes it. Modes 1 to 5 each flip the
 * selected flag of one Switch, store a setting key in the activity's selectedValue, and pass the
 * new state to the ResumeSettingViewModel. Mode 1 builds its own RxJava request and sends only
 * when the switch becomes selected. Modes 2 to 5 send "1" for selected and "2" for not selected
 * through updateResumeSetting. Only View.setSelected is used, never the Switch's checked state.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Switch;

import app.ids.ViewIds;
import app.resume.viewmodel.LoadingConsumer;
import app.resume.viewmodel.ResumeErrorHandler;
import app.resume.viewmodel.ResumeSettingHandler;
import app.resume.viewmodel.ResumeSettingViewModel;
import tw.com.ixralor.view.resumeCenter.Page.ResumeSetting.ResumeSettingActivity;

public final class ResumeSettingClickListener implements View.OnClickListener {
   public final int mode;
   /**
    * Must be a ResumeSettingActivity. Its cached views, its selectedValue field and its view model
    * are all reached through it.
    */
   public final Object activity;

   public ResumeSettingClickListener(int mode, Object activity) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String value;
      switch(this.mode) {
      case 0:
         ((ResumeSettingActivity)this.activity).finish();
         break;
      case 1: {
         Switch toggledSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.ResumeOpen);
         Switch currentSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.ResumeOpen);
         // XOR with true flips the selected flag, so reading it back afterwards gives the new
         // state.
         toggledSwitch.setSelected(true ^ currentSwitch.isSelected());
         ((ResumeSettingActivity)this.activity).selectedValue = "resume_status";
         // selectedValue was just written and is read back as the request type, so the field and
         // the request name the same setting.
         Switch stateSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.ResumeOpen);
         if (stateSwitch.isSelected()) {
            ResumeSettingViewModel viewModel = ResumeSettingActivity.viewModelOf((ResumeSettingActivity)this.activity);
            String type = ((ResumeSettingActivity)this.activity).selectedValue;
            // The request runs on the io scheduler and delivers on the main thread.
            // LoadingConsumer runs when the chain is subscribed.
            io.reactivex.Single request = viewModel.resumePageRepository.setResumeSetting("1", type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingConsumer(viewModel));
            ResumeSettingHandler successHandler = new ResumeSettingHandler(viewModel);
            // subscribeBy takes the error handler first and the success handler second. The
            // Disposable is added to the view model's disposables so it is disposed together with
            // them.
            io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(request, new ResumeErrorHandler(viewModel), successHandler), viewModel.disposables);
         } else {
            // Turning the switch off sends nothing and only writes a debug log.
            Log.d("myViewData", "jump Dialog");
         }
         break;
      }
      case 2: {
         Switch toggledSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openResumePair);
         Switch currentSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openResumePair);
         toggledSwitch.setSelected(true ^ currentSwitch.isSelected());
         ((ResumeSettingActivity)this.activity).selectedValue = "match_status";
         Switch stateSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openResumePair);
         // Example: an unselected switch becomes selected on click, so value is "1" and
         // updateResumeSetting receives ("1", "match_status").
         if (stateSwitch.isSelected()) {
            value = "1";
         } else {
            value = "2";
         }

         // Unlike mode 1, updateResumeSetting is called for both states, so turning these switches
         // off also reaches the view model.
         ResumeSettingViewModel viewModel = ResumeSettingActivity.viewModelOf((ResumeSettingActivity)this.activity);
         String type = ((ResumeSettingActivity)this.activity).selectedValue;
         viewModel.updateResumeSetting(value, type);
         break;
      }
      case 3: {
         // Modes 3, 4 and 5 repeat mode 2 with their own switch and the keys hidden_industry_1,
         // hidden_industry_2 and hidden_industry_3.
         Switch toggledSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openInsurance);
         Switch currentSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openInsurance);
         toggledSwitch.setSelected(true ^ currentSwitch.isSelected());
         ((ResumeSettingActivity)this.activity).selectedValue = "hidden_industry_1";
         Switch stateSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openInsurance);
         if (stateSwitch.isSelected()) {
            value = "1";
         } else {
            value = "2";
         }

         ResumeSettingViewModel viewModel = ResumeSettingActivity.viewModelOf((ResumeSettingActivity)this.activity);
         String type = ((ResumeSettingActivity)this.activity).selectedValue;
         viewModel.updateResumeSetting(value, type);
         break;
      }
      case 4: {
         Switch toggledSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openMLM);
         Switch currentSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openMLM);
         toggledSwitch.setSelected(true ^ currentSwitch.isSelected());
         ((ResumeSettingActivity)this.activity).selectedValue = "hidden_industry_2";
         Switch stateSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openMLM);
         if (stateSwitch.isSelected()) {
            value = "1";
         } else {
            value = "2";
         }

         ResumeSettingViewModel viewModel = ResumeSettingActivity.viewModelOf((ResumeSettingActivity)this.activity);
         String type = ((ResumeSettingActivity)this.activity).selectedValue;
         viewModel.updateResumeSetting(value, type);
         break;
      }
      case 5: {
         Switch toggledSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openFuneral);
         Switch currentSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openFuneral);
         toggledSwitch.setSelected(true ^ currentSwitch.isSelected());
         ((ResumeSettingActivity)this.activity).selectedValue = "hidden_industry_3";
         Switch stateSwitch = (Switch)((ResumeSettingActivity)this.activity).findCachedView(ViewIds.openFuneral);
         if (stateSwitch.isSelected()) {
            value = "1";
         } else {
            value = "2";
         }

         ResumeSettingViewModel viewModel = ResumeSettingActivity.viewModelOf((ResumeSettingActivity)this.activity);
         String type = ((ResumeSettingActivity)this.activity).selectedValue;
         viewModel.updateResumeSetting(value, type);
         break;
      }
      default:
         // Unknown modes throw a NullPointerException.
         throw null;
      }

   }
}
