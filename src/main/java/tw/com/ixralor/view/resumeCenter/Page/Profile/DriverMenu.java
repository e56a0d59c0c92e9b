/*
 * Shows a two-pane picker: a title list and a content list, both filled from the JSON array in the
 * "menuList" extra, while the current selection is rebuilt from the "selectValue" extra into
 * menuItems, one MenuItem per group. onCreate does all the setup in order: layout managers, button
 * listeners, reading extras, rebuilding the selection, labelling the clear button, parsing the
 * JSON and finally attaching the adapters. Both adapters are created lazily on first access and
 * get the same menuItems list, which onCreate fills before it first asks for either one. The
 * clear, save and back buttons hand off to listener objects that are given this activity.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import menuadapter.ContentAdapter;
import menuadapter.TitleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import profile.BackClickListener;
import profile.ClearSelectionListener;
import profile.ContentClickCallback;
import profile.MenuItem;
import profile.SaveSelectionListener;
import profile.TitleClickCallback;

import kotlin.text.StringsKt;

import tw.com.ixralor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DriverMenu extends BaseActivity {
    public static final int STABLE;
    public HashMap viewCache;
    /**
     * Substituted for "m" in the clear-button label and passed to ContentAdapter as its last
     * constructor argument; it starts at 6.
     */
    public int count = 6;
    public String title = "";
    /**
     * titleItems gets one entry per key of JSON element 0, and contentItems gets one group per key
     * of element 1, whose children are that key's nested entries.
     */
    public ArrayList<MenuItem> titleItems = new ArrayList<>();
    public ArrayList<MenuItem> contentItems = new ArrayList<>();
    /**
     * Selection state: one MenuItem per "|"-separated group, with that group's values in
     * selectedValues; both adapters are built with this same list object.
     */
    public ArrayList<MenuItem> menuItems;
    public String menuListJson;
    public String selectText;
    public String selectValue;
    public String fieldName;
    public final Lazy titleAdapterDelegate;
    public final Lazy contentAdapterDelegate;
    public String tempText;
    public String tempText2;

    static {
        STABLE = 0;
    }

    /**
     * Sums the selectedValues sizes over all groups; for selectValue "a,b|c" it returns 2 + 1 = 3,
     * and an empty menuItems gives 0.
     */
    public final int countSelectedItems() {
        int total = 0;
        for (MenuItem item : menuItems) {
            total += item.selectedValues.size();
        }
        return total;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_search_industry);

            RecyclerView titleList = (RecyclerView) findCachedViewById(R.id.titleList);
            titleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            RecyclerView listContent = (RecyclerView) findCachedViewById(R.id.ListContent);
            listContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            ((TextView) findCachedViewById(R.id.clearDataRecy)).setOnClickListener(new ClearSelectionListener(this));
            ((TextView) findCachedViewById(R.id.saveSearchData)).setOnClickListener(new SaveSelectionListener(this));
            ((ImageButton) findCachedViewById(R.id.SearchDataBack)).setOnClickListener(new BackClickListener(this));

            // With no launching intent, only the header text is set, to the empty default title,
            // and no lists or adapters are set up.
            Intent extras = getIntent();
            if (extras != null) {
                String titleExtra = extras.getStringExtra("title");
                // Every missing string extra becomes "", so the equals checks below never see
                // null.
                title = titleExtra == null ? "" : titleExtra;
                extras.getStringExtra("driverLicenseValueStr");
                extras.getStringExtra("driverLicenseTitleStr");
                extras.getStringExtra("ownVehiclesValueStr");
                extras.getStringExtra("ownVehiclesTitleStr");
                String selectStrExtra = extras.getStringExtra("selectStr");
                selectText = selectStrExtra == null ? "" : selectStrExtra;
                String selectValueExtra = extras.getStringExtra("selectValue");
                selectValue = selectValueExtra == null ? "" : selectValueExtra;
                String fieldNameExtra = extras.getStringExtra("fieldName");
                fieldName = fieldNameExtra == null ? "" : fieldNameExtra;
                String menuListExtra = extras.getStringExtra("menuList");
                menuListJson = menuListExtra == null ? "" : menuListExtra;

                // When a selection text was passed, selectValue is split into groups; "a,,b|c"
                // yields two items, [a, b] and [c], because empty pieces are skipped.
                if (!selectText.equals("")) {
                    // groups are separated by "|", values inside a group by ","
                    for (String group : (List<String>) StringsKt.split(selectValue, new String[]{"|"}, false, 0)) {
                        // A group with no non-empty values still adds a MenuItem, so menuItems
                        // keeps one entry per "|"-separated group in order.
                        MenuItem item = new MenuItem();
                        for (String value : (List<String>) StringsKt.split(group, new String[]{","}, false, 0)) {
                            if (!value.equals("")) {
                                item.selectedValues.add(value);
                            }
                        }
                        menuItems.add(item);
                    }
                } else {
                    // Without a prior selection, three empty groups are created.
                    menuItems.add(new MenuItem());
                    menuItems.add(new MenuItem());
                    menuItems.add(new MenuItem());
                }

                // The label resource has every "x" replaced by the selected-value count and then
                // every "m" by count; with 3 selected values they become "3" and "6".
                TextView clearDataRecy = (TextView) findCachedViewById(R.id.clearDataRecy);
                if (!selectText.equals("")) {
                    clearDataRecy.setText(StringsKt.replace(
                            StringsKt.replace(getString(R.string.clear_menu_select), "x", String.valueOf(countSelectedItems()), false),
                            "m", String.valueOf(count), false));
                } else {
                    clearDataRecy.setText(StringsKt.replace(
                            StringsKt.replace(getString(R.string.clear_menu_select), "x", "0", false),
                            "m", String.valueOf(count), false));
                }

                // An empty or malformed menuList makes this constructor throw JSONException, which
                // leaves onCreate through rethrow.
                JSONArray list2 = new JSONArray(menuListJson);

                MenuItem titleItem = new MenuItem();

                // element 0 holds the titles, element 1 holds the content grouped by title key
                int length = list2.length();
                // Only elements 0 and 1 are used; any further elements are iterated but add
                // nothing.
                for (int i = 0; i < length; i++) {
                    JSONObject listData = list2.optJSONObject(i);
                    Iterator<String> keys = listData.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (i == 0) {
                            JSONObject json = listData.optJSONObject(key);
                            if (json != null) {
                                // Each title keeps its key as the item key and its "title" string;
                                // optString yields "" when "title" is absent.
                                titleItem = new MenuItem(key, json.optString("title"), new ArrayList<>(), new ArrayList<>());
                            }
                            titleItems.add(titleItem);
                        } else if (i == 1) {
                            JSONObject json = listData.optJSONObject(key);
                            if (json != null) {
                                // One child is built per nested object, and non-object values are
                                // skipped; the group carries the title key and an empty title.
                                ArrayList items = new ArrayList<>();
                                Iterator<String> itemKeys = json.keys();
                                while (itemKeys.hasNext()) {
                                    String itemKey = itemKeys.next();
                                    JSONObject temp = json.optJSONObject(itemKey);
                                    if (temp != null) {
                                        MenuItem contentItem = new MenuItem(itemKey, temp.optString("title"), new ArrayList<>(), new ArrayList<>());
                                        items.add(contentItem);
                                    }
                                }
                                contentItems.add(new MenuItem(key, "", items, new ArrayList<>()));
                            }
                        }
                    }
                }

                // This is the first access to either adapter, so the lazy factories run here with
                // menuItems already filled.
                TitleAdapter titleAdapter = getTitleAdapter();
                titleAdapter.titles = titleItems;
                getTitleAdapter().title = "1";
                ((RecyclerView) findCachedViewById(R.id.titleList)).setAdapter(getTitleAdapter());
                // The content pane starts on the first group's children; contentItems must hold at
                // least one group, otherwise get(0) throws IndexOutOfBoundsException.
                getContentAdapter().data = contentItems.get(0).children;
                ((RecyclerView) findCachedViewById(R.id.ListContent)).setAdapter(getContentAdapter());
            }
            ((TextView) findCachedViewById(R.id.editHomePhoneTitleText)).setText(title);
        } catch (Throwable throwable) {
            // rethrow is declared to return an exception only so this line reads as a throw; it
            // never returns, and the original throwable propagates unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the String fields to "" and prepares the lazy adapter holders; neither adapter exists
     * until its getter is first called.
     */
    public DriverMenu() {
        new JSONObject();
        menuItems = new ArrayList<>();
        menuListJson = "";
        selectText = "";
        selectValue = "";
        fieldName = "";
        // Builds the title adapter with a TitleClickCallback bound to this activity and the shared
        // menuItems list.
        final class TitleAdapterFactory extends Lambda<TitleAdapter> implements Function0<TitleAdapter> {
            @Override
            public TitleAdapter invoke() {
                DriverMenu menu = DriverMenu.this;
                TitleClickCallback callback = new TitleClickCallback(menu);
                ArrayList<MenuItem> items = DriverMenu.this.menuItems;
                return new TitleAdapter(callback, items);
            }

            public TitleAdapterFactory() {
                super(0);
            }
        }
        // LazyKt.lazy runs the factory at most once; later getValue calls return the same adapter.
        titleAdapterDelegate = LazyKt.lazy(new TitleAdapterFactory());
        // ContentAdapter gets count as it is at first access; count is an int copied into the
        // call, so a later change does not reach the adapter.
        final class ContentAdapterFactory extends Lambda<ContentAdapter> implements Function0<ContentAdapter> {
            @Override
            public ContentAdapter invoke() {
                DriverMenu menu = DriverMenu.this;
                ContentClickCallback callback = new ContentClickCallback(menu);
                ArrayList<MenuItem> items = menu.menuItems;
                int maxCount = menu.count;
                return new ContentAdapter(callback, items, maxCount);
            }

            public ContentAdapterFactory() {
                super(0);
            }
        }
        contentAdapterDelegate = LazyKt.lazy(new ContentAdapterFactory());
        tempText = "";
        tempText2 = "";
    }

    /**
     * The cache is created on first use; a missing view is stored as null, and since get then
     * returns null it is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final TitleAdapter getTitleAdapter() {
        return (TitleAdapter) titleAdapterDelegate.getValue();
    }

    public final ContentAdapter getContentAdapter() {
        return (ContentAdapter) contentAdapterDelegate.getValue();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
