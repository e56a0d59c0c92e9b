/*
 * Runs a two-level location picker. A first-level list chooses a group, a second-level list shows
 * that group's entries, and choosing an entry records the texts of both the group and the entry.
 * LocationViewModel, obtained lazily through a provider, sends its location list to an observer
 * and tracks how many entries are selected. The two adapters are state shared by the click
 * handlers, which redraw both lists after every change and throw if an adapter is still null.
 */
package tw.com.ixralor.view.resumeCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import injection.ActivityInjector;

import ej.LocationMenuListener;

import toast.ToastHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import mj.LocationViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import qh.LocationSelectionObserver;
import qh.SearchBackListener;
import qh.ConfirmClickListener;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;

import vi.FirstLevelAdapter;
import vi.SecondLevelAdapter;

import xj.LocationViewModelFactory;


/**
 * Acts as its own LocationMenuListener. The first-level click, entry selection and selection-limit
 * callbacks below all read or update the adapters it holds.
 */
public final class SearchSelectMenuActivity extends AppCompatActivity implements LocationMenuListener {
    public static final int defaultIndex = 0;
    /**
     * Both adapters start null. onFirstLevelClicked and onLocationSelected throw Kotlin's
     * UninitializedPropertyAccessException while either one is still null.
     */
    public FirstLevelAdapter firstLevelAdapter;
    public SecondLevelAdapter secondLevelAdapter;
    /**
     * Defaults to 0 when the intent carries no "position" int extra.
     */
    public int position;
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInit());
    public HashMap viewCache;

    /**
     * Shows the limit message from validateSelection.
     */
    public final ToastHolder toaster = new ToastHolder();
    /**
     * Both start empty and hold the texts of the last chosen group and its entry.
     */
    public String selectedFirstLevelText = "";
    public String selectedSecondLevelText = "";

    public final LocationViewModel getViewModel() {
        return (LocationViewModel) this.viewModel.getValue();
    }

    @Override
    public void onFirstLevelClicked(int index) {
        // Points the second-level adapter at the clicked group and redraws both lists. It then
        // scrolls the second list back to its first row and asks the view model to refresh its
        // selection state.
        SecondLevelAdapter secondLevelAdapter = this.secondLevelAdapter;
        if (secondLevelAdapter != null) {
            secondLevelAdapter.firstLevelPosition = index;
            RecyclerView.Adapter firstLevelAdapter = this.firstLevelAdapter;
            if (firstLevelAdapter != null) {
                firstLevelAdapter.notifyDataSetChanged();
                RecyclerView.Adapter secondLevelAdapter2 = this.secondLevelAdapter;
                if (secondLevelAdapter2 != null) {
                    secondLevelAdapter2.notifyDataSetChanged();
                    ((RecyclerView) _$_findCachedViewById(R.id.recyclerViewJobLocationMenuSecondLevel)).scrollToPosition(0);
                    getViewModel().refreshSelection();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("jobLocationMenuSecondLevelAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("jobLocationMenuFirstLevelAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("jobLocationMenuSecondLevelAdapter");
        throw null;
    }

    private final class ViewModelInit extends Lambda implements Function0 {
        ViewModelInit() {
            super(0);
        }

        public Object invoke() {
            ComponentActivity activity = SearchSelectMenuActivity.this;
            LocationViewModelFactory factory = LocationViewModelFactory.instance;
            // The provider keeps one LocationViewModel per activity store and makes it through the factory the first time.
            return new ViewModelProvider(activity, factory).get(LocationViewModel.class);
        }
    }

    /**
     * Works like the resume screen's cache: a found view is stored and reused, and a null lookup
     * is tried again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public boolean validateSelection() {
        boolean z;
        Object d = getViewModel().selectedCount.getValue();
        if (d != null) {
            if (Intrinsics.compare(((Number) d).intValue(), 1) >= 0) {
                ToastHolder toastHolder = this.toaster;
                String format = String.format("最多只能選擇%d個地區喔", Arrays.copyOf(new Object[]{1}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                toastHolder.show(this, format);
                z = true;
            } else {
                z = false;
            }
            return z;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_contact_location);
        ActivityInjector.inject(this);
        this.position = getIntent().getIntExtra("position", 0);
        ((ImageButton) _$_findCachedViewById(R.id.backImage)).setOnClickListener(new SearchBackListener(this));
        ((TextView) _$_findCachedViewById(R.id.confirmText)).setOnClickListener(new ConfirmClickListener(this));
        // The location list is delivered to an observer bound to this activity. Injection above
        // runs before this first getViewModel call creates the view model.
        getViewModel().locationList.observe(this, new LocationSelectionObserver<>(this));
    }

    @Override
    public void onLocationSelected(ArrayList<ListDataType<Data>> locationSearchList, int index, int position2) {
        Intrinsics.checkNotNullParameter(locationSearchList, "locationSearchList");
        this.selectedFirstLevelText = locationSearchList.get(index).getText();
        this.selectedSecondLevelText = ((Data) ((ListDataType) locationSearchList.get(index)).getList().get(position2)).getText();
        RecyclerView.Adapter firstLevelAdapter = this.firstLevelAdapter;
        if (firstLevelAdapter != null) {
            firstLevelAdapter.notifyDataSetChanged();
            RecyclerView.Adapter secondLevelAdapter = this.secondLevelAdapter;
            if (secondLevelAdapter != null) {
                secondLevelAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("jobLocationMenuSecondLevelAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("jobLocationMenuFirstLevelAdapter");
            throw null;
        }
    }

}
