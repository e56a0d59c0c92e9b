package tw.com.ixralor.view.resumeCenter.Page.HideCompany;

import ac.f_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import disposable.DisposableExt;

import factory.ViewModelFactory;

import hidecompany.HideCompanySearchView;
import hidecompany.SearchErrorObserver;
import hidecompany.SearchResultObserver;
import hidecompany.SearchTextWatcher;

import injection.ActivityInjector;

import j.h_2;

import java.util.HashMap;

import search.SearchAdapter;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.AddHideCompanyData;

import viewmodel.HideCompanySearchViewModel;
import viewmodel.SearchErrorHandler;
import viewmodel.SearchSuccessHandler;

import xa.k_2;

import z0.m_2;
import z0.o_2;
import z0.q_2;
import z0.r_2;

/**
 * ## AddHideCompanySearchActivity - 新增隱藏公司搜尋頁面
 *
 * 搜尋公司後，點選加入隱藏公司清單。
 */
public final class AddHideCompanySearchActivity extends h_2 implements HideCompanySearchView {
	/** findViewById 的結果快取 */
	public HashMap viewCache;
	public String searchApiAction = "";
	public String searchApiName = "";
	/**
	 * adapterLazy's initializer builds a SearchAdapter that holds this activity; getSearchAdapter
	 * reads it through getValue.
	 */
	public final sb.c_2 adapterLazy;
	public final sb.c_2 viewModelLazy;

	public static final SearchAdapter getSearchAdapter(AddHideCompanySearchActivity activity) {
		return (SearchAdapter) activity.adapterLazy.getValue();
	}

	@Override
	public void onCompanySelected(String companyName, String companyID) {
		HideCompanySearchViewModel viewModel = getViewModel();
		String searchApiAction = this.searchApiAction;
		// Only searchApiAction goes into the request, next to the chosen companyName and
		// companyID.
		AddHideCompanyData data = new AddHideCompanyData(null, null, companyName, companyID, searchApiAction, 3, null);
		k_2 single = viewModel.apiService.addHideCompany(data).o(qb.a_2.c).j(ya.a_2.a());
		SearchErrorHandler searchErrorHandler = new SearchErrorHandler(viewModel);
		za.b_2 subscription = pb.a_2.a(single, new SearchSuccessHandler(viewModel), searchErrorHandler);
		// The subscription is registered in the view model's compositeDisposable, not held by the
		// activity.
		DisposableExt.addToCompositeDisposable(subscription, "$this$addToCompositeDisposable", viewModel.compositeDisposable, "compositeDisposable", subscription);
	}

	@Override
	public void showToast(String message) {
		// ToastHolder.currentToast is static and shared, so cancelling it here also dismisses
		// another screen's toast.
		Toast previousToast = ToastHolder.currentToast;
		if (previousToast != null) {
			previousToast.cancel();
		}
		Toast toast = new Toast(this);
		ToastHolder.currentToast = toast;
		View layout = getLayoutInflater()
				.inflate(R.layout.custom_blue_toast,
				(ViewGroup) findViewById(R.id.customBlueToastContainer));
		ToastUtil.setupToast((TextView) layout.findViewById(R.id.textView), "layout.textView", message, toast, layout,
				0);
		toast.setGravity(17, 0, 0);
		toast.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_hide_company_search);
		ActivityInjector.inject(this);
		((EditText) findCachedViewById(R.id.addHideCompanySearch)).addTextChangedListener(new SearchTextWatcher(this));
		Intent intent = getIntent();
		if (intent != null) {
			// With no intent, both fields keep their empty defaults. With an intent, each field
			// takes the result of the extra lookup directly, with no empty-string fallback.
			searchApiAction = androidx.appcompat.widget.k_2.f(intent, "searchApiAction");
			searchApiName = androidx.appcompat.widget.k_2.f(intent, "searchApiName");
		}
		HideCompanySearchViewModel viewModel = getViewModel();
		viewModel.searchResult.e(this, new SearchResultObserver<>(this));
		viewModel.errorMessage.e(this, new SearchErrorObserver<>(this));
		((ImageButton) findCachedViewById(R.id.CompanySearchBackImage)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				AddHideCompanySearchActivity.this.finish();
			}
		});
	}

	public AddHideCompanySearchActivity() {
		final class AdapterInitializer extends f_2 implements zb.a_2 {
			@Override
			public Object b() {
				return new SearchAdapter(AddHideCompanySearchActivity.this);
			}

			public AdapterInitializer() {
				super(0);
			}
		}
		adapterLazy = androidx.appcompat.widget.k_2.i(new AdapterInitializer());
		// 從 ViewModelStore 取得或建立 ViewModel
		final class ViewModelInitializer extends f_2 implements zb.a_2 {
			@Override
			public Object b() {
				ComponentActivity activity = AddHideCompanySearchActivity.this;
				ViewModelFactory factory = ViewModelFactory.Companion.INSTANCE;
				r_2 store = activity.F0();
				String canonicalName = HideCompanySearchViewModel.class.getCanonicalName();
				// Local and anonymous classes have no canonical name, so no store key can be built
				// for them.
				if (canonicalName == null) {
					throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
				}
				Class<HideCompanySearchViewModel> viewModelClass = HideCompanySearchViewModel.class;
				String key = o.f_2.a("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
				// A stored instance of the right type is reused; otherwise a new one is created
				// and replaces whatever was under the key.
				m_2 viewModel = store.a.get(key);
				if (viewModelClass.isInstance(viewModel)) {
					if ((Object) factory instanceof q_2) {
						((q_2) (Object) factory).a(viewModel);
					}
				} else {
					viewModel = (Object) factory instanceof o_2 ? ((o_2) (Object) factory).b(key, HideCompanySearchViewModel.class) : factory.a(HideCompanySearchViewModel.class);
					m_2 previousViewModel = store.a.put(key, viewModel);
					if (previousViewModel != null) {
						previousViewModel.a();
					}
				}
				return (HideCompanySearchViewModel) viewModel;
			}

			public ViewModelInitializer() {
				super(0);
			}
		}
		viewModelLazy = androidx.appcompat.widget.k_2.i(new ViewModelInitializer());
	}

	/**
	 * Each id is looked up once and then served from viewCache. A null result is stored but looked
	 * up again on each call, because the check is for null.
	 */
	public View findCachedViewById(int viewId) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(viewId);
		if (view == null) {
			view = findViewById(viewId);
			viewCache.put(viewId, view);
		}
		return view;
	}

	public final HideCompanySearchViewModel getViewModel() {
		return (HideCompanySearchViewModel) viewModelLazy.getValue();
	}
}
