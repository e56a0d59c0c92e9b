/*
 * Appends one page of followed companies to FollowingCompaniesViewModel.companies. A server
 * message is only forwarded, and an empty page posts END. A filled page is appended and the
 * LiveData refreshed. An error body also sends folderData through pageMinusOne.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;

public final class FollowingCompaniesLoadMoreConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public FollowingCompaniesLoadMoreConsumer(FollowingCompaniesViewModel followingCompaniesViewModel) {
        this.viewModel = followingCompaniesViewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response response = (retrofit2.Response) value;
        // Posted first, so a null body still ends the load-more state; END may then replace it
        // below.
        this.viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        FollowingCompaniesResponse followingCompaniesResponse = (FollowingCompaniesResponse) response.body();
        if (followingCompaniesResponse != null) {
            String text = followingCompaniesResponse.toString();
            timber.log.Timber.d("followingCompaniesResponse: %s", new Object[]{text});
            if (followingCompaniesResponse.getMessage() != null) {
                this.viewModel.messageEvent.setValue(followingCompaniesResponse.getMessage());
            } else if (followingCompaniesResponse.getData().isEmpty()) {
                this.viewModel.loadMoreState.setValue(LoadState.END);
            } else {
                ArrayList companyList = this.viewModel.companies.getValue();
                if (companyList != null) {
                    companyList.addAll(followingCompaniesResponse.getData());
                    app.util.Utils.refreshObserver(this.viewModel.companies);
                } else {
                    // companies gets an empty list in the constructor, so this only happens if
                    // something set it to null; throwNpe throws a NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // Checked apart from the body. Retrofit sets an error body only for non-2xx responses, and
        // body() is null then.
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(this.viewModel.folderData);
        }
    }
}
