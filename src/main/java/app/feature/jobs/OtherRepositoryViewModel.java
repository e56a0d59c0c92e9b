package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
import app.data.member.remote.OtherRepository;
import app.ui.event.SingleLiveEvent;

public final class OtherRepositoryViewModel extends h2.o.u {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public h2.o.o<Boolean> status = new h2.o.o<>();
    public SingleLiveEvent<Boolean> resultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public final OtherRepository otherRepository;

    public OtherRepositoryViewModel(OtherRepository otherRepository) {
        // A null repository ends in throw null, so construction fails with a NullPointerException.
        if (otherRepository == null) {
            Intrinsics.checkNotNullParameter(otherRepository, "otherRepository");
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
