package fr;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Calendar;
import java.util.Locale;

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
    private String menuType = "";
    private boolean hideTitle;
    private boolean hideLineAndErrorMessageWhenCustomViewMixUsed;
    private CustomTextIncludeBinding include;

    public CustomViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shared setup the subclasses run before inflating. The base reads no attributes itself:
     * each subclass reads its own set and fills the fields through the setters.
     */
    protected void initView(Context context, AttributeSet attrs) {
    }

    /**
     * Shows the title (unless hideTitle), the required mark (only when required) and the hint on
     * the include, which the date picker then writes into.
     */
    protected void bindInclude(CustomTextIncludeBinding include) {
        this.include = include;
        include.tvTitle.setText(title);
        include.tvTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        include.tvRequired.setVisibility(hasRequired ? View.VISIBLE : View.GONE);
        include.tvCustomText.setHint(hint);
    }

    /**
     * Opens a date picker on the field's date ("yyyy-MM-dd"; today when empty or unreadable) and
     * writes the picked date back in the same form.
     */
    protected void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        String[] parts = include.tvCustomText.getText().toString().split("-");
        if (parts.length == 3) {
            try {
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                calendar = Calendar.getInstance();
            }
        }
        new DatePickerDialog(getContext(), (picker, year, month, day) -> include.tvCustomText.setText(
                String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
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

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public boolean getHideTitle() {
        return hideTitle;
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    public boolean getHideLineAndErrorMessageWhenCustomViewMixUsed() {
        return hideLineAndErrorMessageWhenCustomViewMixUsed;
    }

    public void setHideLineAndErrorMessageWhenCustomViewMixUsed(boolean hide) {
        this.hideLineAndErrorMessageWhenCustomViewMixUsed = hide;
    }
}
