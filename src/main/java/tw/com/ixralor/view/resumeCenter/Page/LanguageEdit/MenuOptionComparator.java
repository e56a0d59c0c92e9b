/*
 * Comparator that orders LanguageEditResponse.menu_option_item elements by ascending getSort,
 * shared as a single INSTANCE.
 */
package tw.com.ixralor.view.resumeCenter.Page.LanguageEdit;

import java.util.Comparator;

import tw.com.ixralor.model.data.responseData.LanguageEditResponse;

public final class MenuOptionComparator<T> implements Comparator<T> {
    public static final MenuOptionComparator INSTANCE = new MenuOptionComparator();

    @Override
    public int compare(T t, T t2) {
        // Any element that is not a menu_option_item fails this cast.
        LanguageEditResponse.menu_option_item item = (LanguageEditResponse.menu_option_item) t;
        LanguageEditResponse.menu_option_item item2 = (LanguageEditResponse.menu_option_item) t2;
        // The result is negative, zero or positive as the first sort value is lower than, equal to
        // or higher than the second. For example, 2 against 5 gives -3.
        return item.getSort() - item2.getSort();
    }
}
