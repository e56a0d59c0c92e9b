/*
 * Inflates the year_month_picker_dialog layout and binds its cancel, title and confirm TextViews
 * and its two NumberPicker columns through bind. bind resolves every id with find before
 * constructing, so either all five fields are set non-null or a NullPointerException naming the
 * first missing id is thrown and no binding exists. The constructor only stores what bind passes
 * in.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/year_month_picker_dialog.xml: the year-month dialog (cancel, title, confirm, the year and month columns). */
public final class YearMonthPickerDialogBinding {

    private final LinearLayout rootView;
    public final TextView tvYearMonthPickerCancel;
    public final TextView tvYearMonthPickerTitle;
    public final TextView tvYearMonthPickerConfirm;
    public final NumberPicker npYearMonthPickerYear;
    public final NumberPicker npYearMonthPickerMonth;

    /**
     * Takes views already found and performs no lookups itself; the non-null guarantee comes from
     * bind.
     */
    private YearMonthPickerDialogBinding(LinearLayout rootView, TextView tvYearMonthPickerCancel, TextView tvYearMonthPickerTitle, TextView tvYearMonthPickerConfirm, NumberPicker npYearMonthPickerYear, NumberPicker npYearMonthPickerMonth) {
        this.rootView = rootView;
        this.tvYearMonthPickerCancel = tvYearMonthPickerCancel;
        this.tvYearMonthPickerTitle = tvYearMonthPickerTitle;
        this.tvYearMonthPickerConfirm = tvYearMonthPickerConfirm;
        this.npYearMonthPickerYear = npYearMonthPickerYear;
        this.npYearMonthPickerMonth = npYearMonthPickerMonth;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static YearMonthPickerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads end in bind, so the missing-view check applies to inflated roots and to roots
     * supplied from elsewhere alike.
     */
    public static YearMonthPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.year_month_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static YearMonthPickerDialogBinding bind(View rootView) {
        // Lookups run in field order. With cancel present and title missing, the exception message
        // names tvYearMonthPickerTitle and the pickers are never looked up.
        TextView tvYearMonthPickerCancel = find(rootView, R.id.tvYearMonthPickerCancel, "tvYearMonthPickerCancel");
        TextView tvYearMonthPickerTitle = find(rootView, R.id.tvYearMonthPickerTitle, "tvYearMonthPickerTitle");
        TextView tvYearMonthPickerConfirm = find(rootView, R.id.tvYearMonthPickerConfirm, "tvYearMonthPickerConfirm");
        NumberPicker npYearMonthPickerYear = find(rootView, R.id.npYearMonthPickerYear, "npYearMonthPickerYear");
        NumberPicker npYearMonthPickerMonth = find(rootView, R.id.npYearMonthPickerMonth, "npYearMonthPickerMonth");
        return new YearMonthPickerDialogBinding((LinearLayout) rootView, tvYearMonthPickerCancel, tvYearMonthPickerTitle, tvYearMonthPickerConfirm, npYearMonthPickerYear, npYearMonthPickerMonth);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // Erasure makes this cast a no-op at runtime; the real type check happens when the caller
        // assigns the result. For example, a TextView under npYearMonthPickerYear fails there with
        // ClassCastException.
        return (T) view;
    }
}
