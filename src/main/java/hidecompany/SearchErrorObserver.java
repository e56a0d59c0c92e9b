package hidecompany;

import androidx.lifecycle.Observer;

/** A message of the search or of hiding a company: shown as a toast. */
public final class SearchErrorObserver<T> implements Observer<T> {
    private final HideCompanySearchView view;

    public SearchErrorObserver(HideCompanySearchView view) {
        this.view = view;
    }

    @Override
    public void onChanged(T value) {
        String message = (String) value;
        if (message != null && !message.isEmpty()) {
            view.showToast(message);
        }
    }
}
