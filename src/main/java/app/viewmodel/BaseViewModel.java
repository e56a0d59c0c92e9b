/*
 * Base class for ViewModels, holding a shared container of Rx subscriptions and a loading flag as
 * LiveData; its subscriptions are cleared when the ViewModel is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 所有ViewModel的基本屬性
 */
public abstract class BaseViewModel extends ViewModel {
    //RxJava sub容器
    public final CompositeDisposable disposables = new CompositeDisposable();
    //loading開動
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Clearing disposes every subscription held, so callbacks stop once the ViewModel is gone.
     */
    @Override
    public void onCleared() {
        disposables.clear();
    }
}
