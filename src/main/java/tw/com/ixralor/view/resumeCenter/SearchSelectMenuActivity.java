package tw.com.ixralor.view.resumeCenter;

import ac.f_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.k_2;
import androidx.recyclerview.widget.RecyclerView;

import e8.x0_2;

import ej.LocationMenuListener;

import toast.ToastHolder;

import j.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import mj.LocationViewModel;

import n3.g_2;

import qh.LocationSelectionObserver;
import qh.SearchBackListener;
import qh.ConfirmClickListener;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;

import vi.FirstLevelAdapter;
import vi.SecondLevelAdapter;

import xj.LocationViewModelFactory;

import z0.m_2;
import z0.o_2;
import z0.q_2;
import z0.r_2;

/**
 * Two-level location picker. A first-level entry chooses which second-level list is shown, and the
 * texts of the last pick are kept in the two selected fields.
 */
public final class SearchSelectMenuActivity extends h_2 implements LocationMenuListener {
    public static final int defaultIndex = 0;
    public FirstLevelAdapter firstLevelAdapter;
    public SecondLevelAdapter secondLevelAdapter;
    public int position;
    public final sb.c_2 viewModel = k_2.i(new ViewModelInit());
    public HashMap viewCache;

    public final ToastHolder toaster = new ToastHolder();
    public String selectedFirstLevelText = "";
    public String selectedSecondLevelText = "";

    public final LocationViewModel getViewModel() {
        return (LocationViewModel) this.viewModel.getValue();
    }

    @Override
    public void onFirstLevelClicked(int index) {
        SecondLevelAdapter secondLevelAdapter = this.secondLevelAdapter;
        if (secondLevelAdapter != null) {
            // The new first-level index is stored on the second-level adapter first, so both lists
            // are refreshed against it.
            secondLevelAdapter.firstLevelPosition = index;
            RecyclerView.g_2 firstLevelAdapter = this.firstLevelAdapter;
            if (firstLevelAdapter != null) {
                firstLevelAdapter.a.b();
                RecyclerView.g_2 secondLevelAdapter2 = this.secondLevelAdapter;
                if (secondLevelAdapter2 != null) {
                    secondLevelAdapter2.a.b();
                    ((RecyclerView) _$_findCachedViewById(R.id.recyclerViewJobLocationMenuSecondLevel)).scrollToPosition(0);
                    getViewModel().refreshSelection();
                    return;
                }
                g_2.D("jobLocationMenuSecondLevelAdapter");
                throw null;
            }
            g_2.D("jobLocationMenuFirstLevelAdapter");
            throw null;
        }
        g_2.D("jobLocationMenuSecondLevelAdapter");
        throw null;
    }

    private final class ViewModelInit extends f_2 implements zb.a_2 {
        ViewModelInit() {
            super(0);
        }

        public Object b() {
            ComponentActivity activity = SearchSelectMenuActivity.this;
            LocationViewModelFactory factory = LocationViewModelFactory.Companion.instance;
            r_2 store = activity.F0();
            String canonicalName = LocationViewModel.class.getCanonicalName();
            if (canonicalName != null) {
                Class viewModelClass = LocationViewModel.class;
                String key = o.f_2.a("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
                m_2 viewModel = (m_2) store.a.get(key);
                if (viewModelClass.isInstance(viewModel)) {
                    if ((Object) factory instanceof q_2) {
                        ((q_2) (Object) factory).a(viewModel);
                    }
                } else {
                    if ((Object) factory instanceof o_2) {
                        viewModel = ((o_2) (Object) factory).b(key, LocationViewModel.class);
                    } else {
                        viewModel = factory.a(LocationViewModel.class);
                    }
                    m_2 previous = (m_2) store.a.put(key, viewModel);
                    if (previous != null) {
                        previous.a();
                    }
                }
                return (LocationViewModel) viewModel;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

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
        Object d = getViewModel().selectedCount.d();
        if (d != null) {
            if (g_2.n(((Number) d).intValue(), 1) >= 0) {
                ToastHolder toastHolder = this.toaster;
                String format = String.format("最多只能選擇%d個地區喔", Arrays.copyOf(new Object[]{1}, 1));
                g_2.k(format, "java.lang.String.format(format, *args)");
                toastHolder.show(this, format);
                z = true;
            } else {
                z = false;
            }
            return z;
        }
        // A null count never returns. throw null raises NullPointerException.
        g_2.C();
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_contact_location);
        x0_2.d(this);
        // Defaults to 0 when the caller passes no "position" extra.
        this.position = getIntent().getIntExtra("position", 0);
        ((ImageButton) _$_findCachedViewById(R.id.backImage)).setOnClickListener(new SearchBackListener(this));
        ((TextView) _$_findCachedViewById(R.id.confirmText)).setOnClickListener(new ConfirmClickListener(this));
        getViewModel().locationList.e(this, new LocationSelectionObserver<>(this));
    }

    @Override
    public void onLocationSelected(ArrayList<ListDataType<Data>> locationSearchList, int index, int position2) {
        g_2.m(locationSearchList, "locationSearchList");
        this.selectedFirstLevelText = locationSearchList.get(index).getText();
        this.selectedSecondLevelText = ((Data) ((ListDataType) locationSearchList.get(index)).getList().get(position2)).getText();
        // Both adapters must exist here. A missing one ends in an exception after the texts are
        // already updated.
        RecyclerView.g_2 firstLevelAdapter = this.firstLevelAdapter;
        if (firstLevelAdapter != null) {
            firstLevelAdapter.a.b();
            RecyclerView.g_2 secondLevelAdapter = this.secondLevelAdapter;
            if (secondLevelAdapter != null) {
                secondLevelAdapter.a.b();
            } else {
                g_2.D("jobLocationMenuSecondLevelAdapter");
                throw null;
            }
        } else {
            g_2.D("jobLocationMenuFirstLevelAdapter");
            throw null;
        }
    }

}
