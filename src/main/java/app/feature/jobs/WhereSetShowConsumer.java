/*
 * Publishes the response's WhereSetData with show set to true when the body is non-null and its
 * data non-empty. Otherwise whereSetLiveData keeps its previous value.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.WhereSetData;

public final class WhereSetShowConsumer<T> implements io.reactivex.functions.Consumer {
    public final WhereSetViewModel viewModel;

    public WhereSetShowConsumer(WhereSetViewModel whereSetViewModel) {
        this.viewModel = whereSetViewModel;
    }

    @Override
    public void accept(Object value) {
        WhereSetData whereSetData = (WhereSetData) ((retrofit2.Response) value).body();
        // For a non-null body, getData() must also be non-null, or isEmpty throws.
        if (whereSetData != null && !whereSetData.getData().isEmpty()) {
            whereSetData.setShow(true);
            this.viewModel.whereSetLiveData.setValue(whereSetData);
        }
    }
}
