/*
 * Copies the observed groups' item lists into the static WhereSetActivity.selectedWhereSet so the
 * selection is saved.
 */
package app.account.register.handlers;

import androidx.lifecycle.Observer;
import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.model.data.responseData.WhereSetDataList;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

/**
 * 敘述：
 * 監聽active這個list資料放置群集，
 * 所以這邊就負責將資料再存回activity
 * 的selectedWhereSet來存檔
 */
public final class WhereSetDataListObserver<T> implements Observer {
    /**
     * One shared instance, since the observer keeps no state.
     */
    public static final WhereSetDataListObserver instance = new WhereSetDataListObserver<>();

    @Override
    public void onChanged(Object t) {
        ArrayList<WhereSetDataList> item = (ArrayList<WhereSetDataList>) t;
        //設置目前selectedWhereSet的資料
        List<WhereSetDataList> temp = item;
        // setDataList replaces the list on every pass, so after the loop selectedWhereSet holds
        // the last group's list. An empty input leaves it unchanged.
        for (WhereSetDataList whereSetDataList : temp) {
            WhereSetActivity.selectedWhereSet.setDataList(whereSetDataList.getDataList());
        }
    }
}
