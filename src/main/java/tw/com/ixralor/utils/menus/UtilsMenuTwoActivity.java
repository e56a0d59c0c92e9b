/*
 * Runs a two-level selection screen: a main list of categories and a sub list of the options in
 * the current category, read from CheckAppMenu JSON kept in local preferences. onCreate copies the
 * intent extras into fields and rebuilds the preselected value-to-label map from either a
 * comma-separated value string or a plain value list. It then resolves the menu type from an
 * ordinal extra, wires the click listeners and both adapters, and loads the category list for that
 * type. The same selectedItems map goes to both adapters, and maxSelection drives the counter on
 * the OK button.
 */
package tw.com.ixralor.utils.menus;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;

import injection.ActivityInjector;

import kotlin.text.StringsKt;

import toast.ToastHolder;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import i6.ActivityNavigator;

import pe.BackClick;
import pe.CancelClick;
import pe.ErrorObserver;
import pe.MainItemListener;
import pe.OkClick;
import pe.SubItemListener;
import pe.ValueObserver;

import qe.MainAdapter;
import qe.SubAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;
import tw.com.ixralor.utils.customView.CustomHeader;
import menu.MenuType;

import uj.MenuViewModel;

import util.StringBuilderFactory;

import ve.LocalPref;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class UtilsMenuTwoActivity extends AppCompatActivity {
    /**
     * Holds the property reference for localList, built once in the static block and passed to
     * localMenuPref.getValue in onCreate.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * View cache used by findCachedView, created on the first lookup.
     */
    public HashMap _$_findViewCache;
    public Dialog loadingDialog;
    /**
     * Text of the category selected when the menu loads; onCreate sets it to the first category's
     * text.
     */
    public String selectedText = "";
    /**
     * When false, the sub list loses its leading all-option entry and the sub adapter gets the
     * same flag. When extras exist, onCreate overwrites it from hasAll, which reads as false if
     * absent.
     */
    public boolean hasAll = true;
    public String fieldName = "";
    /**
     * Upper bound in the OK button counter; values of 1 or less, or exactly 999, leave the button
     * text unchanged.
     */
    public int maxSelection = 10;
    public String resumeId = "";
    public String title = "";
    public String textValue = "";
    public ArrayList<String> valueItems = new ArrayList<>();
    /**
     * Selected values as keys with their display labels, or with empty labels when built from
     * valueList; this one map object is handed to both adapters.
     */
    public HashMap<String, String> selectedItems = new HashMap<>();
    public String valueString = "";
    /**
     * Replaced in onCreate by the type from the intent, with LOCATION used when none is given.
     */
    public MenuType menuType = MenuType.LOCATION;

    /**
     * Its stored string is parsed as CheckAppMenu JSON in onCreate.
     */
    public final LocalPref localMenuPref = new LocalPref<>("JsonLocalDataSource", "JsonMenu", "");
    /**
     * Each adapter is built on the first getter call, and the same instance is returned
     * afterwards, so the adapter set on each RecyclerView is the one later filled and refreshed.
     */
    public final Lazy mainAdapterLazy = LazyKt.lazy(MainAdapterProvider.INSTANCE);
    public final Lazy subAdapterLazy = LazyKt.lazy(SubAdapterProvider.INSTANCE);
    public final Lazy viewModelLazy;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl localListReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UtilsMenuTwoActivity.class), "localList", "getLocalList()Ljava/lang/String;");
        properties[0] = localListReference;
        delegatedProperties = properties;
    }

    public UtilsMenuTwoActivity() {
        // Looks up the MenuViewModel in the activity's store, creating it when missing.
        final class ViewModelProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ViewModelProvider(UtilsMenuTwoActivity.this, ViewModelFactory.Holder.instance).get(MenuViewModel.class);
            }

            public ViewModelProducer() {
                super(0);
            }
        }
        // Deferring the ViewModelProvider lookup to first access keeps it out of the constructor;
        // onCreate reaches it only after super.onCreate has run.
        this.viewModelLazy = LazyKt.lazy(new ViewModelProducer());
    }

    public final MainAdapter getMainAdapter() {
        return (MainAdapter) this.mainAdapterLazy.getValue();
    }

    public final SubAdapter getSubAdapter() {
        return (SubAdapter) this.subAdapterLazy.getValue();
    }

    public final void updateOkButtonText() {
        // Example: 3 selected items with maxSelection 5 give the OK string, a space and 3/5.
        if (this.maxSelection > 1 && 999 != this.maxSelection) {
            Button button = (Button) findCachedView(R.id.buttonUtilsMenuTwoButtonOk);
            Intrinsics.checkNotNullExpressionValue(button, "buttonUtilsMenuTwoButtonOk");
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.utilsMenuOk));
            sb.append(' ');
            sb.append(this.selectedItems.size());
            sb.append('/');
            sb.append(this.maxSelection);
            button.setText(sb.toString());
        }
    }

    /**
     * Removes the first entry in place when its text equals 全區 or contains 全部, and returns the
     * same list, so the category's list inside the parsed menu loses that entry as well. Expects
     * at least one entry, since get(0) throws on an empty list.
     */
    public final ArrayList<Data> removeAllOption(ArrayList<Data> arrayList) {
        if (Intrinsics.areEqual(arrayList.get(0).getText(), "全區") || StringsKt.contains(arrayList.get(0).getText(), "全部", false)) {
            arrayList.remove(0);
        }
        return arrayList;
    }

    @Override
    public void onDestroy() {
        // Clears the shared toast only when its view belongs to this activity, so the static
        // holder stops referencing a destroyed activity while toasts from other screens are kept.
        if (ToastHolder.toast != null && ToastHolder.toast.getView() != null && ToastHolder.toast.getView().getContext() == this) ToastHolder.toast = null;
        super.onDestroy();
    }

    public final void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(message, "message");
        // Cancelling the previous toast before storing the new one keeps at most one toast from
        // this method on screen.
        Toast toast = ToastHolder.toast;
        if (toast != null) {
            toast.cancel();
        }
        Toast newToast = new Toast(this);
        ToastHolder.toast = newToast;
        View inflate = getLayoutInflater().inflate(R.layout.custom_blue_toast, (ViewGroup) findViewById(R.id.customBlueToastContainer));
        Intrinsics.checkNotNullExpressionValue(inflate, "layout");
        ToastUtil.setUp((TextView) inflate.findViewById(R.id.textView), "layout.textView", message, newToast, inflate, Toast.LENGTH_SHORT);
        newToast.setGravity(Gravity.CENTER, 0, 0);
        newToast.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the transition just requested uses these animations: this screen
        // leaves with bottom_out while the one beneath uses no_change.
        overridePendingTransition(R.anim.no_change, R.anim.bottom_out);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_utils_menu_two);
        ActivityInjector.inject(this);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // With no extras every field keeps its initializer, for example maxSelection 10 and hasAll
        // true.
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            String string = extras.getString("title");
            String emptyText = "";
            if (string == null) {
                string = emptyText;
            }
            this.title = string;
            String text = extras.getString("text");
            if (text == null) {
                text = emptyText;
            }
            this.textValue = text;
            String value = extras.getString("value");
            if (value == null) {
                value = emptyText;
            }
            this.valueString = value;
            String field = extras.getString("fieldName");
            if (field == null) {
                field = emptyText;
            }
            this.fieldName = field;
            Log.d("devTestUMT", StringBuilderFactory.create("_fieldName:").append(this.fieldName).toString());
            String resume = extras.getString("resumeId");
            // emptyText becomes the resumeId result here, so after this point it may no longer
            // hold the empty string and must not serve as a fallback again.
            if (resume != null) {
                emptyText = resume;
            }
            this.resumeId = emptyText;
            // Missing keys read as false and 0, replacing the field defaults true and 10.
            this.hasAll = extras.getBoolean("hasAll");
            this.maxSelection = extras.getInt("maxSel");
            ArrayList<String> stringArrayList = extras.getStringArrayList("valueList");
            if (stringArrayList != null) {
                this.valueItems = stringArrayList;
            }
            // valueList is used only when the value string is empty; each of its entries becomes a
            // key with an empty label.
            if (Intrinsics.areEqual(this.valueString, "")) {
                if (Intrinsics.areEqual(this.valueString, "") && this.valueItems.size() > 0) {
                    Iterator<String> it = this.valueItems.iterator();
                    while (it.hasNext()) {
                        String item = it.next();
                        HashMap<String, String> hashMap = this.selectedItems;
                        Intrinsics.checkNotNullExpressionValue(item, "data");
                        hashMap.put(item, "");
                    }
                }
            } else {
                String valueText = this.valueString;
                String labelText = this.textValue;
                // Values are split on commas and labels on the ideographic comma 、, and pairs
                // match by position: value A1,B2 with text North、South gives A1 to North and B2 to
                // South.
                List<String> values = StringsKt.split(valueText, new String[]{","}, false, 0);
                List<String> labels = StringsKt.split(labelText, new String[]{"\u3001"}, false, 0);
                int size = values.size();
                for (int i = 0; i < size; i++) {
                    try {
                        // Empty tokens, such as the one after a trailing comma, are skipped. A
                        // value with no label at its index throws IndexOutOfBoundsException, which
                        // is caught and printed, so only that pair is lost.
                        if (values.get(i).length() > 0) {
                            this.selectedItems.put(values.get(i), labels.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The counter is refreshed only on this branch, after the map is filled.
                updateOkButtonText();
            }
            // Page mode hides the built-in header row and its spacer and shows the CustomHeader
            // instead.
            if (extras.getBoolean("isPageType")) {
                ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.clUtilsMenuTwoHeader);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "clUtilsMenuTwoHeader");
                constraintLayout.setVisibility(View.GONE);
                TextView textView = (TextView) findCachedView(R.id.tvUtilsMenuTwoSpace);
                Intrinsics.checkNotNullExpressionValue(textView, "tvUtilsMenuTwoSpace");
                textView.setVisibility(View.GONE);
                CustomHeader customHeader = (CustomHeader) findCachedView(R.id.chMenuTwoHeader);
                Intrinsics.checkNotNullExpressionValue(customHeader, "chMenuTwoHeader");
                customHeader.setVisibility(View.VISIBLE);
            }
        }
        Intent typeIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(typeIntent, "intent");
        // The type arrives as an enum ordinal under the MenuType class name, with -1 meaning
        // absent; for example 2 selects the third constant. An ordinal outside the enum throws
        // ArrayIndexOutOfBoundsException.
        Integer typeIndex = Integer.valueOf(typeIntent.getIntExtra(MenuType.class.getName(), -1));
        if (typeIndex.intValue() == -1) {
            typeIndex = null;
        }
        MenuType selectedType = null;
        if (typeIndex != null) {
            MenuType[] enumConstants = MenuType.class.getEnumConstants();
            if (enumConstants != null) {
                selectedType = enumConstants[typeIndex.intValue()];
            }
        }
        if (selectedType == null) {
            selectedType = MenuType.LOCATION;
        }
        this.menuType = selectedType;
        ((CustomHeader) findCachedView(R.id.chMenuTwoHeader)).setHeaderInterface(new BackClick(this));
        ((ImageView) findCachedView(R.id.clUtilsMenuTwoHeaderIcon)).setOnClickListener(new CancelClick(this));
        ((Button) findCachedView(R.id.buttonUtilsMenuTwoButtonOk)).setOnClickListener(new OkClick(this));
        ((Button) findCachedView(R.id.buttonUtilsMenuTwoButtonCancel)).setOnClickListener(new CancelClick(this));
        this.loadingDialog = ActivityNavigator.createLoadingDialog(this);
        TextView headerTitle = (TextView) findCachedView(R.id.clUtilsMenuTwoHeaderTitle);
        Intrinsics.checkNotNullExpressionValue(headerTitle, "clUtilsMenuTwoHeaderTitle");
        // Both title views get the text because either header may be the visible one.
        headerTitle.setText(this.title);
        ((CustomHeader) findCachedView(R.id.chMenuTwoHeader)).setTitle(this.title);
        RecyclerView mainRecyclerView = (RecyclerView) findCachedView(R.id.rvUtilsMenuTwoMain);
        Intrinsics.checkNotNullExpressionValue(mainRecyclerView, "rvUtilsMenuTwoMain");
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView mainList = (RecyclerView) findCachedView(R.id.rvUtilsMenuTwoMain);
        Intrinsics.checkNotNullExpressionValue(mainList, "rvUtilsMenuTwoMain");
        mainList.setAdapter(getMainAdapter());
        getMainAdapter().setSelectedItems(this.selectedItems);
        getMainAdapter().itemClick = new MainItemListener(this);
        RecyclerView subRecyclerView = (RecyclerView) findCachedView(R.id.rvUtilsMenuTwoSub);
        Intrinsics.checkNotNullExpressionValue(subRecyclerView, "rvUtilsMenuTwoSub");
        subRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView subList = (RecyclerView) findCachedView(R.id.rvUtilsMenuTwoSub);
        Intrinsics.checkNotNullExpressionValue(subList, "rvUtilsMenuTwoSub");
        subList.setAdapter(getSubAdapter());
        // hasAll reaches the sub adapter before any sub data is loaded below.
        getSubAdapter().hasAll = this.hasAll;
        getSubAdapter().setSelectedItems(this.selectedItems);
        getSubAdapter().itemClick = new SubItemListener(this);
        // The cases below dereference the parsed object and index its first category, so the
        // stored string must hold a CheckAppMenu with a non-empty list for the chosen type.
        CheckAppMenu checkAppMenu = new Gson().fromJson((String) this.localMenuPref.getValue(delegatedProperties[0]), CheckAppMenu.class);
        boolean menuLoaded = true;
        // Menu types without a case load nothing.
        switch (this.menuType) {
            case LOCATION:
                // Each case follows the same steps: all categories go to the main list and the
                // first becomes the selected category. Its options then fill the sub list, with
                // the all-option stripped when hasAll is false.
                ArrayList<ListDataType<Data>> locations = checkAppMenu.getLocations();
                getMainAdapter().setData(locations);
                getMainAdapter().setSelectedValue(locations.get(0).getValue());
                this.selectedText = locations.get(0).getText();
                getMainAdapter().setSelectedItems(this.selectedItems);
                if (!this.hasAll) {
                    // removeAllOption edits this category's list in place before it is handed to
                    // the sub adapter.
                    getSubAdapter().setData(removeAllOption(locations.get(0).getList()));
                } else {
                    getSubAdapter().setData(locations.get(0).getList());
                }
                break;
            case JOB_TYPE:
                ArrayList<ListDataType<Data>> jobType = checkAppMenu.getJobType();
                getMainAdapter().setData(jobType);
                getMainAdapter().setSelectedValue(jobType.get(0).getValue());
                this.selectedText = jobType.get(0).getText();
                getMainAdapter().setSelectedItems(this.selectedItems);
                if (!this.hasAll) {
                    getSubAdapter().setData(removeAllOption(jobType.get(0).getList()));
                } else {
                    getSubAdapter().setData(jobType.get(0).getList());
                }
                break;
            case INDUSTRY:
                ArrayList<ListDataType<Data>> industry = checkAppMenu.getIndustry();
                getMainAdapter().setData(industry);
                getMainAdapter().setSelectedValue(industry.get(0).getValue());
                this.selectedText = industry.get(0).getText();
                getMainAdapter().setSelectedItems(this.selectedItems);
                if (!this.hasAll) {
                    getSubAdapter().setData(removeAllOption(industry.get(0).getList()));
                } else {
                    getSubAdapter().setData(industry.get(0).getList());
                }
                break;
            case SUBJECT:
                ArrayList<ListDataType<Data>> subject = checkAppMenu.getSubject();
                getMainAdapter().setData(subject);
                getMainAdapter().setSelectedValue(subject.get(0).getValue());
                this.selectedText = subject.get(0).getText();
                getMainAdapter().setSelectedItems(this.selectedItems);
                if (!this.hasAll) {
                    getSubAdapter().setData(removeAllOption(subject.get(0).getList()));
                } else {
                    getSubAdapter().setData(subject.get(0).getList());
                }
                break;
            case EXPERTISE:
                ArrayList<ListDataType<Data>> expertise = checkAppMenu.getExpertise();
                getMainAdapter().setData(expertise);
                getMainAdapter().setSelectedValue(expertise.get(0).getValue());
                this.selectedText = expertise.get(0).getText();
                getMainAdapter().setSelectedItems(this.selectedItems);
                if (!this.hasAll) {
                    getSubAdapter().setData(removeAllOption(expertise.get(0).getList()));
                } else {
                    getSubAdapter().setData(expertise.get(0).getList());
                }
                break;
            default:
                // Other menu types leave both lists untouched.
                menuLoaded = false;
                break;
        }
        if (menuLoaded) {
            // The sub adapter receives the map again after its data is set, then both lists
            // redraw; this is skipped when no menu was loaded.
            getSubAdapter().setSelectedItems(this.selectedItems);
            getMainAdapter().notifyDataSetChanged();
            getSubAdapter().notifyDataSetChanged();
        }
        // This first access runs the lazy ViewModelProvider lookup; both observers are registered
        // with this activity after the adapters are wired.
        MenuViewModel viewModel = (MenuViewModel) this.viewModelLazy.getValue();
        viewModel.menuData.observe(this, new ValueObserver<>(this));
        viewModel.errorData.observe(this, new ErrorObserver<>(this));
    }

    /**
     * Returns the cached view for the id, otherwise calls findViewById and stores the result. A
     * null result is stored too, but get then returns null, so the next call searches again.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        this._$_findViewCache.put(i, foundView);
        return foundView;
    }
}
