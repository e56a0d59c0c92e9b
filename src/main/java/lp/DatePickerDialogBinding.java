/*
 * Gives typed handles to the date_picker_dialog layout: cancel, title and confirm texts and a
 * DatePicker, under a LinearLayout root. inflate creates the tree, and bind resolves the four
 * views by id, stopping at the first absent one. The binding keeps only these references and sets
 * no listeners or dates itself.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/date_picker_dialog.xml: the date dialog (cancel, title, confirm, the spinner date picker). */
public final class DatePickerDialogBinding {

    private final LinearLayout rootView;
    public final TextView tvDatePickerCancel;
    public final TextView tvDatePickerTitle;
    public final TextView tvDatePickerConfirm;
    /**
     * Declared as the framework DatePicker, so the view with this id must be one, or bind throws
     * ClassCastException.
     */
    public final DatePicker dpDatePickerMain;

    private DatePickerDialogBinding(LinearLayout rootView, TextView tvDatePickerCancel, TextView tvDatePickerTitle, TextView tvDatePickerConfirm, DatePicker dpDatePickerMain) {
        this.rootView = rootView;
        this.tvDatePickerCancel = tvDatePickerCancel;
        this.tvDatePickerTitle = tvDatePickerTitle;
        this.tvDatePickerConfirm = tvDatePickerConfirm;
        this.dpDatePickerMain = dpDatePickerMain;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DatePickerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a null parent and attachToParent false, as in inflate(inflater), the root's layout_
     * attributes are not applied. A non-null parent supplies layout params for them.
     */
    public static DatePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Four lookups in field order, then the LinearLayout cast of rootView. None of the views can
     * be null in the result.
     */
    public static DatePickerDialogBinding bind(View rootView) {
        TextView tvDatePickerCancel = find(rootView, R.id.tvDatePickerCancel, "tvDatePickerCancel");
        TextView tvDatePickerTitle = find(rootView, R.id.tvDatePickerTitle, "tvDatePickerTitle");
        TextView tvDatePickerConfirm = find(rootView, R.id.tvDatePickerConfirm, "tvDatePickerConfirm");
        DatePicker dpDatePickerMain = find(rootView, R.id.dpDatePickerMain, "dpDatePickerMain");
        return new DatePickerDialogBinding((LinearLayout) rootView, tvDatePickerCancel, tvDatePickerTitle, tvDatePickerConfirm, dpDatePickerMain);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
