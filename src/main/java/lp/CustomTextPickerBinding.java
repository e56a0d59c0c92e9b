/*
 * Binds custom_text_picker: its FrameLayout root and the shared text-field include, exposed
 * through a nested CustomTextIncludeBinding rather than flat fields.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tw.com.ixralor.R;

/** Binding of layout/custom_text_picker.xml: its root and the shared text-field include (the date-time field). */
public final class CustomTextPickerBinding {

    private final FrameLayout rootView;
    /**
     * The picker's views are reached through this field. For example,
     * includeCustomTextPicker.editText is the same view as its tvCustomText.
     */
    public final CustomTextIncludeBinding includeCustomTextPicker;

    private CustomTextPickerBinding(FrameLayout rootView, CustomTextIncludeBinding includeCustomTextPicker) {
        this.rootView = rootView;
        this.includeCustomTextPicker = includeCustomTextPicker;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches. Attaching, when requested, happens through addView, which needs
     * a non-null parent.
     */
    public static CustomTextPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_text_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any absent id, the include's or one inside it, aborts with NullPointerException naming that
     * id.
     */
    public static CustomTextPickerBinding bind(View rootView) {
        View include = rootView.findViewById(R.id.includeCustomTextPicker);
        if (include == null) {
            throw new NullPointerException("Missing required view with ID: includeCustomTextPicker");
        }
        return new CustomTextPickerBinding((FrameLayout) rootView, CustomTextIncludeBinding.bind(include));
    }
}
