package app.network.logging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Passes the first value it sees to the wrapped observer, then stops observing the LiveData.
 */
public final class ObserveOnceObserver<T> implements Observer<T> {
    private final LiveData<T> liveData;
    private final Observer<T> observer;

    public ObserveOnceObserver(LiveData<T> liveData, Observer<T> observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(T value) {
        liveData.removeObserver(this);
        observer.onChanged(value);
    }
}
