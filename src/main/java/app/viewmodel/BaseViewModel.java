package app.viewmodel;

import h2.o.o;
import h2.o.u;

/**
 * 所有ViewModel的基本屬性
 */
public abstract class BaseViewModel extends u {
    //RxJava sub容器
    public final k2.b.r.a disposables = new k2.b.r.a();
    //loading開動
    public o<Boolean> loading = new o<>();

    /**
     * Passes teardown on to disposables, which holds this model's RxJava subscriptions.
     */
    @Override
    public void a() {
        disposables.a();
    }
}
