/*
 * Shows the resume's list of hidden companies and lets the user remove entries or open a search
 * page to add more. onCreate reads the add API name and action from the intent, creates a loading
 * dialog, asks the HideCompanyViewModel to load the list, and registers observers for the list,
 * errors and loading state. The add button appears only when both API values are present; it
 * starts AddHideCompanySearchActivity for result, and any result for that request code reloads the
 * list. deleteCompany turns a delete API string into a DeleteCompany request and hands the
 * resulting subscription to the view model.
 */
package tw.com.ixralor.view.resumeCenter.Page.HideCompany;

import adapter.HideCompanyAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Utils;

import base.BaseActivity;

import factory.ViewModelFactory;

import hidecompany.HideCompanyView;
import hidecompany.HideErrorObserver;
import hidecompany.HideListObserver;
import hidecompany.HideLoadingObserver;

import kotlin.jvm.functions.Function0;

import i6.ActivityNavigator;

import injection.ActivityInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.DeleteCompany;
import tw.com.ixralor.model.data.responseData.DeleteCompanyResponse;

import viewmodel.DeleteErrorHandler;
import viewmodel.DeleteMapper;
import viewmodel.DeleteSuccessHandler;
import viewmodel.HideCompanyViewModel;


/**
 * ## AddHideCompanyActivity - 隱藏公司清單
 *
 * 顯示隱藏公司列表。
 * 點「新增」跳到搜尋頁面新增一筆，刪除或新增後清單重新整理。
 */
public final class AddHideCompanyActivity extends BaseActivity implements HideCompanyView {
	public static final int NO_RESULT;
	public Dialog progressDialog;
	public HideCompanyAdapter listAdapter;
	/** findViewById 的結果快取 */
	public HashMap viewCache;
	public String addApiName = "";
	public String addApiAction = "";
	/**
	 * Set to 300 in the constructor and used both by the add button's startActivityForResult and
	 * by the check in onActivityResult.
	 */
	public final int requestCode;
	public final kotlin.Lazy viewModelLazy;

	static {
		NO_RESULT = 0;
	}

	// 隱藏清單相關元件，只顯示重新載入按鈕
	public static final void showReloadState(AddHideCompanyActivity activity) {
		// The label, add button and list are removed and
		// only the reload button shows. Nothing in this method restores them.
		TextView label = (TextView) activity.findCachedViewById(R.id.addHideCompanyLabel);
		label.setVisibility(View.GONE);
		TextView addButton = (TextView) activity.findCachedViewById(R.id.addHideCompany);
		addButton.setVisibility(View.GONE);
		ViewGroup list = (RecyclerView) activity.findCachedViewById(R.id.hideCompanyList);
		list.setVisibility(View.GONE);
		// The reload button's listener in onCreate calls loadData.
		Button reloadButton = (Button) activity.findCachedViewById(R.id.addHideCompanyBtnReload);
		reloadButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void deleteCompany(String value, String deleteApi, int position) {
		// 以 ':' 或 ',' 拆開 API 字串，取出 action 與 name
		List listSplit;
		// An empty deleteApi uses the fixed default string instead. Splitting on both ':' and ','
		// with limit 0 keeps every piece; only elements 0 and 1 reach DeleteCompany, so the string
		// needs at least two pieces or get(1) throws IndexOutOfBoundsException. Example:
		// "hideCompAction:search-hid_com_one" gives "hideCompAction" and "search-hid_com_one".
		if (!deleteApi.equals("")) {
			listSplit = StringsKt.split(deleteApi, new String[]{":", ","}, false, 0);
		} else {
			listSplit = StringsKt.split("hideCompAction:search-hid_com_one", new String[]{":", ","}, false, 0);
		}
		HideCompanyViewModel viewModel = getViewModel();
		DeleteCompany company = new DeleteCompany(value, (String) listSplit.get(0), (String) listSplit.get(1));
		// The request runs on the io scheduler, its results come back on the main thread and pass
		// through DeleteMapper before the handlers. Only the error handler receives the list
		// position.
		Observable<DeleteCompanyResponse> single = viewModel.deleteHideCompany(company).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new DeleteMapper<>(viewModel));
		DeleteErrorHandler errorHandler = new DeleteErrorHandler(viewModel, position);
		Disposable subscription = single.subscribe(new DeleteSuccessHandler(viewModel), errorHandler);
		// The subscription is handed to the view model's disposables rather than held by the
		// activity.
		viewModel.getDisposables().add(subscription);
	}

