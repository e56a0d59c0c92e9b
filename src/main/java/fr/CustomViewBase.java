package fr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.permission.DialogHelper;

import callback.IntentLauncher;

import hr.CustomViewsRequired;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lp.CustomTextIncludeBinding;

import menu.MenuType;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity;
import tw.com.ixralor.view.resumeBear.resumeProfileInfo.personalityTags.PersonalityTagsActivity;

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
    private String value = "";
    private String text = "";
    private boolean hasAll;
    private int maxSel;
    private String subTitle = "";
    private boolean hideLineAndErrorMessageButNotTitle;
    private boolean forciblyShowTitle;
    private MenuType menuTypeEnum = MenuType.LOCATION;
    private CustomViewsRequired requiredCallback;
    private IntentLauncher intentLauncher;
    private Function1<? super String, Unit> valueListener;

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

    /** bindInclude under the name the picker and page fields call. */
    protected void bindIncludeView(CustomTextIncludeBinding include) {
        bindInclude(include);
    }

    /** The options the list popup offers (their texts). */
    public void set_listData(ArrayList<Data> data) {
        listData.clear();
        listData.addAll(data);
    }

    /**
     * Opens the app's pick dialog on the options, titled by the field's title, the shown one
     * checked; OK writes the picked option's text into the field and tells the host its value.
     */
    public void showListPopup() {
        String shown = include.tvCustomText.getText().toString();
        List<Pair<String, Boolean>> items = new ArrayList<>();
        for (Data data : listData) {
            items.add(new Pair<>(data.getText(), data.getText().equals(shown)));
        }
        DialogHelper.getPickDialog((Activity) getContext(), title, items, picked -> {
            include.tvCustomText.setText(picked.getFirst());
            for (Data data : listData) {
                if (valueListener != null && data.getText().equals(picked.getFirst())) valueListener.invoke(data.getValue());
            }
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
        include.tvTitle.setVisibility(hideTitle && !forciblyShowTitle ? View.GONE : View.VISIBLE);
        include.tvRequired.setVisibility(hasRequired ? View.VISIBLE : View.GONE);
        include.tvCustomText.setHint(hint);
        include.tvCustomText.setText(text);
        if (hideLineAndErrorMessageButNotTitle) {
            include.viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * The field's value (the code it stands for). Setting it tells the required listener, which
     * then re-checks its form.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        if (requiredCallback != null) {
            requiredCallback.getCheckRequired();
        }
    }

    /** The picker fields' form: the picked value is also what the field shows. */
    public String get_value() {
        return getValue();
    }

    public void set_value(String value) {
        setText(value);
        setValue(value);
    }

    /** The text the field shows (the value's label). */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        if (include != null) {
            include.tvCustomText.setText(text);
        }
    }

    public void setInterfaceForRequired(CustomViewsRequired requiredCallback) {
        this.requiredCallback = requiredCallback;
    }

    /** Marks the field's line red while an error is shown. */
    public void setErrorState(boolean error) {
        if (include != null) {
            include.viewLine.setBackgroundResource(error ? R.color.pink_red_700 : R.color.dark_blue_30);
        }
    }

    /** Marks the field as needing a look (its line red), without an error message. */
    public void setWarningVisibility(boolean visible) {
        setErrorState(visible);
    }

    /** Shows an error on the field (its line red, the message on the text); an empty message clears it. */
    public void setErrorMessage(String message) {
        setErrorState(!message.isEmpty());
        if (include != null) {
            include.tvCustomText.setError(message.isEmpty() ? null : message);
        }
    }

    /** The host that starts the menu screen (so the pick comes back to it). */
    public void setInterfaceValueGet(IntentLauncher intentLauncher) {
        this.intentLauncher = intentLauncher;
    }

    /** The host told the value picked in the list popup (the resume profile's location and link type). */
    public void setInterfaceValueGet(Function1<? super String, Unit> valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * Opens the menu screen of the field's menu type (the personality tags field: the tags page) on
     * the shown picks (value codes joined by ",", texts by "、"), with its title, field name, "all"
     * option and the most picks allowed.
     */
    public void showDialogSelection() {
        Intent intent = new Intent(getContext(), "personality_tags".equals(fieldName) ? PersonalityTagsActivity.class : UtilsMenuTwoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("value", value);
        intent.putExtra("fieldName", fieldName);
        intent.putExtra("hasAll", hasAll);
        intent.putExtra("maxSel", maxSel);
        intent.putExtra(MenuType.class.getName(), menuTypeEnum.ordinal());
        launchPage(intent);
    }

    /**
     * Takes the pick that the menu opened from this field hands back (RESULT_OK with this field's
     * name): shows its text and keeps its value, which re-checks the form.
     */
    public void takePick(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null && fieldName.equals(data.getStringExtra("fieldName"))) {
            setText(data.getStringExtra("text"));
            setValue(data.getStringExtra("value"));
        }
    }

    /**
     * Starts a screen for this field: through the host's launcher when one is set, else from its activity, whose
     * result this field takes itself and tells the host's value listener.
     */
    public void launchPage(Intent intent) {
        if (intentLauncher != null) {
            intentLauncher.launchIntent(intent, fieldName);
        } else if (getContext() instanceof ComponentActivity) {
            List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
            launcher.add(((ComponentActivity) getContext()).getActivityResultRegistry().register("pick:" + fieldName,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.get(0).unregister();
                        takePick(result);
                        if (valueListener != null && result.getResultCode() == Activity.RESULT_OK) valueListener.invoke(getValue());
                    }));
            launcher.get(0).launch(intent);
        }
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
        new DatePickerDialog(getContext(), (picker, year, month, day) -> set_value(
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

    public boolean getHasAll() {
        return hasAll;
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    public int getMaxSel() {
        return maxSel;
    }

    public void setMaxSel(int maxSel) {
        this.maxSel = maxSel;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean getHideLineAndErrorMessageButNotTitle() {
        return hideLineAndErrorMessageButNotTitle;
    }

    public void setHideLineAndErrorMessageButNotTitle(boolean hide) {
        this.hideLineAndErrorMessageButNotTitle = hide;
    }

    public boolean getForciblyShowTitle() {
        return forciblyShowTitle;
    }

    public void setForciblyShowTitle(boolean forciblyShowTitle) {
        this.forciblyShowTitle = forciblyShowTitle;
    }

    public MenuType getMenuTypeEnum() {
        return menuTypeEnum;
    }

    public void setMenuTypeEnum(MenuType menuTypeEnum) {
        this.menuTypeEnum = menuTypeEnum;
    }
}
