package fr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.permission.DialogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;

import lp.CustomTextIncludeBinding;

import tw.com.ixralor.model.data.responseData.Data;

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
    private final ArrayList<Data> listData = new ArrayList<>();

    public CustomViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shared setup the subclasses run before inflating. The base reads no attributes itself:
     * each subclass reads its own set and fills the fields through the setters.
     */
    protected void initView(Context context, AttributeSet attrs) {
    }

    /** initView under the name the popup field calls. */
    protected void initAttrs(Context context, AttributeSet attrs) {
        initView(context, attrs);
    }

    /** bindInclude under the name the popup field calls. */
    protected void initPicker(CustomTextIncludeBinding include) {
        bindInclude(include);
    }

    /** The options the list popup offers (their texts). */
    public void set_listData(ArrayList<Data> data) {
        listData.clear();
        listData.addAll(data);
    }

    /**
     * Opens the app's pick dialog on the options, titled by the field's title, the shown one
     * checked; OK writes the picked option's text into the field.
     */
    public void showListPopup() {
        String shown = include.tvCustomText.getText().toString();
        List<Pair<String, Boolean>> items = new ArrayList<>();
        for (Data data : listData) {
            items.add(new Pair<>(data.getText(), data.getText().equals(shown)));
        }
        DialogHelper.getPickDialog((Activity) getContext(), title, items, picked -> {
            include.tvCustomText.setText(picked.getFirst());
            return Unit.INSTANCE;
        }).show();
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
