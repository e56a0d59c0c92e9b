package app.interview.state;

import h2.o.u;

import app.interview.api.InterviewRepository;

public final class InterviewListViewModel extends u {
    /**
     * manage all subscription
     */
    public final k2.b.r.a disposables = new k2.b.r.a();

    /**
     * One stream for the Loading, Finished, Success, Error and TemplatesLoaded states of the list.
     */
    public final h2.o.o<InterviewState> state = new h2.o.o<>();

    public final InterviewRepository repository;

    public InterviewListViewModel(InterviewRepository repository) {
        // A null repository fails at construction through a NullPointerException.
        if (repository != null) {
            this.repository = repository;
        } else {
            l2.r.b.d.a("interviewRepository");
            throw null;
        }
    }
}
