package tw.com.ixralor.view.resumeCenter.Page.ResumeSetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import app.ids.ViewIds;
import app.resume.setting.NoOpClickListener;
import app.resume.setting.ResumeSettingStateObserver;
import app.resume.viewmodel.ResumeSettingViewModel;
import app.ui.toast.CustomToast;
import app.viewmodel.factory.ResumePageViewModelFactory;

import h2.b.k.h;

import java.util.HashMap;

import l2.d;
import l2.e;

import tw.com.ixralor.R;

import unnamed.ResumeSettingClickListener;

/**
 * Resume settings screen. The back image and the five switches share one listener class, and its
 * first argument tells them apart.
 */
public final class ResumeSettingActivity extends h {
   public final d viewModelLazy;
   public String selectedValue;
   public final d messengerLazy;
   public HashMap _$_findViewCache;

   public final void showMessage(String message) {
      ((CustomToast)this.messengerLazy.getValue()).showBlueToast(this, message);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_resume_setting);
      ((ImageButton)this._$_findCachedViewById(ViewIds.ResumeSettingBackImage)).setOnClickListener(new ResumeSettingClickListener(0, this));
      ((Switch)this._$_findCachedViewById(ViewIds.ResumeOpen)).setOnClickListener(new ResumeSettingClickListener(1, this));
      ((Switch)this._$_findCachedViewById(ViewIds.openResumePair)).setOnClickListener(new ResumeSettingClickListener(2, this));
      ((Switch)this._$_findCachedViewById(ViewIds.openInsurance)).setOnClickListener(new ResumeSettingClickListener(3, this));
      ((Switch)this._$_findCachedViewById(ViewIds.openMLM)).setOnClickListener(new ResumeSettingClickListener(4, this));
      ((Switch)this._$_findCachedViewById(ViewIds.openFuneral)).setOnClickListener(new ResumeSettingClickListener(5, this));
      ((TextView)this._$_findCachedViewById(ViewIds.HiddenIndustriesTittle)).setOnClickListener(NoOpClickListener.INSTANCE);
      ((ResumeSettingViewModel)this.viewModelLazy.getValue()).resumeState.a(this, new ResumeSettingStateObserver(this));
   }

   /**
    * A null result is cached but treated as a miss, so a missing id is looked up again on each
    * call.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public static final ResumeSettingViewModel viewModelOf(ResumeSettingActivity activity) {
      return (ResumeSettingViewModel)activity.viewModelLazy.getValue();
   }

   /**
    * Both lazies are created here, so the view model and the toast helper are first built when
    * something calls getValue. selectedValue starts as "" rather than null.
    */
   public ResumeSettingActivity() {
      this.viewModelLazy = h2.s.a.a_2.a(e.NONE, new ResumeSettingActivity.ViewModelInitializer());
      this.selectedValue = "";
      this.messengerLazy = h2.s.a.a_2.a(MessengerFactory.INSTANCE);
   }

   final class ViewModelInitializer extends l2.r.b.e implements l2.r.a.a<ResumeSettingViewModel> {
      ViewModelInitializer() {
         super(0);
      }

      @Override
      public ResumeSettingViewModel a() {
         ResumeSettingActivity activity = ResumeSettingActivity.this;
         ResumePageViewModelFactory.Companion companion = ResumePageViewModelFactory.Companion.COMPANION;
         return (ResumeSettingViewModel)g2.a.a.a.a.a(activity, ResumePageViewModelFactory.Companion.INSTANCE).a(ResumeSettingViewModel.class);
      }
   }
}
