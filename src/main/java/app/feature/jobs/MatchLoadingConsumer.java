/*
 * Sets statusLiveData on the followed-companies view model to 201 for any item, a code distinct
 * from the 202, 203 and 204 set by the other consumers.
 */
package app.feature.jobs;

public final class MatchLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public MatchLoadingConsumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        this.viewModel.statusLiveData.setValue(Integer.valueOf(201));
    }
}
