/*
 * On a stream error, prints the stack trace and sets statusLiveData to 204, the same code
 * FollowingFoldersConsumer sets when the server returns a message.
 */
package app.feature.jobs;

public final class ErrorStatus204Consumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public ErrorStatus204Consumer(FollowingCompaniesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        ((Throwable) o1).printStackTrace();
        this.viewModel.statusLiveData.setValue(Integer.valueOf(204));
    }
}
