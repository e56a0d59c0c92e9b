/*
 * Builds typed references to the eighteen views of the MRT menu layout, either by inflating the
 * layout or by binding a view tree the caller already has. bind looks up every id through find,
 * which throws a NullPointerException naming the first absent view, so a returned binding holds no
 * null field. The constructor only stores what bind resolved, and the root is cast to
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/mrt_menu.xml: the MRT station menu (header, search panel, line/station lists, picks, OK). */
public final class MrtMenuBinding {

    /**
     * This field is public and is also returned by getRoot(), so callers can read the root either
     * way.
     */
    public final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageView clearBtn;
    public final ImageView close;
    public final View dv;
    public final ImageView imageDivide;
    public final EditText inputET;
    public final LinearLayout llSearch;
    public final LinearLayout okBtnLayout;
    public final TextView okBtnTxt;
    public final RecyclerView rvMrtList;
    public final RecyclerView rvMrtStation;
    public final RecyclerView rvQueryResult;
    public final RecyclerView rvSearchResultMu;
    public final RecyclerView rvSelectionSummary;
    public final ImageView searchMuBack;
    public final RecyclerView selectedGroup;
    public final TextView selectedTitle;
    public final TextView tvTitle;

    /**
     * Takes views that are already resolved, in the same order as the fields, and checks nothing.
     * It is private and is called only from bind.
     */
    private MrtMenuBinding(ConstraintLayout rootView, ImageView back, ImageView clearBtn, ImageView close, View dv, ImageView imageDivide, EditText inputET, LinearLayout llSearch, LinearLayout okBtnLayout, TextView okBtnTxt, RecyclerView rvMrtList, RecyclerView rvMrtStation, RecyclerView rvQueryResult, RecyclerView rvSearchResultMu, RecyclerView rvSelectionSummary, ImageView searchMuBack, RecyclerView selectedGroup, TextView selectedTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.clearBtn = clearBtn;
        this.close = close;
        this.dv = dv;
        this.imageDivide = imageDivide;
        this.inputET = inputET;
        this.llSearch = llSearch;
        this.okBtnLayout = okBtnLayout;
        this.okBtnTxt = okBtnTxt;
        this.rvMrtList = rvMrtList;
        this.rvMrtStation = rvMrtStation;
        this.rvQueryResult = rvQueryResult;
        this.rvSearchResultMu = rvSearchResultMu;
        this.rvSelectionSummary = rvSelectionSummary;
        this.searchMuBack = searchMuBack;
        this.selectedGroup = selectedGroup;
        this.selectedTitle = selectedTitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so layout_ attributes on the root get no
     * parent LayoutParams. getRoot() must be added to a hierarchy before it shows.
     */
    public static MrtMenuBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.mrt_menu, null, false));
    }

    /**
     * Lookups run in field order, and the first missing view stops the call. For example, a tree
     * without clearBtn passes the lookup for back, then throws a NullPointerException whose
     * message names clearBtn, so no partial binding is returned. The final cast needs rootView to
     * be a ConstraintLayout, or it throws ClassCastException.
     */
    public static MrtMenuBinding bind(View rootView) {
        ImageView back = find(rootView, R.id.back, "back");
        ImageView clearBtn = find(rootView, R.id.clearBtn, "clearBtn");
        ImageView close = find(rootView, R.id.close, "close");
        View dv = find(rootView, R.id.dv, "dv");
        ImageView imageDivide = find(rootView, R.id.imageDivide, "imageDivide");
        EditText inputET = find(rootView, R.id.inputET, "inputET");
        LinearLayout llSearch = find(rootView, R.id.llSearch, "llSearch");
        LinearLayout okBtnLayout = find(rootView, R.id.okBtnLayout, "okBtnLayout");
        TextView okBtnTxt = find(rootView, R.id.okBtnTxt, "okBtnTxt");
        RecyclerView rvMrtList = find(rootView, R.id.rvMrtList, "rvMrtList");
        RecyclerView rvMrtStation = find(rootView, R.id.rvMrtStation, "rvMrtStation");
        RecyclerView rvQueryResult = find(rootView, R.id.rvQueryResult, "rvQueryResult");
        RecyclerView rvSearchResultMu = find(rootView, R.id.rvSearchResultMu, "rvSearchResultMu");
        RecyclerView rvSelectionSummary = find(rootView, R.id.rvSelectionSummary, "rvSelectionSummary");
        ImageView searchMuBack = find(rootView, R.id.searchMuBack, "searchMuBack");
        RecyclerView selectedGroup = find(rootView, R.id.selectedGroup, "selectedGroup");
        TextView selectedTitle = find(rootView, R.id.selectedTitle, "selectedTitle");
        TextView tvTitle = find(rootView, R.id.tvTitle, "tvTitle");
        return new MrtMenuBinding((ConstraintLayout) rootView, back, clearBtn, close, dv, imageDivide, inputET, llSearch, okBtnLayout, okBtnTxt, rvMrtList, rvMrtStation, rvQueryResult, rvSearchResultMu, rvSelectionSummary, searchMuBack, selectedGroup, selectedTitle, tvTitle);
    }

    /**
     * T is erased, so this cast checks nothing. A view of the wrong class passes here and fails
     * with ClassCastException at the caller's typed assignment instead. name is used only in the
     * exception message.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
