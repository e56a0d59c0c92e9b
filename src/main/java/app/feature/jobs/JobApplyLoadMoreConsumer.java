/*
 * Appends a load-more page of collection records to JobApplyViewModel.records. It posts
 * LOAD_MORE_COMPLETE first, END for an empty page, and sends listData through pageMinusOne when
 * there is an error body.
 */
package app.feature.jobs;

import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;

public final class JobApplyLoadMoreConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobApplyViewModel viewModel;

    public JobApplyLoadMoreConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response response = (retrofit2.Response) value;
        this.viewModel.loadState.setValue(LoadState.LOAD_MORE_COMPLETE);
        // body() is read twice here; only a non-null body reaches the cast of getData() to
        // ArrayList.
        if (((CollectionTemplate) response.body()) != null) {
            CollectionTemplate collectionTemplate = (CollectionTemplate) response.body();
            // getData() must be a non-null ArrayList. Otherwise a NullPointerException or
            // ClassCastException ends the handler before the errorBody check.
            if (((ArrayList) collectionTemplate.getData()).size() != 0) {
                ArrayList records = this.viewModel.records.getValue();
                if (records != null) {
                    // A null records list drops the page, but refreshObserver still runs.
                    records.addAll((Collection) collectionTemplate.getData());
                }
                app.util.Utils.refreshObserver(this.viewModel.records);
            } else {
                this.viewModel.loadState.setValue(LoadState.END);
            }
        }
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(this.viewModel.listData);
        }
    }
}
