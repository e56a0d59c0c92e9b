/*
 * Keyword search screen with auto-complete. On creation it sets its layout and gets a
 * KeywordSearchViewModel kept in the activity's store under the default key for that class. It
 * attaches observers to the model's state, suggestion, error and result LiveData before asking the
 * model to load. Typing in the input field is forwarded through a QueryTextWatcher, and the cancel
 * image gets a CancelClickListener, both built with this activity. Child views are found through a
 * per-activity id cache.
 */
package tw.com.ixralor.view.resumeCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.k_2;

import injection.ActivityInjector;

import j.h_2;

import java.util.HashMap;

import o.Strings;

import qh.CancelClickListener;
import qh.ErrorObserver;
import qh.ListObserver;
import qh.QueryTextWatcher;
import qh.StateObservers;
import qh.SuggestionObserver;

import rh.SearchState;

import tw.com.ixralor.R;

import vj.KeywordSearchViewModel;

import factory.ViewModelFactory;

import z0.m_2;
import z0.o_2;
import z0.q_2;
import z0.r_2;

public final class KeywordSearchBar extends h_2 {
    public static final int defaultIndex = 0;
    public HashMap _$_findViewCache;
    public String keyword = "";
    public final sb.c_2 searchStateLazy$delegate = k_2.i(SearchStateFactory.INSTANCE);
    public final sb.c_2 searchViewModelLazy$delegate;

    public KeywordSearchBar() {
        // Takes the view model from the activity's store, creating and storing it when missing
        final class ViewModelProducer extends ac.f_2 implements zb.a_2 {
            @Override
            public Object b() {
                ComponentActivity activity = KeywordSearchBar.this;
                ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
                r_2 store = activity.F0();
                String canonicalName = KeywordSearchViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<KeywordSearchViewModel> viewModelClass = KeywordSearchViewModel.class;
                // For this class the key is
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:vj.KeywordSearchViewModel", so
                // every call from this activity reads and writes the same slot.
                String key = Strings.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
                m_2 viewModel = store.a.get(key);
                // A stored object of the right class is returned as is, after being passed to the
                // factory's a method when the factory is a q_2. Otherwise a new model is built,
                // using the key only when the factory is an o_2, and stored under the key.
                if (viewModelClass.isInstance(viewModel)) {
                    if ((Object) factory instanceof q_2) {
                        ((q_2) (Object) factory).a(viewModel);
                    }
                } else {
                    viewModel = (Object) factory instanceof o_2 ? ((o_2) (Object) factory).b(key, KeywordSearchViewModel.class) : factory.a(KeywordSearchViewModel.class);
                    // Whatever held the key before, for example an object of another class, has
                    // a() called on it once it has been replaced.
                    m_2 previous = store.a.put(key, viewModel);
                    if (previous != null) {
                        previous.a();
                    }
                }
                return (KeywordSearchViewModel) viewModel;
            }

            public ViewModelProducer() {
                super(0);
            }
        }
        searchViewModelLazy$delegate = k_2.i(new ViewModelProducer());
    }

    /**
     * Returns the SearchState held by the bar's searchStateLazy$delegate, which was set up with
     * SearchStateFactory. That factory builds a new SearchState on each invoke.
     */
    public static final SearchState getSearchState(KeywordSearchBar bar) {
        return (SearchState) bar.searchStateLazy$delegate.getValue();
    }

    public final KeywordSearchViewModel getViewModel() {
        return (KeywordSearchViewModel) this.searchViewModelLazy$delegate.getValue();
    }

    /**
     * A view found once for an id is served from the map afterwards. A null result is stored but,
     * since get then yields null, that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View childAt = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (childAt == null) {
            childAt = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), childAt);
        }
        return childAt;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any cached lookup below. Otherwise findViewById returns
        // null, and the casts followed by listener calls would fail.
        setContentView((int) R.layout.act_keyword_search_auto_complete);
        ActivityInjector.inject(this);
        KeywordSearchViewModel viewModel = getViewModel();
        // All four observers are attached before load() on a later line, so anything load
        // publishes to these LiveData reaches them. Each registration passes this activity.
        viewModel.stateLiveData.e(this, StateObservers.INSTANCE);
        viewModel.suggestionsLiveData.e(this, new SuggestionObserver<>(this));
        viewModel.errorLiveData.e(this, new ErrorObserver<>(this));
        viewModel.resultsLiveData.e(this, new ListObserver<>(viewModel, this));
        EditText editText = (EditText) _$_findCachedViewById(R.id.keyword_search_auto_complete_edit_input);
        editText.addTextChangedListener(new QueryTextWatcher(this));
        getViewModel().load();
        ((ImageView) _$_findCachedViewById(R.id.keyword_search_auto_complete_img_cancel)).setOnClickListener(new CancelClickListener(this));
    }
}
