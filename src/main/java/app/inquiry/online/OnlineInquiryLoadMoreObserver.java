/*
 * Merges one more page of inquiry results into the OnlineInquiry that the view model's
 * inquiryLiveData already holds, changing that object in place and then handing the LiveData to
 * Utils.refreshObserver. It sets loadState LOAD_MORE_COMPLETE before looking at the body, so even
 * a null body ends the load-more. A non-empty msg from the server takes the place of the row
 * merge, and an empty page also sets END.
 */
package app.inquiry.online;

import java.util.Collection;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.OnlineInquiry;

public final class OnlineInquiryLoadMoreObserver<T> implements Consumer<Response<OnlineInquiry>> {
    public final OnlineInquiryViewModel viewModel;

    public OnlineInquiryLoadMoreObserver(OnlineInquiryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(Response<OnlineInquiry> response) {
        this.viewModel.loadState.setValue(LoadState.LOAD_MORE_COMPLETE);
        // When response.errorBody() is non-null the page is stepped back, as on error, so it can be
        // requested again.
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(this.viewModel.inquiryRequest);
        }
        OnlineInquiry critics = (OnlineInquiry) response.body();
        if (critics != null) {
            // A filter load must have set inquiryLiveData before any load-more runs; a null value
            // throws here.
            OnlineInquiry onlineInquiry = (OnlineInquiry) this.viewModel.inquiryLiveData.getValue();
            if (onlineInquiry == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            OnlineInquiry currentInquiry = onlineInquiry;
            CharSequence msg = critics.getMsg();
            // With a non-empty msg only msg and login are copied: total and rows stay as they were
            // and refreshObserver is not called.
            if (msg != null && msg.length() != 0) {
                currentInquiry.setMsg(critics.getMsg());
                currentInquiry.setLogin(critics.isLogin());
                return;
            }
            currentInquiry.setTotal(critics.getTotal());
            currentInquiry.getData().addAll((Collection) critics.getData());
            currentInquiry.setLogin(critics.isLogin());
            Utils.refreshObserver(this.viewModel.inquiryLiveData);
            // END follows LOAD_MORE_COMPLETE only when the returned page has no rows; the running
            // total is not compared with the row count.
            if (critics.getData().size() == 0) {
                this.viewModel.loadState.setValue(LoadState.END);
            }
        }
    }
}
