package repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.KeywordSearchBarItem;
import tw.com.ixralor.model.data.responseData.ListDataType;

/**
 * The keywords one resume field is picked from (KeywordSearchBar): the app menu's skills for "skills", its
 * licences for "license_chooseStr", each last-level entry with the categories above it.
 */
public final class KeywordRepository {

    public final List<KeywordSearchBarItem> items = new ArrayList<>();

    /** Takes the field's entries from the menu; those whose value was chosen before come checked. */
    public void setMenu(CheckAppMenu menu, String fieldName, Collection<String> chosen) {
        items.clear();
        for (ListDataType<ListDataType<Data>> group : "skills".equals(fieldName) ? menu.getSkill() : menu.getLicense()) {
            for (ListDataType<Data> category : group.getList()) {
                for (Data entry : category.getList()) {
                    items.add(new KeywordSearchBarItem(entry.getText(), group.getText() + "／" + category.getText(), entry.getValue(),
                            chosen.contains(entry.getValue()), items.size()));
                }
            }
        }
    }

    /** The entries whose name holds the text (all of them for no text). */
    public List<KeywordSearchBarItem> find(String text) {
        List<KeywordSearchBarItem> found = new ArrayList<>();
        for (KeywordSearchBarItem item : items) {
            if (item.getTitle().toLowerCase().contains(text.trim().toLowerCase())) found.add(item);
        }
        return found;
    }
}
