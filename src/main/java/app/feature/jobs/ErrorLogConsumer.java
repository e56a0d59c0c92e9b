/*
 * Handles a failed request by calling JobApplyRecordViewModel.flashLoading on its target and then
 * printing the received Throwable's stack trace.
 */
package app.feature.jobs;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobApplyRecordViewModel target;

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        JobApplyRecordViewModel.flashLoading(target);
        th.printStackTrace();
    }

    public ErrorLogConsumer(JobApplyRecordViewModel target) {
        this.target = target;
    }
}
