/*
 * Runs the message keyword search screen. A submitted keyword starts a fresh search in
 * MessageSearchViewModel, moves to the front of a history list capped at five entries, and hides
 * the history panel. Results, loading, errors, pin state, counts and navigation arrive through the
 * view model's LiveData, each observed with this activity as lifecycle owner. Result rows call
 * back into openChat, which launches ChatActivity for a result, or into showStickyOptions, which
 * offers pin and delete actions in a bottom sheet. The keyword history is shared with the view
 * model and saved as one string each time the activity pauses.
 */
package tw.com.ixralor.view.onlineInquiry.messageKeywordSearch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.HistoryAdapter;

import callbacks.ChatResultCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.ActivityMessageSearchKeywordBinding;
import databinding.BottomSheetStickyBinding;

import dialogs.DeleteClickListener;

import xf.ViewClickActionKt;

import factory.ViewModelInitializer;

import history.ChatOpenCallback;
import history.SearchResultAdapter;

import inquiry.ChatOpenListener;
import inquiry.StickyClickListener;

import ew.LiveDataObserver2;

import i6.ActivityNavigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.util.Utils;

import results.ResultObserver;

import search.ClickListener;
import search.EditorActionListener;
import search.LiveDataObserver;
import search.LoadMoreListener;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

import viewmodel.MessageSearchViewModel;

import watchers.KeywordTextWatcher;

/**
 * Both adapters receive this activity, which implements the two callback interfaces that the rows
 * use to open a chat or show the pin and delete sheet.
 */
