package fr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import lp.CustomTextIncludeBinding;

/**
 * Base of the text-field custom views (CustomTextCardView …): the field name, title, hint and
 * required flag their attributes give, shown on the shared include (title row, required mark,
 * text and icon, line) by bindInclude.
 */
public class CustomViewBase extends ConstraintLayout {
    private String fieldName = "";
    private String title = "";
    private String hint = "";
    private boolean hasRequired;

    public CustomViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shared setup the subclasses run before inflating. The base reads no attributes itself:
     * each subclass reads its own set and fills the fields through the setters.
     */
    protected void initView(Context context, AttributeSet attrs) {
    }

    /** Shows the title, the required mark (only when required) and the hint on the include. */
    protected void bindInclude(CustomTextIncludeBinding include) {
        include.tvTitle.setText(title);
        include.tvRequired.setVisibility(hasRequired ? View.VISIBLE : View.GONE);
        include.tvCustomText.setHint(hint);
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean getHasRequired() {
        return hasRequired;
    }

    public void setHasRequired(boolean hasRequired) {
        this.hasRequired = hasRequired;
    }
}
