package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.WhereSetData;

public final class WhereSetShowConsumer<T> implements k2.b.t.c_2 {
    public final WhereSetViewModel viewModel;

    public WhereSetShowConsumer(WhereSetViewModel whereSetViewModel) {
        this.viewModel = whereSetViewModel;
    }

    @Override
    public void a(Object value) {
        WhereSetData whereSetData = (WhereSetData) ((p2.x) value).b;
        // A null b or empty data posts nothing and keeps the previous whereSetLiveData value;
        // getData() must be non-null.
        if (whereSetData != null && !whereSetData.getData().isEmpty()) {
            whereSetData.setShow(true);
            this.viewModel.whereSetLiveData.b(whereSetData);
        }
    }
}
