/*
 * Serves suggestion strings to an auto-complete field, reading them from mData rather than from
 * the superclass list. Its filter counts the entries that start with the typed text. The count
 * only decides whether the list is refreshed or invalidated, and the matches never replace mData.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class MyAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
    private ArrayList<String> mData;
    ArrayList<String> mList;

    public MyAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        mData = new ArrayList<String>();
    }

    public MyAutoCompleteAdapter(Context context, int textViewResourceId, ArrayList<String> data) {
        super(context, textViewResourceId);
        mData = new ArrayList<String>();
        // mData refers to the caller's list, so changes made there show after the next notify,
        // while the superclass list stays empty.
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        return mData.get(index);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it reads the adapter through getCount and getItem.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> resultData = new ArrayList<String>();

                if (constraint != null) {
                    for (int i = 0; i < getCount(); i++) {
                        // The prefix match is case-sensitive, and a null constraint gives no
                        // results; for example, "Tai" matches "Taipei" but "tai" does not.
                        if (getItem(i).toString().startsWith(constraint.toString())) {
                            resultData.add(getItem(i).toString());
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultData;
                filterResults.count = resultData.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                try {
                    // getCount and getItem read mData, the list the server answered for the typed
                    // keyword, so the matches only decide how the list is told of the change.
                    // An empty result invalidates the list instead of refreshing it.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                } catch (Exception e) {
                    Log.v("Near ATM", "Exception ::" + e.getMessage());
                }

            }
        };

        return filter;
    }
}
