/*
 * Resume settings screen: onCreate sets the layout and attaches one shared click-listener class to
 * the back button and five switches, telling them apart by an index. It also observes the view
 * model's resumeState through a ResumeSettingStateObserver that holds the activity. The view model
 * and the toast helper are both created lazily on first access. findCachedView memoizes view
 * lookups in a map for the life of the activity.
 */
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
import app.viewmodel.factory.ResumePageViewModelFactory.Companion;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import tw.com.ixralor.R;

import unnamed.ResumeSettingClickListener;

public final class ResumeSettingActivity extends AppCompatActivity {
   /**
    * Built on first getValue() through ViewModelProvider. NONE mode does no locking, so it must
    * only be read from one thread, as the main-thread callbacks here do.
    */
   public final Lazy viewModelLazy;
   public String selectedValue;
   /**
    * Uses the default synchronized lazy mode, so the CustomToast is created once even if two
    * threads touch it first.
    */
   public final Lazy messengerLazy;
   /**
    * Map from view id to View, created on the first findCachedView call.
    */
   public HashMap _$_findViewCache;

   public final void showMessage(String message) {
      ((CustomToast)this.messengerLazy.getValue()).showBlueToast(this, message);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before any findCachedView call, since those lookups search this
      // content view.
      this.setContentView(R.layout.activity_resume_setting);
      ((ImageButton)this.findCachedView(ViewIds.ResumeSettingBackImage)).setOnClickListener(new ResumeSettingClickListener(0, this));
      ((Switch)this.findCachedView(ViewIds.ResumeOpen)).setOnClickListener(new ResumeSettingClickListener(1, this));
      ((Switch)this.findCachedView(ViewIds.openResumePair)).setOnClickListener(new ResumeSettingClickListener(2, this));
      ((Switch)this.findCachedView(ViewIds.openInsurance)).setOnClickListener(new ResumeSettingClickListener(3, this));
      ((Switch)this.findCachedView(ViewIds.openMLM)).setOnClickListener(new ResumeSettingClickListener(4, this));
      ((Switch)this.findCachedView(ViewIds.openFuneral)).setOnClickListener(new ResumeSettingClickListener(5, this));
      ((TextView)this.findCachedView(ViewIds.HiddenIndustriesTittle)).setOnClickListener(NoOpClickListener.instance);
      ((ResumeSettingViewModel)this.viewModelLazy.getValue()).resumeState.observe(this, new ResumeSettingStateObserver(this));
   }

   /**
    * Looks the view up once and reuses it afterwards. A null result is stored but reads back as a
    * miss, so a missing id is searched again on every call.
    */
   public View findCachedView(int id) {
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

   /**
    * Static accessor that reaches the activity's view model and creates it on first use.
    */
   public static final ResumeSettingViewModel viewModelOf(ResumeSettingActivity activity) {
      return (ResumeSettingViewModel)activity.viewModelLazy.getValue();
   }

   public ResumeSettingActivity() {
      this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ResumeSettingActivity.ViewModelInitializer());
      this.selectedValue = "";
      this.messengerLazy = LazyKt.lazy(MessengerFactory.INSTANCE);
   }

   final class ViewModelInitializer extends kotlin.jvm.internal.Lambda<ResumeSettingViewModel> implements kotlin.jvm.functions.Function0<ResumeSettingViewModel> {
      ViewModelInitializer() {
         super(0);
      }

      @Override
      public ResumeSettingViewModel invoke() {
         ResumeSettingActivity activity = ResumeSettingActivity.this;
         Companion companion = Companion.INSTANCE;
         // Companion.factory builds the view model, and the provider keys the instance by class in
         // the activity's view model store.
         return (ResumeSettingViewModel)new ViewModelProvider(activity, Companion.factory).get(ResumeSettingViewModel.class);
      }
   }
}
