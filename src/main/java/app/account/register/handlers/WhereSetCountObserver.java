/*
 * Rebuilds the confirm button's label whenever an observed selected count changes.
 */
package app.account.register.handlers;

import androidx.lifecycle.Observer;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Objects;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

/**
 * 敘述：
 * 觀察已選數量並更新按鈕文字
 */
public final class WhereSetCountObserver<T> implements Observer {
    public final WhereSetActivity activity;

    public WhereSetCountObserver(WhereSetActivity activity, LayoutInflater inflater) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Integer count = (Integer) t;
        // The keyword is reloaded from resources on every change and stored on the activity before
        // the label is built from it.
        activity.keyword = activity.getString(R.string.jobConfirmList);
        //總數
        String format = activity.getString(R.string.countLabel);
        String counts = String.format(format, count);
        // The comparison is an exact text match: only a formatted result of exactly "(0)" leaves
        // the bare keyword. Any other result, such as "(3)", is appended to give keyword + "(3)".
        if (Objects.equals(counts, "(" + 0 + ")")) {
            AppCompatButton btn = (AppCompatButton) activity.findViewById(ViewIds.whereSetBtn);
            btn.setText(activity.keyword);
        } else {
            AppCompatButton btn = (AppCompatButton) activity.findViewById(ViewIds.whereSetBtn);
            btn.setText(activity.keyword + counts);
        }
    }
}
