/*
 * Success handler for a job-collect request. It logs the body, shows any server message, and on
 * success records the job in the folder store and refreshes the job list. The job id arrives
 * through a shared Kotlin ObjectRef, so its value is read when the response lands, not when the
 * consumer was built.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class JobCollectionConsumer2<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;
    public final kotlin.jvm.internal.Ref.ObjectRef jobIdRef;

    public JobCollectionConsumer2(JobCollectionViewModel viewModel, kotlin.jvm.internal.Ref.ObjectRef jobIdRef) {
        this.viewModel = viewModel;
        this.jobIdRef = jobIdRef;
    }

    @Override
    public void accept(Object o1) {
        BaseResponse body = (BaseResponse) ((retrofit2.Response) o1).body();
        if (body != null) {
            timber.log.Timber.d("JobCollectionResponse: %s", new Object[]{body.toString()});
            String message = body.getMessage();
            // The message is published whether or not success is true.
            if (message != null) {
                this.viewModel.errorMessage.setValue(message);
            }

            if (body.getSuccess()) {
                // jobIdRef.element must hold a decimal int string; otherwise Integer.parseInt throws
                // NumberFormatException.
                this.viewModel.folderStore.collectJob(Integer.parseInt((String) this.jobIdRef.element));
                app.util.Utils.refreshObserver(this.viewModel.jobList);
            }
        }

        // This also runs for null bodies and unsuccessful results, so the loading field is cleared
        // after every response that reaches this consumer.
        this.viewModel.loading = false;
    }
}
