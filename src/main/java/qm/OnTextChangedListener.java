package qm;

import android.content.Context;
import android.text.Editable;

/** Told after a custom input's text changed, with the view's context. */
public interface OnTextChangedListener {
    void afterTextChanged(Editable text, Context context);
}
