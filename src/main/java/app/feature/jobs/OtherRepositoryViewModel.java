package app.feature.jobs;

import app.data.member.remote.OtherRepository;
import app.ui.event.SingleLiveEvent;

public final class OtherRepositoryViewModel extends h2.o.u {
    public final k2.b.r.a disposables = new k2.b.r.a();
    public h2.o.o<Boolean> status = new h2.o.o<>();
    public SingleLiveEvent<Boolean> resultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public final OtherRepository otherRepository;

    public OtherRepositoryViewModel(OtherRepository otherRepository) {
        // A null repository ends in throw null, so construction fails with a NullPointerException.
        if (otherRepository == null) {
            l2.r.b.d.a("otherRepository");
            throw null;
        }
        this.otherRepository = otherRepository;
    }

    @Override
    public void a() {
        // The only work here is disposables.a(), on the container this view model owns.
        this.disposables.a();
    }
}
