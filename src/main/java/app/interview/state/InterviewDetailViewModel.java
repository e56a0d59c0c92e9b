package app.interview.state;

import h2.o.u;

import p2.x;

import app.interview.api.InterviewRepository;

import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewStatus;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.InterviewDetail;

/**
 * state carries progress and errors for the detail screen. detail only receives an InterviewDetail
 * whose message is null or empty.
 */
public final class InterviewDetailViewModel extends u {
    /**
     * manage all subscription
     */
    public final k2.b.r.a disposables = new k2.b.r.a();

    /**
     * next state for view
     */
    public final h2.o.o<InterviewState> state = new h2.o.o<>();

    /**
     * only send success result after fetched
     */
    public final h2.o.o<InterviewDetail> detail = new h2.o.o<>();

    public final InterviewRepository repository;

    public InterviewDetailViewModel(InterviewRepository repository) {
        if (repository != null) {
            this.repository = repository;
        } else {
            l2.r.b.d.a("interviewRepository");
            throw null;
        }
    }

    /**
     * call API to change status of interview.
     */
    public final void changeStatus(InterviewStatus interviewStatus, String errorMsg) {
        // Keep this argument order. Only errorMsg and interviewStatus vary per call, and the rest
        // are fixed values.
        ChangeInterviewStateData changeInterviewStatus = new ChangeInterviewStateData(null, null, null, null, errorMsg, interviewStatus, null, 79, null);
        // disposables.a() runs before this request's subscription is passed along with disposables
        // at the end.
        disposables.a();
        k2.b.r.b disposable = repository.changeInterviewState(changeInterviewStatus).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new k2.b.t.c_2() {
            @Override
            public void a(Object o) {
                // Loading is emitted before any result arrives.
                state.b(InterviewState.Loading.INSTANCE);
            }
        }).c(new k2.b.t.c_2() {
            @Override
            public void a(Object o) {
                // Follows the same order as ChangeStatusResponseHandler: Finished first, then
                // Success, or Error only when a message exists.
                x r = (x) o;
                state.b(InterviewState.Finished.INSTANCE);
                BaseResponse response = (BaseResponse) r.b;
                if (response != null) {
                    if (response.getSuccess()) {
                        state.b(InterviewState.Success.INSTANCE);
                    } else {
                        String message = response.getMessage();
                        if (message != null) {
                            state.b(new InterviewState.Error(message));
                        }
                    }
                }
            }
        }).a(new k2.b.t.c_2() {
            @Override
            public void a(Object o) {
                // An error emits only Finished, so no Error state reaches the view.
                state.b(InterviewState.Finished.INSTANCE);
            }
        }).b();
        l2.r.b.d.a(disposable, "interviewRepository.chan\u2026            }.subscribe()");
        i2.e.b.n.d.a(disposable, disposables);
    }
}
