package tw.com.ixralor;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** The rows of the part-time screen's search history (key, sort, title of each past search). */
public class SearchHistoryAdapter extends SimpleAdapter {
    public SearchHistoryAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
