/*
 * Saves each observed list of selected group names into the static WhereSetActivity.selectedNames.
 */
package app.account.register.handlers;

import androidx.lifecycle.Observer;
import java.util.ArrayList;

import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

/**
 * 敘述：
 * 將觀察到的已選群組名稱存回 WhereSetActivity
 */
public final class WhereSetListStore<T> implements Observer {
    /**
     * Created once in the static initializer and shared, as the observer holds no state.
     */
    public static final WhereSetListStore instance;
    static {
        instance = new WhereSetListStore<>();
    }
    @Override
    public void onChanged(Object t) {
        ArrayList<String> temp = (ArrayList<String>)t;
        // The list is stored as is, replacing the earlier reference.
        WhereSetActivity.selectedNames = temp;
    }
}
