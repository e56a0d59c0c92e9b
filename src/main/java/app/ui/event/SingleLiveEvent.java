/*
 * A LiveData for one-off events: a pending flag, set on each setValue, lets a value through once,
 * and the observer wrapper clears it on delivery. Later deliveries of the same value are skipped,
 * for example when an observer is re-registered.
 */
package app.ui.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * 用途: 單次發生的通知事件, ex:提示, 導頁...
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * True between a setValue and the first delivery that claims it; shared by every wrapper this
     * instance creates.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Only warns; the extra observer is still registered, but the shared flag lets only one of
        // them receive each value.
        if (hasActiveObservers()) {
            Timber.w("SingleLiveEvent: Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }

        // Registers a wrapper rather than the caller's observer, so the pending check runs before
        // each delivery.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // compareAndSet lets exactly one delivery win: after setValue("A"), the first
                // wrapper flips true to false and passes "A", and any later wrapper sees false and
                // skips.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }

            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be set before super.setValue, because that call dispatches to observers at
        // once.
        pending.set(true);
        super.setValue(t);
    }
}
