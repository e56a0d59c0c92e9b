/*
 * Web resume screen: on creation it starts the member repository's resume-guide check, feeding its
 * result and errors to consumers that hold the MemberViewModel. An observer on loadingState
 * updates the resume button. openResumeUrl sends a login-key request when the launching intent
 * carries a resume id under TARGET_RESUME, and a session-key request when it does not. Either
 * result goes to ResumeCenterUrlHandler on the main thread. Rx subscriptions are collected in the
 * view model's disposables, which openResumeUrl empties first. The back key is ignored, and the
 * cancel view finishes the activity.
 */
package tw.com.ixralor.view.resumeCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ids.ViewIds;
import app.resume.center.ResumeButtonObserver;
import app.resume.center.ResumeButtonTouchListener;
import app.resume.viewmodel.ErrorConsumer;
import app.resume.viewmodel.FunctionConsumer;
import app.resume.viewmodel.LoadingStatusConsumer;
import app.resume.viewmodel.MemberViewModel;
import app.util.Utils;
import app.viewmodel.factory.ResumePageViewModelFactory.Companion;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import tw.com.ixralor.R;

import unnamed.ResumeCenterUrlHandler;

public final class WebResumeCenterActivity extends AppCompatActivity {
   /**
    * Default synchronized lazy: the view model is fetched through ViewModelProvider on the first
    * getViewModel() call.
    */
   public final Lazy viewModelLazy = LazyKt.lazy(new WebResumeCenterActivity.ViewModelInitializer());
   /**
    * Reads the TARGET_RESUME extra once on first access. Later reads return the cached value even
    * if the intent is replaced.
    */
   public final Lazy resumeIdLazy = LazyKt.lazy(new WebResumeCenterActivity.TargetResumeIdReader());
   /**
    * Map from view id to View, created on the first findCachedView call.
    */
   public HashMap viewCache;

   public final MemberViewModel getViewModel() {
      return (MemberViewModel)this.viewModelLazy.getValue();
   }

   // With a target resume id its URL is requested, otherwise the URL without an id.
   public static final void openResumeUrl(WebResumeCenterActivity activity) {
      CharSequence targetResume = (String)activity.resumeIdLazy.getValue();
      // Null and empty ids both take the session-key branch. For example, an extra of "r42"
      // requests fetchLoginKey("r42") with handler index 0, while a missing extra requests
      // fetchSessionKey with index 1.
      if (targetResume != null && targetResume.length() != 0) {
         MemberViewModel viewModel = activity.getViewModel();
         String resumeId = (String)activity.resumeIdLazy.getValue();
         ResumeCenterUrlHandler handler = new ResumeCenterUrlHandler(0, activity);
         // Clearing first empties the view model's collection, which also holds the resume-guide
         // subscription added in onCreate, before the new request is added.
         viewModel.disposables.clear();
         // The key is fetched on an IO thread. The handler runs on the main thread from
         // doOnSuccess, and subscribe() itself is given no callbacks.
         io.reactivex.disposables.Disposable disposable = viewModel.memberRepository.fetchLoginKey(resumeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new FunctionConsumer(handler)).subscribe();
         Utils.addToDisposables(disposable, viewModel.disposables);
      } else {
         MemberViewModel viewModel = activity.getViewModel();
         ResumeCenterUrlHandler handler = new ResumeCenterUrlHandler(1, activity);
         // Same clearing as the other branch, so only the session-key request remains in the
         // collection.
         viewModel.disposables.clear();
         io.reactivex.disposables.Disposable disposable = viewModel.memberRepository.fetchSessionKey().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new FunctionConsumer(handler)).subscribe();
         Utils.addToDisposables(disposable, viewModel.disposables);
      }

   }

   /**
    * Exposes the literal that TargetResumeIdReader reads the extra under, so a launching intent
    * can use the same key.
    */
   public static final String getTargetResumeKey() {
      return "TARGET_RESUME";
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.resume_center_activity_web_resume);
      Utils.changeStatusBarToWhite(this);
      ((AppCompatButton)this.findCachedView(ViewIds.webResumeBtn)).setOnTouchListener(new ResumeButtonTouchListener(this));
      // Registered before the guide check starts, so the observer is already in place when loading
      // state changes arrive.
      this.getViewModel().loadingState.observe(this, new ResumeButtonObserver(this));
      MemberViewModel viewModel = this.getViewModel();
      // Both consumers are given the view model, so the guide result and any error are handled
      // there rather than in the activity.
      io.reactivex.disposables.Disposable disposable = viewModel.memberRepository.isShowResumeGuide().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingStatusConsumer(viewModel), new ErrorConsumer(viewModel));
      Utils.addToDisposables(disposable, viewModel.disposables);
      // The cancel view is the way out the shown code provides, since onBackPressed does nothing.
      TextView cancelView = (TextView)this.findCachedView(ViewIds.webResumeCancel);
      cancelView.setOnClickListener(new android.view.View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            WebResumeCenterActivity.this.finish();
         }
      });
   }

   /**
    * Empty override without super, so the system back key does not finish this activity.
    */
   @Override
   public void onBackPressed() {
   }

   @Override
   public void onStop() {
      super.onStop();
   }

   /**
    * Looks the view up once and reuses it. A null result reads back as a miss and is searched
    * again on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Static accessor for code outside the activity, creating the view model on first use.
    */
   public static final MemberViewModel viewModelOf(WebResumeCenterActivity activity) {
      return activity.getViewModel();
   }

   /**
    * Supplies resumeIdLazy's value from the activity's current intent. openResumeUrl treats a null
    * result the same as an empty id.
    */
   final class TargetResumeIdReader extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
      TargetResumeIdReader() {
         super(0);
      }

      @Override
      public String invoke() {
         Intent intent = WebResumeCenterActivity.this.getIntent();
         WebResumeCenterActivity.getTargetResumeKey();
         return Utils.getIntentString(intent, "TARGET_RESUME");
      }
   }

   /**
    * Supplies viewModelLazy with the shared resume-page factory, so the activity recreated after a
    * configuration change gets the same MemberViewModel.
    */
   final class ViewModelInitializer extends kotlin.jvm.internal.Lambda<MemberViewModel> implements kotlin.jvm.functions.Function0<MemberViewModel> {
      ViewModelInitializer() {
         super(0);
      }

      @Override
      public MemberViewModel invoke() {
         WebResumeCenterActivity activity = WebResumeCenterActivity.this;
         Companion companion = Companion.INSTANCE;
         return (MemberViewModel)new ViewModelProvider(activity, Companion.factory).get(MemberViewModel.class);
      }
   }
}
