/*
 * Consumer that takes a Boolean, logs it through Timber at debug level, and copies it into
 * MemberViewModel's loadingState.
 */
package app.resume.viewmodel;

public final class LoadingStatusConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final MemberViewModel viewModel;

    public LoadingStatusConsumer(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }

    @Override
    public final void accept(Object value) {
        // A non-Boolean value throws ClassCastException here; null passes through and shows up as
        // "null" in the log text.
        Boolean loading = (Boolean) value;
        String message = "Tester_value_vm " + loading;
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
        this.viewModel.loadingState.setValue(loading);
    }
}