public final class MessageSearchKeywordActivity extends CheckAPIActivity implements ChatOpenCallback, ChatOpenListener {
    public static final int INITIAL_VALUE = 0;
    public HistoryAdapter resultAdapter;
    public SearchResultAdapter keywordAdapter;
    /**
     * Holds the last submitted keyword, starting empty; performSearch(true) searches this field,
     * not the edit text's current content.
     */
    public String keyword = "";
    /**
     * Created on the first viewModel() call; NONE mode skips locking, so it must be read only from
     * the main thread, where lifecycle callbacks and view listeners run.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(
        LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 11)
    );
    public ActivityMessageSearchKeywordBinding binding;
    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires; results from ChatActivity go to ChatResultCallback.
     */
    public final ActivityResultLauncher<Intent> chatLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ChatResultCallback(this, 16)
    );
    /**
     * Built in initView, so it is null until onCreate has run.
     */
    public Dialog loadingDialog;

    public final MessageSearchViewModel viewModel() {
        return (MessageSearchViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must be assigned before initView, which dereferences it for every listener and
        // adapter.
        binding =
            ActivityMessageSearchKeywordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.changeStatusBarToWhite(this);

        initView();

        // livedata 設定
        initLiveData();
    }

    private void initView() {
        binding.etSearch.addTextChangedListener(
            new KeywordTextWatcher(this, 15)
        );

        binding.ivBack.setOnClickListener(
            new ClickListener(this, 0)
        );

        binding.ivClearKeyword.setOnClickListener(
            new ClickListener(this, 1)
        );

        TextView tvHeaderAction = binding.tvHeaderAction;
        ViewClickActionKt.setOnClickAction(
            tvHeaderAction,
            new LiveDataObserver(this, 8)
        );

        binding.tvClearHistory.setOnClickListener(
            new ClickListener(this, 2)
        );

        binding.etSearch.setOnEditorActionListener(
            new EditorActionListener(this, 0)
        );

        // 關鍵字搜尋設定
        keywordAdapter = new SearchResultAdapter(viewModel().keywordHistory, this);
        binding.rvKeywordHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvKeywordHistory.setAdapter(keywordAdapter);

        // Hides the clear-history button when no saved keywords exist when the screen opens.
        if (keywordAdapter != null && keywordAdapter.getItemCount() == 0) {
            binding.tvClearHistory.setVisibility(View.GONE);
        }

        // LazyLoading 設定
        binding.rvSearchResult.setLoadingListener(
            new LoadMoreListener(this, 8)
        );

        // 搜尋結果設定
        resultAdapter = new HistoryAdapter(this);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchResult.setAdapter(resultAdapter);

        // 設定 loading dialog
        Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_loading);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Neither the back key nor an outside touch can close the dialog, so it stays up until
        // code dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        loadingDialog = dialog;
    }

    private void initLiveData() {
        MessageSearchViewModel vm = viewModel();

        // LiveData 監聽
        MutableLiveData searchResults = vm.searchResults;
        // Each observer is tied to this activity's lifecycle, so it gets values only while the
        // activity is started and stops observing when it is destroyed.
        LiveDataObserver resultsObserver = new LiveDataObserver(this, 0);
        searchResults.observe(
            this,
            new LiveDataObserver2(4, resultsObserver)
        );

        MutableLiveData loading = vm.loading;
        LiveDataObserver loadingObserver = new LiveDataObserver(this, 1);
        loading.observe(
            this,
            new LiveDataObserver2(4, loadingObserver)
        );

        MutableLiveData errorMessage = viewModel().errorMessage;
        LiveDataObserver errorObserver = new LiveDataObserver(this, 2);
        errorMessage.observe(
            this,
            new LiveDataObserver2(4, errorObserver)
        );

        MutableLiveData pinned = vm.pinned;
        LiveDataObserver pinnedObserver = new LiveDataObserver(this, 3);
        pinned.observe(
            this,
            new LiveDataObserver2(4, pinnedObserver)
        );

        MutableLiveData emptyState = vm.emptyState;
        LiveDataObserver emptyObserver = new LiveDataObserver(this, 4);
        emptyState.observe(
            this,
            new LiveDataObserver2(4, emptyObserver)
        );

        MutableLiveData dataLoaded = vm.dataLoaded;
        LiveDataObserver dataObserver = new LiveDataObserver(this, 5);
        dataLoaded.observe(
            this,
            new LiveDataObserver2(4, dataObserver)
        );

        MutableLiveData historyUpdated = vm.historyUpdated;
        // Unlike the other observers, this one also receives the view model along with the
        // activity.
        ResultObserver historyObserver = new ResultObserver(1, vm, this);
        historyUpdated.observe(
            this,
            new LiveDataObserver2(4, historyObserver)
        );

        MutableLiveData resultCount = vm.resultCount;
        LiveDataObserver countObserver = new LiveDataObserver(this, 6);
        resultCount.observe(
            this,
            new LiveDataObserver2(4, countObserver)
        );

        MutableLiveData navigation = vm.navigation;
        LiveDataObserver navObserver = new LiveDataObserver(this, 7);
        navigation.observe(
            this,
            new LiveDataObserver2(4, navObserver)
        );
    }

    /**
     * Stores the keyword, drops focus from the search field, starts a fresh search and then
     * records the keyword in history.
     */
    public final void submitKeyword(String input) {
        keyword = input;
        binding.etSearch.clearFocus();
        performSearch(true);

        Integer intKeyword = StringsKt.toIntOrNull(input);
        if (intKeyword != null) {
            intKeyword.intValue();
        }

        // An empty keyword still triggers the search above but leaves the history unchanged.
        if (keyword.length() > 0) {
            MessageSearchViewModel viewModel = viewModel();
            String newKeyword = keyword;
            ArrayList<String> history = viewModel.keywordHistory;
            // 關鍵字移到最前面，最多保留 5 筆
            if (history.contains(newKeyword)) {
                history.remove(newKeyword);
            }
            // Example: with [a,b,c,d,e], submitting f gives six entries and the trim removes e,
            // leaving [f,a,b,c,d]; submitting c instead removes c and reinserts it, giving
            // [c,a,b,d,e] with no trim.
            history.add(0, newKeyword);
            if (history.size() > 5) {
                if (history.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                history.remove(CollectionsKt.getLastIndex(history));
            }
            // postValue hands the update to the main thread, so the history observer runs after
            // this method returns, not during it.
            viewModel.historyUpdated.postValue(Boolean.TRUE);
        }
    }

    /**
     * true restarts the search from the stored keyword; false asks the view model for the next
     * page, as the lazy-loading listener needs.
     */
    public final void performSearch(boolean clearList) {
        if (clearList) {
            viewModel().search(keyword);
        } else {
            viewModel().loadMore();
        }

        // Either way, the keyword history panel is hidden so the results list takes its place.
        binding.keywordHistoryLayout.setVisibility(View.GONE);
    }

    @Override
    public final void openChat(String jobId, String groupId) {
        // ChatActivity receives both ids as extras, and its result returns through chatLauncher.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("jobId", jobId);
        chatLauncher.launch(intent);

        ActivityNavigator.startTransition(this);
    }

    @Override
    public final void showStickyOptions(String jobId, String groupId, boolean isPinned) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        BottomSheetStickyBinding bottomSheetBinding = BottomSheetStickyBinding.inflate(
            LayoutInflater.from(this)
        );
        bottomSheetDialog.setContentView(bottomSheetBinding.getRoot());

        // The icon and label reflect the current state, so the same row offers unpin when the item
        // is pinned and pin otherwise.
        if (isPinned) {
            bottomSheetBinding.ivSticky.setImageResource(R.drawable.ic_24_unpin_gray);
            bottomSheetBinding.tvSticky.setText(
                getResources().getString(R.string.resumeStickyRemove)
            );
        } else {
            bottomSheetBinding.ivSticky.setImageResource(R.drawable.ic_24_pin_gray);
            bottomSheetBinding.tvSticky.setText(
                getResources().getString(R.string.resumeSticky)
            );
        }

        // Find views and set listeners
        LinearLayoutCompat stickyLayout = (LinearLayoutCompat) bottomSheetDialog.findViewById(
            R.id.llcOnlineInquiryBottomSheetSticky
        );
        // Views are looked up on the dialog after setContentView; if an id is missing from the
        // layout, that row gets no listener instead of throwing.
        if (stickyLayout != null) {
            // Pin toggling is keyed by groupId and gets the current state to invert, while delete
            // below is keyed by jobId; both listeners get the dialog.
            stickyLayout.setOnClickListener(
                new StickyClickListener(isPinned, this, groupId, bottomSheetDialog, 1)
            );
        }

        LinearLayoutCompat deleteLayout = (LinearLayoutCompat) bottomSheetDialog.findViewById(
            R.id.llcOnlineInquiryBottomSheetDelete
        );
        if (deleteLayout != null) {
            deleteLayout.setOnClickListener(
                new DeleteClickListener(bottomSheetDialog, this, jobId, 5)
            );
        }

        bottomSheetDialog.show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MessageSearchViewModel viewModel = viewModel();
        // Reads the view model's keywordHistory, which submitKeyword reorders in place, so the
        // saved order is the most recent first.
        List<String> keywordList = viewModel.keywordHistory;

        // History is saved as one string with a trailing comma, and blank entries are
        // skipped. Example: ["a","b"] becomes "a,b,", and an empty list stores
        // "". Saving in onPause keeps the latest order even if the activity is later destroyed
        // without further callbacks.
        String history = "";
        Iterator<String> iterator = keywordList.iterator();
        while (iterator.hasNext()) {
            String keyword = iterator.next();
            if (!StringsKt.isBlank(keyword)) {
                history += keyword + ",";
            }
        }

        // Writes through the view model's delegated property setter, using the first entry of
        // delegatedProperties as the property key.
        viewModel.historyPreference.setValue(MessageSearchViewModel.delegatedProperties[0], history);
    }

}
