/*
 * Keyword search screen: onCreate puts the starting keyword from the inputKeyWord extra into the
 * editor and observes the job-search view model's jobListState. It then starts loading saved
 * keywords on an IO thread. The search icon becomes a clear icon with one listener mode when a
 * keyword was passed, and a search icon with another mode when not. The editor, back button and
 * keyboard helper each get their own listener. returnKeyWord and commitSearch end the screen. When
 * they set a result, the text goes under outputKeyWord with code 200, and both suppress the exit
 * animation.
 */
package tw.com.ixralor.view.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import app.ids.ViewIds;
import app.jobsearch.viewmodel.EmptyListConsumer;
import app.jobsearch.viewmodel.IgnoreErrorConsumer;
import app.jobsearch.viewmodel.JobListConsumer;
import app.jobsearch.viewmodel.JobSearchViewModel;
import app.jobsearch.viewmodel.NoOpConsumer;
import app.search.RecentSearchObserver;
import app.search.SearchCloseClickListener;
import app.search.SearchEditorActionListener;
import app.search.SearchFocusHandler;
import app.search.SearchFocusListener;
import app.search.SearchTextWatcher;
import app.ui.keyboard.KeyboardVisibilityDetector;
import app.util.Utils;
import app.viewmodel.factory.JobViewModelFactory;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import unnamed.SearchClearClickListener;