	@Override
	public void showToast(String resumeMessage) {
		Toast previousToast = ToastHolder.currentToast;
		if (previousToast != null) {
			previousToast.cancel();
		}
		Toast toast = new Toast(this);
		ToastHolder.currentToast = toast;
		View layout = getLayoutInflater()
				.inflate(R.layout.custom_blue_toast,
				(ViewGroup) findViewById(R.id.customBlueToastContainer));
		ToastUtil.setupToast((TextView) layout.findViewById(R.id.textView), "layout.textView", resumeMessage, toast,
				layout, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_hide_company);
		ActivityInjector.inject(this);
		Intent intent = getIntent();
		// getIntentString may yield null; both values are turned into "" so the equals checks
		// below see an empty string.
		String apiName = Utils.getIntentString(intent, "addApiName");
		addApiName = apiName == null ? "" : apiName;
		Intent actionIntent = getIntent();
		String apiAction = Utils.getIntentString(actionIntent, "addApiAction");
		addApiAction = apiAction == null ? "" : apiAction;
		progressDialog = ActivityNavigator.createLoadingDialog(this);
		// The load begins before the observers are registered at the end; LiveData passes its
		// latest value to each observer once it becomes active.
		getViewModel().loadData();
		TextView addButton = (TextView) findCachedViewById(R.id.addHideCompany);
		// VISIBLE shows the add button and GONE removes it from layout. It depends on both
		// addApiName and addApiAction, and missing extras have already become empty strings.
		addButton.setVisibility(!addApiName.equals("") && !addApiAction.equals("") ? View.VISIBLE : View.GONE);
		((TextView) findCachedViewById(R.id.addHideCompany)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intent searchIntent = new Intent(AddHideCompanyActivity.this, AddHideCompanySearchActivity.class);
				searchIntent.putExtra("searchApiName", AddHideCompanyActivity.this.addApiName);
				searchIntent.putExtra("searchApiAction", AddHideCompanyActivity.this.addApiAction);
				AddHideCompanyActivity activity = AddHideCompanyActivity.this;
				activity.startActivityForResult(searchIntent, activity.requestCode);
			}
		});
		((Button) findCachedViewById(R.id.addHideCompanyBtnReload)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				AddHideCompanyActivity activity = AddHideCompanyActivity.this;
				int noResult = AddHideCompanyActivity.NO_RESULT;
				activity.getViewModel().loadData();
			}
		});
		((ImageButton) findCachedViewById(R.id.HideCompanyBackImage)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				AddHideCompanyActivity.this.finish();
			}
		});
		HideCompanyViewModel viewModel = getViewModel();
		viewModel.getHideSuccess().observe(this, new HideListObserver<>(this));
		viewModel.getHideError().observe(this, new HideErrorObserver<>(this));
		viewModel.getLoadingState().observe(this, new HideLoadingObserver<>(this));
	}

	public AddHideCompanyActivity() {
		requestCode = 300;
		// 從 ViewModelStore 取得或建立 ViewModel
		final class ViewModelInitializer extends Lambda<HideCompanyViewModel> implements Function0<HideCompanyViewModel> {
			@Override
			public HideCompanyViewModel invoke() {
				ComponentActivity activity = AddHideCompanyActivity.this;
				ViewModelFactory factory = ViewModelFactory.Holder.INSTANCE;
				// Each activity has its own ViewModelStore, so this page and the search page each
				// hold a separate HideCompanyViewModel; the list learns of an addition only
				// through the reload in onActivityResult.
				return new ViewModelProvider(activity, factory).get(HideCompanyViewModel.class);
			}

			public ViewModelInitializer() {
				super(0);
			}
		}
		viewModelLazy = kotlin.LazyKt.lazy(new ViewModelInitializer());
	}

	/**
	 * Same lazy cache as on the contact page: each id is looked up once and reused, while a null
	 * lookup is retried on each call.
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code, including a cancelled search, reloads the list when the request code
		// matches.
		if (requestCode == this.requestCode) {
			getViewModel().loadData();
		}
	}
}
