package tw.com.ixralor.view.resumeCenter.Page.HideCompany;

import ac.f_2;

import adapter.HideCompanyAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import disposable.DisposableExt;

import factory.ViewModelFactory;

import hidecompany.HideCompanyView;
import hidecompany.HideErrorObserver;
import hidecompany.HideListObserver;
import hidecompany.HideLoadingObserver;

import injection.ActivityInjector;

import j.h_2;

import java.util.HashMap;
import java.util.List;

import n3.g_2;

import progress.ProgressDialogUtil;

import toast.ToastHolder;
import toast.ToastUtil;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.DeleteCompany;

import viewmodel.DeleteErrorHandler;
import viewmodel.DeleteMapper;
import viewmodel.DeleteSuccessHandler;
import viewmodel.HideCompanyViewModel;

import xa.k_2;

import z0.m_2;
import z0.o_2;
import z0.q_2;
import z0.r_2;

/**
 * ## AddHideCompanyActivity - 隱藏公司清單
 *
 * 顯示隱藏公司列表。
 * 點「新增」跳到搜尋頁面新增一筆，刪除或新增後清單重新整理。
 */
public final class AddHideCompanyActivity extends h_2 implements HideCompanyView {
	public static final int NO_RESULT;
	public Dialog progressDialog;
	public HideCompanyAdapter listAdapter;
	/** findViewById 的結果快取 */
	public HashMap viewCache;
	/**
	 * Both are read from the intent in onCreate and forwarded to the search page as searchApiName
	 * and searchApiAction.
	 */
	public String addApiName = "";
	public String addApiAction = "";
	/**
	 * Fixed at 300 in the constructor; it launches the search page and is matched again in
	 * onActivityResult.
	 */
	public final int requestCode;
	public final sb.c_2 viewModelLazy;

	static {
		NO_RESULT = 0;
	}

	// 隱藏清單相關元件，只顯示重新載入按鈕
	public static final void showReloadState(AddHideCompanyActivity activity) {
		// Visibility 8 is GONE and 0 is VISIBLE: the label, add button and list are removed and
		// only the reload button shows. Nothing in this method restores them.
		TextView label = (TextView) activity.findCachedViewById(R.id.addHideCompanyLabel);
		label.setVisibility(8);
		TextView addButton = (TextView) activity.findCachedViewById(R.id.addHideCompany);
		addButton.setVisibility(8);
		ViewGroup list = (RecyclerView) activity.findCachedViewById(R.id.hideCompanyList);
		list.setVisibility(8);
		Button reloadButton = (Button) activity.findCachedViewById(R.id.addHideCompanyBtnReload);
		reloadButton.setVisibility(0);
	}

	@Override
	public void deleteCompany(String value, String deleteApi, int position) {
		// 以 ':' 或 ',' 拆開 API 字串，取出 action 與 name
		List listSplit;
		// An empty deleteApi uses the fixed fallback string. The split list must hold at least two
		// entries, since get(1) throws on a shorter list.
		if (!g_2.g(deleteApi, "")) {
			listSplit = fc.h_2.w(deleteApi, new String[]{":", ","}, false, 0, 6);
		} else {
			listSplit = fc.h_2.w("hideCompAction:search-hid_com_one", new String[]{":", ","}, false, 0, 6);
		}
		HideCompanyViewModel viewModel = getViewModel();
		// Only entries 0 and 1 are used; any further entries are ignored. position reaches only
		// the error handler.
		DeleteCompany company = new DeleteCompany(value, (String) listSplit.get(0), null, null, (String) listSplit.get(1), 12,
				null);
		k_2 single = viewModel.apiService.deleteHideCompany(company).o(qb.a_2.c).j(ya.a_2.a()).e(new DeleteMapper<>(viewModel));
		DeleteErrorHandler errorHandler = new DeleteErrorHandler(viewModel, position);
		za.b_2 subscription = pb.a_2.a(single, new DeleteSuccessHandler(viewModel), errorHandler);
		// The subscription is registered in the view model's compositeDisposable rather than held
		// by the activity.
		DisposableExt.addToCompositeDisposable(subscription, "$this$addToCompositeDisposable", viewModel.compositeDisposable, "compositeDisposable", subscription);
	}

