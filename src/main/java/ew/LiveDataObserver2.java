package ew;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each LiveData value to a handler function (id: which call site made it). */
public final class LiveDataObserver2<T> implements Observer<T> {

    public final int id;
    public final Function1<? super T, ?> handler;

    public LiveDataObserver2(int id, Function1<? super T, ?> handler) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public void onChanged(T value) {
        handler.invoke(value);
    }
}
