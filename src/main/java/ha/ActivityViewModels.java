package ha;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import nx.ActivityViewModel;

/** The location picker's shared view model, kept in the activity's store (its pages get the same one). */
public final class ActivityViewModels {
    private ActivityViewModels() {
    }

    public static ActivityViewModel obtain(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(ActivityViewModel.class);
    }
}