	@Override
	public void showToast(String resumeMessage) {
		// ToastHolder.currentToast is static and shared, so a toast from another screen is
		// cancelled too; at most one custom toast shows at a time.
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
				layout, 0);
		toast.setGravity(17, 0, 0);
		toast.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_hide_company);
		ActivityInjector.inject(this);
		Intent intent = getIntent();
		String apiName = androidx.appcompat.widget.k_2.f(intent, "addApiName");
		addApiName = apiName == null ? "" : apiName;
		Intent actionIntent = getIntent();
		String apiAction = androidx.appcompat.widget.k_2.f(actionIntent, "addApiAction");
		addApiAction = apiAction == null ? "" : apiAction;
		// The progress dialog is created before the first load is requested.
		progressDialog = ProgressDialogUtil.create(this);
		getViewModel().loadHideCompanies();
		TextView addButton = (TextView) findCachedViewById(R.id.addHideCompany);
		// Visibility 0 shows the add button and 8 removes it from layout. It depends on both
		// addApiName and addApiAction, and missing extras have already become empty strings.
		addButton.setVisibility(!g_2.g(addApiName, "") && !g_2.g(addApiAction, "") ? 0 : 8);
		((TextView) findCachedViewById(R.id.addHideCompany)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intent searchIntent = new Intent(AddHideCompanyActivity.this, AddHideCompanySearchActivity.class);
				searchIntent.putExtra("searchApiName", AddHideCompanyActivity.this.addApiName);
				searchIntent.putExtra("searchApiAction", AddHideCompanyActivity.this.addApiAction);
				AddHideCompanyActivity activity = AddHideCompanyActivity.this;
				// Started for a result so that onActivityResult can reload the list on return.
				activity.startActivityForResult(searchIntent, activity.requestCode);
			}
		});
		((Button) findCachedViewById(R.id.addHideCompanyBtnReload)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				AddHideCompanyActivity activity = AddHideCompanyActivity.this;
				int noResult = AddHideCompanyActivity.NO_RESULT;
				// Retry repeats the same load that onCreate starts.
				activity.getViewModel().loadHideCompanies();
			}
		});
		((ImageButton) findCachedViewById(R.id.HideCompanyBackImage)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				AddHideCompanyActivity.this.finish();
			}
		});
		HideCompanyViewModel viewModel = getViewModel();
		viewModel.companyList.e(this, new HideListObserver<>(this));
		viewModel.errorMessage.e(this, new HideErrorObserver<>(this));
		viewModel.loading.e(this, new HideLoadingObserver<>(this));
	}

	public AddHideCompanyActivity() {
		requestCode = 300;
		// 從 ViewModelStore 取得或建立 ViewModel
		final class ViewModelInitializer extends f_2 implements zb.a_2 {
			@Override
			public Object b() {
				ComponentActivity activity = AddHideCompanyActivity.this;
				ViewModelFactory factory = ViewModelFactory.Companion.INSTANCE;
				r_2 store = activity.F0();
				String canonicalName = HideCompanyViewModel.class.getCanonicalName();
				if (canonicalName == null) {
					throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
				}
				Class<HideCompanyViewModel> viewModelClass = HideCompanyViewModel.class;
				String key = o.f_2.a("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
				m_2 viewModel = store.a.get(key);
				if (viewModelClass.isInstance(viewModel)) {
					if ((Object) factory instanceof q_2) {
						((q_2) (Object) factory).a(viewModel);
					}
				} else {
					viewModel = (Object) factory instanceof o_2 ? ((o_2) (Object) factory).b(key, HideCompanyViewModel.class) : factory.a(HideCompanyViewModel.class);
					m_2 previousViewModel = store.a.put(key, viewModel);
					if (previousViewModel != null) {
						previousViewModel.a();
					}
				}
				return (HideCompanyViewModel) viewModel;
			}

			public ViewModelInitializer() {
				super(0);
			}
		}
		viewModelLazy = androidx.appcompat.widget.k_2.i(new ViewModelInitializer());
	}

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
		// super runs first here. Any result for requestCode reloads the list regardless of
		// resultCode.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode) {
			getViewModel().loadHideCompanies();
		}
	}
}
