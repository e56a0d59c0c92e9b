/*
 * Holds an OtherRepository together with a status LiveData and two SingleLiveEvent outputs, one
 * for a result flag and one for a message. It starts no requests itself. onCleared disposes
 * whatever subscriptions have been added to disposables.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.data.member.remote.OtherRepository;
import app.ui.event.SingleLiveEvent;

public final class OtherRepositoryViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public MutableLiveData<Boolean> status = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> resultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public final OtherRepository otherRepository;

    /**
     * A null repository is rejected at construction, because Kotlin's checkNotNullParameter throws
     * before the field is assigned.
     */
    public OtherRepositoryViewModel(OtherRepository otherRepository) {
        if (otherRepository == null) {
            Intrinsics.checkNotNullParameter(otherRepository, "otherRepository");
            throw null;
        }
        this.otherRepository = otherRepository;
    }

    @Override
    public void onCleared() {
        // The only work here is disposables.dispose(), on the container this view model owns.
        this.disposables.dispose();
    }
}
