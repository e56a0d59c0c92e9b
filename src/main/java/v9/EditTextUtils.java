package v9;

import android.text.InputFilter;
import android.widget.EditText;

/** Edit-text helpers of the custom input views. */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** Caps the field's input at maxLength characters. */
    public static void setMaxLengthFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    /** Gives the field the question's input type; 0 (none given) keeps the field's own. */
    public static void applyInputType(EditText editText, int inputType) {
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
    }
}
