/*
 * Runs a keyword search screen for one résumé field. onCreate reads the intent extras for the
 * title, the field name and a comma-separated list of values already chosen, fills the header and
 * hint, and then binds the view model's keyword list, result, error and loading LiveData to
 * observer classes. It also attaches a text watcher and the cancel, save, back and clear click
 * listeners, and finally asks the view model to load. Every observer and listener is given this
 * activity, so they share its public fields, its lazily built view model and the repository that
 * getRepository returns. Views are fetched through a small per-activity cache.
 */
package tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import java.util.HashMap;
import java.util.List;

import keywordsearch.KeywordBackClickListener;
import keywordsearch.KeywordCancelClickListener;
import keywordsearch.KeywordClearClickListener;
import keywordsearch.KeywordErrorObserver;
import keywordsearch.KeywordListObserver;
import keywordsearch.KeywordLoadingObserver;
import keywordsearch.KeywordResultObserver;
import keywordsearch.KeywordSaveClickListener;
import keywordsearch.KeywordTextWatcher;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import repository.KeywordRepository;

import kotlin.text.StringsKt;

import tw.com.ixralor.R;

import viewmodel.KeywordSearchViewModel;

public final class KeywordSearchBar extends BaseActivity {

    /**
     * Built on the first getValue call by RepositoryFactory, which creates a new
     * KeywordRepository. The default lazy mode is synchronized, so each activity instance gets
     * exactly one repository.
     */
    public final kotlin.Lazy repositoryLazy = kotlin.LazyKt.lazy(RepositoryFactory.INSTANCE);

    /**
     * Assigned in the constructor but resolved only on the first getViewModel call.
     * ViewModelProvider needs the activity's ViewModelStore, so that first call has to come after
     * the activity is attached, as it does in onCreate.
     */
    public final kotlin.Lazy viewModelLazy;

    public String searchText = "";
    /**
     * Set from the "fieldName" extra in onCreate. It falls back to an empty string when the extra
     * is absent.
     */
    public String fieldName = "";
    /**
     * Works as a set of preselected values, each mapped to "1". For example, the extra "a,b" gives
     * {a=1, b=1}, and a repeated value collapses into one key. When the extra is absent, the empty
     * string is split and leaves one entry under an empty key.
     */
    public HashMap<String, String> selectedValues = new HashMap<>();

    public KeywordSearchBar() {
        // 從 ViewModelStore 取得已存在的 ViewModel，否則由工廠建立並存入
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ComponentActivity activity = KeywordSearchBar.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                // One KeywordSearchViewModel per activity store, made through the factory the first time.
                return new ViewModelProvider(activity, factory).get(KeywordSearchViewModel.class);
            }

            public ViewModelInitializer() {
                // Arity 0, which matches Function0's no-argument invoke.
                super(0);
            }
        }
        viewModelLazy = kotlin.LazyKt.lazy(new ViewModelInitializer());
    }

    public static final KeywordRepository getRepository(KeywordSearchBar bar) {
        return (KeywordRepository) bar.repositoryLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findCachedView lookup below. Otherwise
        // findViewById returns null.
        setContentView(R.layout.act_keyword_search_auto_complete);
        ActivityInjector.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            String resumeId = intent.getStringExtra("resumeId");
            String title = intent.getStringExtra("title");
            // The title is set before the texts below because they read it back through getTitle.
            // A missing extra makes the header just "搜尋" and the hint just "請輸入".
            setTitle(title != null ? title : "");

            // 使用 findCachedView 設置 companyText
            TextView companyText = (TextView) findCachedView(R.id.companyText);
            // Throws a NullPointerException right away if the layout has no such view.
            Intrinsics.checkNotNullExpressionValue(companyText, "companyText");
            companyText.setText("搜尋" + getTitle());

            // 使用 findCachedView 設置 keyword_search_auto_complete_edit_input 的 hint
            EditText searchInput = (EditText) findCachedView(R.id.keyword_search_auto_complete_edit_input);
            Intrinsics.checkNotNullExpressionValue(searchInput, "keyword_search_auto_complete_edit_input");
            searchInput.setHint("請輸入" + getTitle());

            String editApi = intent.getStringExtra("editApi");
            String fieldValue = intent.getStringExtra("fieldName");
            fieldName = fieldValue != null ? fieldValue : "";

            String text = intent.getStringExtra("text");
            String value = intent.getStringExtra("value");
            String contactStr = value != null ? value : "";

            // Splits on every comma with no limit. For example, "x,y,x" yields [x, y, x], and the
            // map then keeps the two keys x and y.
            List<String> values = StringsKt.split(contactStr, new String[]{","}, false, 0);
            for (String item : values) {
                selectedValues.put(item, "1");
            }
        }

        // The four observers are tied to this activity's lifecycle and stop receiving updates once
        // it is destroyed.
        KeywordSearchViewModel viewModel = getViewModel();
        viewModel.keywordList.observe(this, new KeywordListObserver<>(this));
        viewModel.searchResult.observe(this, new KeywordResultObserver<>(this));
        viewModel.errorMessage.observe(this, new KeywordErrorObserver<>(this));
        viewModel.loading.observe(this, new KeywordLoadingObserver<>(this));

        // 使用 findCachedView 添加 TextChangedListener
        EditText keywordSearchAutoCompleteEditInput = (EditText) findCachedView(R.id.keyword_search_auto_complete_edit_input);
        keywordSearchAutoCompleteEditInput.addTextChangedListener(new KeywordTextWatcher(this));

        // Runs after all observers are attached, so whatever load publishes reaches them.
        getViewModel().load();

        // 使用 findCachedView 設置 keyword_search_auto_complete_img_cancel 的點擊事件
        ImageView keywordSearchAutoCompleteImgCancel = (ImageView) findCachedView(R.id.keyword_search_auto_complete_img_cancel);
        keywordSearchAutoCompleteImgCancel.setOnClickListener(new KeywordCancelClickListener(this));

        // 使用 findCachedView 設置 saveText 的點擊事件
        TextView saveText = (TextView) findCachedView(R.id.saveText);
        saveText.setOnClickListener(new KeywordSaveClickListener(this));

        // 使用 findCachedView 設置 backImage 的點擊事件
        ImageButton backImage = (ImageButton) findCachedView(R.id.backImage);
        backImage.setOnClickListener(new KeywordBackClickListener(this));

        // 使用 findCachedView 設置 keyword_search_auto_complete_txtv_clear 的點擊事件
        TextView keywordSearchAutoCompleteTxtvClear = (TextView) findCachedView(R.id.keyword_search_auto_complete_txtv_clear);
        keywordSearchAutoCompleteTxtvClear.setOnClickListener(new KeywordClearClickListener(this));
    }

    public final KeywordSearchViewModel getViewModel() {
        return (KeywordSearchViewModel) this.viewModelLazy.getValue();
    }

    public static final int DEFAULT_VALUE = 0;
    public HashMap viewCache;

    /**
     * The cache is created on first use and keyed by the boxed view id. An id that findViewById
     * cannot resolve stores null, so the next call looks it up again instead of returning a cached
     * miss.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