public final class SearchActivity extends CheckAPIActivity {
   /**
    * Kept in a field so the keyboard detector and its SearchFocusHandler listener stay reachable
    * for the activity's lifetime.
    */
   public KeyboardVisibilityDetector softInputHelper;
   /**
    * The constructor sets it to an empty string. onCreate replaces it with the intent extra, which
    * may be null, so readers treat null like empty.
    */
   public String keyWord;
   /**
    * NONE mode skips locking, so the view model must only be reached from the main thread. The
    * first access creates it through ViewModelProvider.
    */
   public final Lazy viewModelLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SearchActivity.ViewModelInitializer());
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.search_activity);
      Intent intent = this.getIntent();
      // Overwrites the constructor's empty value; the editor then shows this text as its initial
      // content.
      this.keyWord = Utils.getIntentString(intent, "inputKeyWord");
      ((AppCompatEditText)this.findCachedView(ViewIds.searchTitleText)).setText(this.keyWord);
      ((JobSearchViewModel)this.viewModelLazy.getValue()).jobListState.observe(this, new RecentSearchObserver(this));
      JobSearchViewModel viewModel = (JobSearchViewModel)this.viewModelLazy.getValue();
      // Emptying the collection first leaves the saved-keyword load as the only subscription
      // tracked once it is added.
      viewModel.disposables.clear();
      // doOnSubscribe's consumer runs as the load starts, and doOnSuccess's consumer runs with the
      // loaded list on the main thread, before the terminal success and error consumers.
      Disposable disposable = viewModel.jobSearchRepository.getSavedKeywords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(EmptyListConsumer.INSTANCE).doOnSuccess(new JobListConsumer<>(viewModel))
            .subscribe(NoOpConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
      Utils.addToDisposables(disposable, viewModel.disposables);
      CharSequence currentKeyWord = this.keyWord;
      ImageView iconView;
      SearchClearClickListener iconListener;
      // Example: launched with "java", the screen shows ic_clear_gray with listener mode 1;
      // launched with no extra or an empty one, it shows ic_search with mode 0.
      if (currentKeyWord == null || currentKeyWord.length() == 0) {
         ((ImageView)this.findCachedView(ViewIds.searchIcon)).setImageResource(R.drawable.ic_search);
         iconView = (ImageView)this.findCachedView(ViewIds.searchIcon);
         iconListener = new SearchClearClickListener(0, this);
      } else {
         ((ImageView)this.findCachedView(ViewIds.searchIcon)).setImageResource(R.drawable.ic_clear_gray);
         iconView = (ImageView)this.findCachedView(ViewIds.searchIcon);
         iconListener = new SearchClearClickListener(1, this);
      }

      iconView.setOnClickListener(iconListener);
      Window window = this.getWindow();
      // The detector is given this window and reports to SearchFocusHandler, which holds the
      // activity.
      this.softInputHelper = new KeyboardVisibilityDetector(window);
      this.softInputHelper.setListener(new SearchFocusHandler(this));

      ((AppCompatEditText)this.findCachedView(ViewIds.searchTitleText)).requestFocus();
      // The keyboard opens on the field that requested focus just above.
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
      ((ImageButton)this.findCachedView(ViewIds.backImage)).setOnClickListener(new SearchCloseClickListener(this));
      ((AppCompatEditText)this.findCachedView(ViewIds.searchTitleText)).setOnEditorActionListener(new SearchEditorActionListener(this));
      ((AppCompatEditText)this.findCachedView(ViewIds.searchTitleText)).addTextChangedListener(new SearchTextWatcher(this));
      ((AppCompatEditText)this.findCachedView(ViewIds.searchTitleText)).setOnFocusChangeListener(new SearchFocusListener(this));
   }

   /**
    * Skips the system exit animation, matching returnKeyWord and commitSearch.
    */
   @Override
   public void onBackPressed() {
      super.onBackPressed();
      this.overridePendingTransition(0, 0);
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
    * Sets a result only for a non-empty keyword; for example, "java" returns outputKeyWord=java
    * with code 200. For null or empty it just finishes, leaving the caller the default canceled
    * result.
    */
   public static final void returnKeyWord(SearchActivity activity, String keyWord) {
      if (keyWord != null && keyWord.length() != 0) {
         Intent result = new Intent();
         result.putExtra("outputKeyWord", keyWord);
         activity.setResult(200, result);
      }

      activity.finish();
      activity.overridePendingTransition(0, 0);
   }

   // Returns the edited keyword only when its trimmed text differs from the one passed in.
   public static final void commitSearch(SearchActivity activity) {
      AppCompatEditText titleText = (AppCompatEditText)activity.findCachedView(ViewIds.searchTitleText);
      CharSequence text = titleText.getText();
      String trimmed;
      // An empty editor gives "" without trimming. Otherwise surrounding whitespace is removed, so
      // "  java " becomes "java".
      if (text == null || text.length() == 0) {
         trimmed = "";
      } else {
         AppCompatEditText editText = (AppCompatEditText)activity.findCachedView(ViewIds.searchTitleText);
         trimmed = StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
      }

      // A null keyWord compares as "". With keyWord "java", the edited text "java" sets no result
      // and "kotlin" sets one. Clearing the editor also sets one, with an empty extra.
      if (!trimmed.equals(activity.keyWord == null ? "" : activity.keyWord)) {
         Intent result = new Intent();
         AppCompatEditText editText = (AppCompatEditText)activity.findCachedView(ViewIds.searchTitleText);
         // The comparison above uses the trimmed form of the text, but the extra carries the editor's
         // raw text.
         result.putExtra("outputKeyWord", String.valueOf(editText.getText()));
         activity.setResult(200, result);
      }

      // Finishes whether or not a result was set, always without an exit animation.
      activity.finish();
      activity.overridePendingTransition(0, 0);
   }

   /**
    * Key a launching intent uses for the starting keyword; the result comes back under the
    * different key outputKeyWord.
    */
   public static final String getKeyWordExtraKey() {
      return "inputKeyWord";
   }

   /**
    * Keeps keyWord non-null until onCreate reads the intent.
    */
   public SearchActivity() {
      this.keyWord = "";
   }

   /**
    * Creates the JobSearchViewModel for viewModelLazy through JobViewModelFactory.INSTANCE. The
    * provider returns the same instance for as long as the activity's view model store lives.
    */
   final class ViewModelInitializer extends Lambda<JobSearchViewModel> implements Function0<JobSearchViewModel> {
      ViewModelInitializer() {
         super(0);
      }

      @Override
      public JobSearchViewModel invoke() {
         SearchActivity activity = SearchActivity.this;
         JobViewModelFactory.Companion companion = JobViewModelFactory.Companion;
         return (JobSearchViewModel)new ViewModelProvider(activity, JobViewModelFactory.INSTANCE).get(JobSearchViewModel.class);
      }
   }
}
