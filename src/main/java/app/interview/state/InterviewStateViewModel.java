package app.interview.state;

import h2.o.u;

import app.interview.api.InterviewRepository;

/**
 * manage state of interview
 */
public final class InterviewStateViewModel extends u {
    /**
     * manage all subscription
     */
    public final k2.b.r.a disposables = new k2.b.r.a();

    /**
     * notify the view
     */
    public final h2.o.o<InterviewState> state = new h2.o.o<>();

    public final InterviewRepository repository;

    public InterviewStateViewModel(InterviewRepository repository) {
        // A null repository fails at construction, because throw null raises a
        // NullPointerException.
        if (repository != null) {
            this.repository = repository;
        } else {
            l2.r.b.d.a("interviewRepository");
            throw null;
        }
    }
}
