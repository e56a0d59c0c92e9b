/*
 * Publishes a fresh WhereSetData with show set to false and ignores the received value, so
 * observers of whereSetLiveData get a hidden result instead of nothing.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.WhereSetData;

public final class WhereSetErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final WhereSetViewModel viewModel;

    public WhereSetErrorConsumer(WhereSetViewModel whereSetViewModel) {
        this.viewModel = whereSetViewModel;
    }

    @Override
    public void accept(Object value) {
        WhereSetData whereSetData = new WhereSetData();
        whereSetData.setShow(false);
        this.viewModel.whereSetLiveData.setValue(whereSetData);
    }
}
