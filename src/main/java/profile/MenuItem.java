package profile;

import java.util.ArrayList;

/**
 * One entry of a two-level resume menu (licences, vehicles): its id and title, the entries under
 * it, and (as a selection of one group) the ids picked in it.
 */
public final class MenuItem {
    public String id;
    public String title;
    public ArrayList<MenuItem> children;
    public ArrayList<String> selectedValues;

    public MenuItem(String id, String title, ArrayList<MenuItem> children, ArrayList<String> selectedValues) {
        this.id = id;
        this.title = title;
        this.children = children;
        this.selectedValues = selectedValues;
    }

    public MenuItem() {
        this("", "", new ArrayList<>(), new ArrayList<>());
    }
}
