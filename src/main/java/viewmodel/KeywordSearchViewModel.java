/*
 * Fetches the app menu on an IO thread each time load() is called and publishes the menu, a
 * loading flag and an error text to LiveData on the main thread. Each subscription is kept in
 * compositeDisposable, so onCleared can drop a reply still pending when the ViewModel goes away.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.data.member.remote.AppRepositoryImpl;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.KeywordSearchBarItem;

/** KeywordSearchBar's data: the app menu (the stored one, else fetched), the entries found for the typed text, errors and loading. */
public final class KeywordSearchViewModel extends ViewModel {
    public final MutableLiveData<CheckAppMenu> keywordList = new MutableLiveData<>();
    public final MutableLiveData<List<KeywordSearchBarItem>> searchResult = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void load() {
        // loading is raised before the call and lowered in both the success and the error branch,
        // so it goes false whichever way the call ends.
        loading.setValue(true);
        compositeDisposable.add(new AppRepositoryImpl(null, null, null, null, 15).getCheckAppMenu()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading.setValue(false);
                    // A reply without a body counts as a failure and shows the same text as a
                    // thrown error.
                    if (response.body() != null) keywordList.setValue(response.body());
                    else errorMessage.setValue("讀取失敗，請稍後再試");
                }, error -> {
                    loading.setValue(false);
                    errorMessage.setValue("讀取失敗，請稍後再試");
                }));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
