/*
 * Runs the job application request and reports its progress through two LiveData fields, state and
 * content. applyForJob calls the repository on the IO scheduler and observes on the main thread.
 * It posts Loading on subscribe through ShowLoadingConsumer, then maps the response to Success or
 * Error. On success it adds the job id to the shared CheckVersionManager data and saves it, while
 * failures reach ErrorConsumer. ApplyState is the family of values posted to state: three
 * subclasses carry a message and compare by it, and Loading and Reset offer shared INSTANCE
 * values.
 */
package app.jobapply;

import app.util.Utils;
import retrofit2.Response;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import java.util.Objects;



import app.apply.repository.JobApplyApi;
import app.version2.CheckVersionManager;

import tw.com.ixralor.model.data.requestParameter.ApplyForJobData;
import tw.com.ixralor.model.data.responseData.ApplyForJob;
import tw.com.ixralor.model.data.responseData.ApplyForJobContent;

/**
 * Publishes application progress through state and content. Every subscription is collected in
 * disposables and released together in onCleared().
 */
public final class JobApplyViewModel extends ViewModel {
    /**
     * Written with setValue, which LiveData allows only on the main thread; this is why
     * applyForJob's chain observes on AndroidSchedulers.mainThread().
     */
    public MutableLiveData<ApplyState> state;
    public final CompositeDisposable disposables;
    /**
     * Set by ContentConsumer right after it posts Reset.
     */
    public MutableLiveData<ApplyForJobContent> content;
    public final JobApplyApi jobApplyRepository;
    /**
     * Holds the checkVersion data whose list of applied job ids grows after each successful
     * application.
     */
    public final CheckVersionManager userIdsManager;

    /**
     * Only bit 2 of flags is read. For example, flags 2 or 6 replace the passed manager, while
     * flags 0 or 1 keep it.
     */
    public JobApplyViewModel(JobApplyApi jobApplyApi, CheckVersionManager checkVersionManager, int flags) {
        // Bit 2 means the manager was left out and the shared instance is used.
        if ((flags & 2) != 0) {
            checkVersionManager = CheckVersionManager.Holder.instance;
        }
        this.jobApplyRepository = jobApplyApi;
        this.userIdsManager = checkVersionManager;
        this.disposables = new CompositeDisposable();
        this.state = new MutableLiveData<>();
        this.content = new MutableLiveData<>();
    }

    public final void applyForJob(final ApplyForJobData applyForJobData) {
        // Order matters here. subscribeOn runs the call on the IO pool, observeOn moves the later
        // callbacks to the main thread where setValue is legal, and doOnSubscribe posts Loading
        // before the request starts. Both subscribe handlers are empty because results and errors
        // are handled in the doOn steps.
        Disposable disposable = this.jobApplyRepository.applyForJob(applyForJobData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShowLoadingConsumer(this)).doOnSuccess(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                Response response = (Response) obj;
                Object body = response.body();
                // Without a body, the message comes from response.raw().message().
                if (body == null) {
                    String message = response.raw().message();
                    JobApplyViewModel.this.state.setValue(new ApplyState.Error(message));
                } else {
                    ApplyForJob applyForJob = (ApplyForJob) body;
                    // A body whose isSuccess is false still arrives as a success signal; its
                    // server message is posted as Error.
                    if (!applyForJob.isSuccess()) {
                        JobApplyViewModel.this.state.setValue(new ApplyState.Error(applyForJob.getMessage()));
                    } else {
                        JobApplyViewModel.this.state.setValue(new ApplyState.Success(applyForJob.getMessage()));
                        // Remember the applied job locally.
                        CheckVersionManager manager = JobApplyViewModel.this.userIdsManager;
                        // The job id arrives as a String. A value that is not a decimal int makes
                        // parseInt throw, RxJava passes that throw on to the doOnError step, and
                        // ErrorConsumer then posts Error after Success was already set.
                        int jobId = Integer.parseInt(applyForJobData.getJobId());
                        manager.checkVersion.getApplyJobIds().add(jobId);
                        // The id list is changed in memory first, and saveCheckVersion is called
                        // after it to store the change.
                        manager.saveCheckVersion();
                    }
                }
            }
        }).doOnError(new ErrorConsumer(this)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        // Registering the handle lets onCleared() dispose this request along with the others.
        Utils.addToDisposables(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        // clear() disposes every request that is still running but leaves the container usable,
        // unlike dispose().
        this.disposables.clear();
    }

    /**
     * Base type for values posted to state; observers tell the values apart by subclass.
     */
    public abstract static class ApplyState {

        public static final class Success extends ApplyState {
            public final String msg;

            public Success(String msg) {
                super();
                this.msg = msg;
            }

            /**
             * Equality depends on msg alone, with null equal to null through Objects.equals; the
             * instanceof check keeps a Success from equalling an Error with the same text.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof Success) || !Objects.equals(this.msg, ((Success) obj).msg)) {
                        return false;
                    }
                    return true;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.msg;
                // A null msg hashes to 0, which agrees with equals treating two null messages as
                // equal.
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder("ApplySuccess(msg=");
                builder.append(this.msg);
                builder.append(")");
                return builder.toString();
            }
        }

        public static final class Error extends ApplyState {
            public final String msg;

            public Error(String msg) {
                super();
                this.msg = msg;
            }

            /**
             * Uses the same msg-based equality as Success, limited to other Error values.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof Error) || !Objects.equals(this.msg, ((Error) obj).msg)) {
                        return false;
                    }
                    return true;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.msg;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder("Error(msg=");
                builder.append(this.msg);
                builder.append(")");
                return builder.toString();
            }
        }

        /**
         * Posted by ContentConsumer when a tip arrives with applying disabled; it compares by msg
         * like the other message states.
         */
        public static final class ErrorToExit extends ApplyState {
            public final String msg;

            public ErrorToExit(String msg) {
                super();
                this.msg = msg;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof ErrorToExit) || !Objects.equals(this.msg, ((ErrorToExit) obj).msg)) {
                        return false;
                    }
                    return true;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.msg;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder("ErrorToExit(msg=");
                builder.append(this.msg);
                builder.append(")");
                return builder.toString();
            }
        }

        /**
         * Posted by ShowLoadingConsumer. With no equals override it compares by identity, so a new
         * Loading() does not equal INSTANCE.
         */
        public static final class Loading extends ApplyState {
            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super();
            }
        }

        /**
         * Posted by ContentConsumer just before it publishes content; like Loading, it compares by
         * identity.
         */
        public static final class Reset extends ApplyState {
            public static final Reset INSTANCE = new Reset();

            public Reset() {
                super();
            }
        }

        public ApplyState() {
        }
    }
}
