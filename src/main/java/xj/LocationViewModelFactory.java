/*
 * Hands ViewModelProvider a new LocationViewModel on every request, through the one shared
 * instance.
 */
package xj;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mj.LocationViewModel;

/** Makes the location picker's view model. */
public final class LocationViewModelFactory implements ViewModelProvider.Factory {
    public static final LocationViewModelFactory instance = new LocationViewModelFactory();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so callers must ask for LocationViewModel or a supertype of
        // it.
        return (T) new LocationViewModel();
    }
}
