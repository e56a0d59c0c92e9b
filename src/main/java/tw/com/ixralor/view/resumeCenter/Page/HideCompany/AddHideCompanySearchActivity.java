/*
 * Searches for companies and adds the chosen one to the hidden list. Typing in the search field is
 * handled by SearchTextWatcher, and results and errors come back through two LiveData observers on
 * the HideCompanyViewModel. onCompanySelected builds a multipart form from the selected company
 * and the action passed in by the list page, posts it through the view model's repository service,
 * and keeps the subscription in the view model. The search adapter and view model are both created
 * lazily on first use.
 */
package tw.com.ixralor.view.resumeCenter.Page.HideCompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.Utils;

import base.BaseActivity;

import factory.ViewModelFactory;

import hidecompany.HideCompanySearchView;
import hidecompany.SearchErrorObserver;
import hidecompany.SearchResultObserver;
import hidecompany.SearchTextWatcher;

import kotlin.jvm.functions.Function0;

import injection.ActivityInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

import network.ApiParamsKt;

import okhttp3.MultipartBody;

import search.SearchAdapter;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.AddHideCompanyData;

import viewmodel.AddHideCompanyCallback;
import viewmodel.HideCompanyViewModel;

/**
 * ## AddHideCompanySearchActivity - 新增隱藏公司搜尋頁面
 *
 * 搜尋公司後，點選加入隱藏公司清單。
 */
public final class AddHideCompanySearchActivity extends BaseActivity implements HideCompanySearchView {
	/** findViewById 的結果快取 */
	public HashMap viewCache;
	public String searchApiAction = "";
	public String searchApiName = "";
	public final kotlin.Lazy adapterLazy;
	public final kotlin.Lazy viewModelLazy;

	/**
	 * The first call builds a SearchAdapter bound to this activity; later calls return that same
	 * instance.
	 */
	public static final SearchAdapter getSearchAdapter(AddHideCompanySearchActivity activity) {
		return (SearchAdapter) activity.adapterLazy.getValue();
	}

	@Override
	public void onCompanySelected(String companyName, String companyID) {
		HideCompanyViewModel viewModel = getViewModel();
		// Holds whatever onCreate read from the intent; it starts as "" and stays so when there is
		// no intent.
		String searchApiAction = this.searchApiAction;
		AddHideCompanyData data = new AddHideCompanyData(companyName, companyID, searchApiAction);
		// The form: module resume, the action the list page handed over, the company's id and name.
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		ApiParamsKt.addApiParams(builder, "resume", data.getAction(), "4");
		builder.addFormDataPart("company_id", data.getCompanyID());
		builder.addFormDataPart("company_name", data.getCompanyName());
		// subscribe takes the success consumer first and the error consumer second, so the
		// instance built with 1 handles responses and the one built with 0 handles failures.
		AddHideCompanyCallback searchErrorHandler = new AddHideCompanyCallback(viewModel, 0);
		AddHideCompanyCallback successHandler = new AddHideCompanyCallback(viewModel, 1);
		// The post runs on the io scheduler and its callbacks on the main thread.
		Disposable subscription = viewModel.getRepository().getApiClient().getService().addHideCompany(builder.build())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(successHandler::invoke, searchErrorHandler::invoke);
		// Stored in the view model's disposables, not in the activity.
		viewModel.getDisposables().add(subscription);
	}

	@Override
	public void showToast(String message) {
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
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_hide_company_search);
		ActivityInjector.inject(this);
		((EditText) findCachedViewById(R.id.addHideCompanySearch)).addTextChangedListener(new SearchTextWatcher(this));
		Intent intent = getIntent();
		// The search watcher is attached before this point and reacts only to later text changes.
		// Without an intent both API fields keep their "" defaults; with one, they take
		// getIntentString's result directly.
		if (intent != null) {
			searchApiAction = Utils.getIntentString(intent, "searchApiAction");
			searchApiName = Utils.getIntentString(intent, "searchApiName");
		}
		HideCompanyViewModel viewModel = getViewModel();
		viewModel.getSearchSuccess().observe(this, new SearchResultObserver<>(this));
		viewModel.getSearchError().observe(this, new SearchErrorObserver<>(this));
		((ImageButton) findCachedViewById(R.id.CompanySearchBackImage)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				AddHideCompanySearchActivity.this.finish();
			}
		});
	}

	public AddHideCompanySearchActivity() {
		// Only the holder is built here; the SearchAdapter itself is created on the first
		// getSearchAdapter call.
		final class AdapterInitializer extends Lambda<SearchAdapter> implements Function0<SearchAdapter> {
			@Override
			public SearchAdapter invoke() {
				return new SearchAdapter(AddHideCompanySearchActivity.this);
			}

			public AdapterInitializer() {
				super(0);
			}
		}
		adapterLazy = kotlin.LazyKt.lazy(new AdapterInitializer());
		// 從 ViewModelStore 取得或建立 ViewModel
		final class ViewModelInitializer extends Lambda<HideCompanyViewModel> implements Function0<HideCompanyViewModel> {
			@Override
			public HideCompanyViewModel invoke() {
				ComponentActivity activity = AddHideCompanySearchActivity.this;
				ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
				// This store belongs to the search page, so the HideCompanyViewModel here is
				// separate from the list page's.
				return new ViewModelProvider(activity, factory).get(HideCompanyViewModel.class);
			}

			public ViewModelInitializer() {
				super(0);
			}
		}
		viewModelLazy = kotlin.LazyKt.lazy(new ViewModelInitializer());
	}

	/**
	 * Cached view lookup: each id is searched once and the view reused, while a null result is
	 * searched again on each call.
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

	public final HideCompanyViewModel getViewModel() {
		return (HideCompanyViewModel) viewModelLazy.getValue();
	}
}
