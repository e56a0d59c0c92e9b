/*
 * Routes each view-model emission to one part of the search screen, chosen by the case number
 * given at construction. The one-argument invoke serves cases 0 to 7, and the no-argument invoke
 * serves the header button.
 */
package search;

import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tw.com.ixralor.model.data.responseData.OnlineInquiryItem;
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity;

/**
 * The search screen's view-model observers: 0 results, 1 loading, 2 an error, 3 the pinned rooms, 4 nothing found,
 * 5 every page loaded, 6 the count found, 7 sign-in needed (the screen closes); and (8, no value) the header's
 * search button.
 */
public final class LiveDataObserver implements Function1<Object, Unit>, Function0<Unit> {
    private final MessageSearchKeywordActivity activity;
    private final int observerCase;

    public LiveDataObserver(MessageSearchKeywordActivity activity, int observerCase) {
        this.activity = activity;
        this.observerCase = observerCase;
    }

    /**
     * Reads the keyword straight from the field, trimmed, the same way the keyboard's search key
     * does.
     */
    @Override
    public Unit invoke() {
        activity.submitKeyword(activity.binding.etSearch.getText().toString().trim());
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (observerCase) {
            case 0:
                activity.resultAdapter.setItems((List<OnlineInquiryItem>) value);
                activity.resultAdapter.notifyDataSetChanged();
                break;
            case 1:
                if (Boolean.TRUE.equals(value)) activity.loadingDialog.show(); else activity.loadingDialog.dismiss();
                break;
            case 2:
                // A null or empty error text shows no toast.
                if (value != null && !((String) value).isEmpty()) Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.resultAdapter.setPinned((Set<String>) value);
                activity.resultAdapter.notifyDataSetChanged();
                break;
            case 4:
                activity.binding.tvEmpty.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 5:
                // Both the refresh and the load-more state are ended whichever was running; true
                // then stops further load-more.
                activity.binding.rvSearchResult.refreshComplete();
                activity.binding.rvSearchResult.loadMoreComplete();
                activity.binding.rvSearchResult.setNoMore(Boolean.TRUE.equals(value));
                break;
            case 6:
                // The count is placed inside the fixed text, e.g. 12 gives "共 12 筆".
                activity.binding.tvResultCount.setText("共 " + value + " 筆");
                break;
            case 7:
                if (Boolean.TRUE.equals(value)) activity.finish();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
