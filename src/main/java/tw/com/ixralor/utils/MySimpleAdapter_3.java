/*
 * Extends SimpleAdapter so that each row, after the standard binding, is restyled by a mode chosen
 * through the constructor. The modes are read or unread text colours from a history string, a
 * job-listing row that can become a full-width downloaded image instead, or a mark on entries
 * already in a selection list. Row values are read back by turning the row's map into text and
 * parsing it with getItemValue. Downloaded images are cached in pic_list by address, and
 * checkstate records by position which rows the history marks as read. READ and READ_ITEM use
 * context, which only the nine-argument constructor stores.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

public class MySimpleAdapter_3 extends SimpleAdapter {
    /**
     * Mode value from TYPE; 0, left by the first constructor, skips all extra styling in getView.
     */
    private int type = 0;
    private Context context;
    private int itemR = 0;
    /**
     * Key whose value, in READ_ITEM rows, picks the colour or icon of txtv_c3.
     */
    private String column = "";
    /**
     * Key of the value compared with history and selected; defaults to "id".
     */
    private String itemKey = "id";
    /**
     * Text searched with contains for each row's itemKey value; an empty history leaves colours
     * and read marks as the view already had them.
     */
    private String history = "";
    private String status = "";
    /**
     * Maps position to a read flag. Only init creates it, so it stays null with the first two
     * constructors; READ_ITEM sets entries to true but never back to false.
     */
    public HashMap<Integer, Boolean> checkstate;

    public CheckedTextView[] ctvs;
    /**
     * Downloaded ad images keyed by their address, filled by the background task and reused on
     * later binds.
     */
    public HashMap<String, Bitmap> pic_list;

    /**
     * Codes for MULTI_SELET_CHK; null when the given array is null or empty, or its first entry is
     * "".
     */
    private String[] selected = null;
    private boolean chgBgColor = false;
    private List<Map<String, String>> itemLists = null;

    /**
     * Plain mode: type stays 0, so rows look exactly as SimpleAdapter binds them.
     */
    public MySimpleAdapter_3(Context context,
                             List<Map<String, String>> itemLists, int itemR,
                             String[] key, int[] comp) {
        super(context, itemLists, itemR, key, comp);
        pic_list = new HashMap<>();
        this.itemLists = itemLists;

    }

    /**
     * ASSIGN mode: layout is what super inflates, while itemR and status are only stored; getView
     * has no ASSIGN case, so these rows get no extra styling.
     */
    public MySimpleAdapter_3(Context context,
            List<Map<String, String>> itemLists, int layout,
            String[] key, int[] comp, int itemR,
            String status) {
        super(context, itemLists, layout, key, comp);
        pic_list = new HashMap<>();
        this.type = TYPE.ASSIGN;
        this.itemLists = itemLists;
        this.itemR = itemR;
        this.status = status;
    }

    /**
     * The only constructor that stores context, which the READ and READ_ITEM branches need for
     * colours and screen width.
     */
    public MySimpleAdapter_3(Context context,
            List<Map<String, String>> itemLists, int itemR,
            String[] key, int[] comp, int type, String column,
            String itemKey, String history) {
        super(context, itemLists, itemR, key, comp);
        pic_list = new HashMap<>();
        this.context = context;
        this.type = type;
        this.itemKey = itemKey;
        this.column = column;
        this.history = history;
        this.itemLists = itemLists;
        init();

    }

    /**
     * Multi-select mode: the first four or seven characters of each entry in selected are compared
     * with each row's itemKey value.
     */
    public MySimpleAdapter_3(Context context,
                             List<Map<String, String>> itemLists, int itemR,
                             String[] key, int[] comp, String[] selected,
                             String itemKey, boolean chgBgColor) {
        super(context, itemLists, itemR, key, comp);
        this.type = TYPE.MULTI_SELET_CHK;
        this.itemKey = itemKey;
        this.selected = selected != null && selected.length > 0 && !"".equals(selected[0]) ? selected : null;
        this.chgBgColor = chgBgColor;
        this.itemLists = itemLists;
        init();
    }

    /**
     * Sets a false entry for every index in itemLists at the time of the call; items added later
     * have no entry until init runs again.
     */
    public void init(){
        checkstate = new HashMap<Integer, Boolean>();
        for (int i = 0; i < itemLists.size(); i++) {
            checkstate.put(i, false);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A position past the end of the list gets convertView back untouched, which may be null.
        if (position < itemLists.size()) {
            View row = super.getView(position, convertView, parent);

            // getItem returns the row's map, and its toString text is parsed for the itemKey
            // value.
            String itemtext = getItemValue(this.getItem(position).toString(), this.itemKey);

            if (type > 0) {
                TextView txtv = row.findViewById(R.id.txtv_row1);
                String adImageURL = "";
                Boolean isFees = false;
                switch (this.type) {
                    case TYPE.READ:
                        if (!"".equals(history) && history.length() > 0) {
                            if (history.contains(itemtext)) {
                                txtv.setTextColor(context.getResources().getColor(R.color.read_before));
                            } else {
                                txtv.setTextColor(context.getResources().getColor(R.color.not_read_before));
                            }
                        }
                        break;

                    case TYPE.READ_ITEM:

                        ImageView img_read;
                        LinearLayout linear_main;
                        ImageView img_urgent;
                        LinearLayout linear_content;


                        TextView txtv_c3;
                        TextView hidd_isfees;
                        final ImageView fees;

                        hidd_isfees = row.findViewById(R.id.txt_hidd_isfees);

                        // The hidden text view holding "1" marks an ad row; any other text gives a
                        // normal listing row.
                        isFees = hidd_isfees.getText().toString().equals("1") ? true : false;
                        linear_main = row.findViewById(R.id.linear_main);
                        // The row's background, layout params and padding as inflated, kept on
                        // the view so that a recycled view is put back to them.
                        if (linear_main.getTag() == null) {
                            linear_main.setTag(new Object[]{linear_main.getBackground(), linear_main.getLayoutParams(),
                                    new int[]{linear_main.getPaddingLeft(), linear_main.getPaddingTop(), linear_main.getPaddingRight(), linear_main.getPaddingBottom()}});
                        }
                        // mainOrig holds the background, the layout params and the four paddings,
                        // in that order.
                        Object[] mainOrig = (Object[]) linear_main.getTag();

                        linear_content = row.findViewById(R.id.linear_content);
                        fees = (ImageView) row.findViewById(R.id.fees);

                        // Listing row: everything the ad branch changes is restored, so a view
                        // recycled from an ad row looks like a listing again.
                        if (!isFees) {
                            img_read = row.findViewById(R.id.img_readStar);
                            img_urgent = row.findViewById(R.id.img_urgent);
                            txtv_c3 = row.findViewById(R.id.txtv_c3);

                            String rowItem_column = getItemValue(this.getItem(position).toString(), column);
                            String rowItem_sort_by = getItemValue(this.getItem(position).toString(), "sort_by");
                            img_urgent.setVisibility(View.GONE);
                            txtv_c3.setVisibility(View.VISIBLE);
                            // The column value picks the label style; 急徵 swaps the label for the
                            // urgent icon, and "null", which is how Map.toString prints a null
                            // value, clears the text.
                            if ("新".equals(rowItem_column)) {
                                txtv_c3.setTextColor(context.getResources().getColor(R.color.text_orange_pinkish));
                            } else if ("今日".equals(rowItem_column)) {
                                txtv_c3.setTextColor(context.getResources().getColor(R.color.text_orange_pinkish));
                            } else if ("昨日".equals(rowItem_column)) {
                                txtv_c3.setTextColor(context.getResources().getColor(R.color.text_blue_water));
                            } else if ("急徵".equals(rowItem_column)) {
                                txtv_c3.setText("");
                                img_urgent.setVisibility(View.VISIBLE);
                                txtv_c3.setVisibility(View.GONE);
                            } else if ("null".equals(rowItem_column)) {
                                txtv_c3.setText("");
                            } else {
                                txtv_c3.setTextColor(context.getResources().getColor(R.color.orange));
                            }

                            // sort_by "10" highlights the row; getItemValue gives "" for a missing
                            // key, so this test does not throw.
                            if (rowItem_sort_by.equals("10")) {
                                linear_main.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.highlight)));
                            } else {
                                linear_main.setBackgroundDrawable((Drawable) mainOrig[0]);
                            }

                            // Read rows hide the unread star and are recorded in checkstate.
                            if (!"".equals(history) && history.length() > 0) {
                                if (history.contains(itemtext)) {
                                    img_read.setVisibility(View.INVISIBLE);
                                    txtv.setTextColor(context.getResources().getColor(R.color.read_before));
                                    checkstate.put(position, true);
                                } else {
                                    img_read.setVisibility(View.VISIBLE);
                                    txtv.setTextColor(context.getResources().getColor(R.color.not_read_before));
                                }
                            }

                            // Clearing the tag makes any download still running for this view skip
                            // the view when it finishes.
                            fees.setTag(null);
                            fees.setVisibility(View.GONE);
                            int[] pad = (int[]) mainOrig[2];
                            linear_main.setPadding(pad[0], pad[1], pad[2], pad[3]);
                            if (mainOrig[1] != null) {
                                linear_main.setLayoutParams((ViewGroup.LayoutParams) mainOrig[1]);
                            }
                            linear_content.setVisibility(View.VISIBLE);

                        } else {
                            // Ad row: the tag records the address this view now waits for, so a
                            // late download can tell whether the view has been reused.
                            adImageURL = getItemValue(this.getItem(position).toString(), "adImageURL");
                            fees.setTag(adImageURL);
                            linear_main.setPadding(0, 0, 0, 0);
                            // An uncached image is fetched off the main thread; a failed fetch
                            // leaves the view with whatever image it had.
                            if (pic_list.get(adImageURL) == null) {
                                new AsyncTask<String,Void,Bitmap>(){

                                    // Keeps the requested address for onPostExecute, which
                                    // receives only the bitmap.
                                    String pic_path_tmp = "";

                                    @Override
                                    protected Bitmap doInBackground(String... pic_path) {
                                        Bitmap bitpic = null;
                                        pic_path_tmp = pic_path[0];
                                        try {
                                            // Any network or decode error is printed and yields
                                            // null.
                                            bitpic = getPic_Bitmap(pic_path[0]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return bitpic;
                                    }

                                    @Override
                                    protected void onPostExecute(Bitmap bitmap) {
                                        super.onPostExecute(bitmap);
                                        // download failed or no image address
                                        if (bitmap == null) {
                                            return;
                                        }
                                        // The view now shows another row, so only the cache is updated.
                                        if (!pic_path_tmp.equals(fees.getTag())) {
                                            pic_list.put(pic_path_tmp, bitmap);
                                            return;
                                        }
                                        // The image is stretched to the screen width, and
                                        // scaleRatioHeight gives the height that keeps its aspect
                                        // ratio.
                                        int realScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
                                        int scaleRatioHeight = scaleRatioHeight(bitmap, realScreenWidth);
                                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                                        fees.setMaxWidth(realScreenWidth);
                                        fees.setMaxHeight(scaleRatioHeight);
                                        fees.setMinimumWidth(realScreenWidth);
                                        fees.setMinimumHeight(scaleRatioHeight);
                                        fees.setImageDrawable(bitmapDrawable);
                                        // Sizes the row to the image; the listing branch restores
                                        // the saved params when the view is reused.
                                        linear_main.setLayoutParams(new AbsListView.LayoutParams(realScreenWidth, scaleRatioHeight));
                                        pic_list.put(pic_path_tmp,bitmap);
                                    }
                                }.execute(adImageURL);

                            }else {
                                // Cached image: applied at once, with the same sizing as the
                                // download path.
                                int realScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
                                int scaleRatioHeight = scaleRatioHeight(pic_list.get(adImageURL), realScreenWidth);
                                fees.setMaxWidth(realScreenWidth);
                                fees.setMaxHeight(scaleRatioHeight);
                                fees.setMinimumWidth(realScreenWidth);
                                fees.setMinimumHeight(scaleRatioHeight);
                                fees.setImageDrawable(new BitmapDrawable(pic_list.get(adImageURL)));
                                linear_main.setLayoutParams(new AbsListView.LayoutParams(realScreenWidth, scaleRatioHeight));

                            }

                            fees.setVisibility(View.VISIBLE);
                            linear_content.setVisibility(View.GONE);

                        }
                        break;

                    case TYPE.MULTI_SELET_CHK:
                        // The already_sel label is used only with chgBgColor, and it is cleared
                        // first so a recycled row does not keep an old mark.
                        if (selected != null && selected.length > 0) {
                            if (chgBgColor) {
                                LinearLayout itemRow = row.findViewById(R.id.itemRow);
                                TextView already_sel = row.findViewById(R.id.already_sel);
                                already_sel.setText("");
                                for (int i = 0; i < selected.length; i++) {
                                    try {
                                        if (!"".equals(selected[i])){
                                            // An entry matches when its first four or seven
                                            // characters equal the row value: "1001002" matches
                                            // the item "1001" or "1001002". An entry too short for
                                            // a cut throws StringIndexOutOfBoundsException, which
                                            // is caught, and the loop goes on to the next entry.
                                            if((selected[i].substring(0, 4)).equals(itemtext) || (selected[i].substring(0, 7)).equals(itemtext)) {
                                                already_sel.setText("已選擇");
                                                break;
                                            }
                                        }
                                    } catch (StringIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                } //end of switch

            }// end of if
            return row;
        } else {
            return convertView;
        }
    }

    /**
     * Parses Map.toString() text such as "{id=12, name=A B}". Spaces and braces are removed, then
     * the text is split on "," and each entry at its first "=". Looking up "name" there gives "AB".
     * A value that itself contains "," is cut at the comma, and a missing key gives "".
     */
    public String getItemValue(String value, String tofind) {
        String ss = value.trim();
        ss = ss.replaceAll(" ", "");
        ss = ss.replaceAll("\\{", "");
        ss = ss.replaceAll("\\}", "");
        String item;
        String ans = "";
        String[] array = ss.split(",");
        for (int ii = 0; ii < array.length; ii++) {
            item = array[ii];
            if (item != null) {
                String[] cb = item.split("=", 2);
                if (cb.length == 2) {
                    if (tofind.equals(cb[0])) {
                        ans = cb[1];
                        break;
                    }
                }
            }
        }
        return ans;
    }

    /**
     * An empty address returns null without connecting. Otherwise the response body is decoded
     * into a bitmap, which is null if it cannot be decoded. The stream is closed and the
     * connection disconnected even when the request or the decoding throws, and exceptions pass to
     * the caller.
     */
    private Bitmap getPic_Bitmap(String WebApiURL) throws Exception {
        Bitmap image = null;
        HttpURLConnection httpConn = null;
        InputStream if1 = null;
        if (!WebApiURL.equals("")) {
            URL url = new URL(WebApiURL);
            httpConn = (HttpURLConnection) url.openConnection();
            try {
                httpConn.setDoInput(true);
                httpConn.connect();
                if1 = httpConn.getInputStream();
                image = BitmapFactory.decodeStream(if1, null, null);
            } finally {
                if (if1 != null) {
                    if1.close();
                }
                httpConn.disconnect();
            }
        }
        return image;
    }

    /**
     * Mode values for type; ASSIGN has no branch in getView.
     */
    public interface TYPE {
        public static final int READ = 1;
        public static final int READ_ITEM = 2;
        public static final int ASSIGN = 3;
        public static final int MULTI_SELET_CHK = 4;
    }

    /**
     * Height that keeps the image's aspect ratio at the given width, cut to an int: a 600x300
     * image at width 1080 gives a ratio of 1.8 and a height of 540.
     */
    public int scaleRatioHeight(Bitmap image, int realScreenWidth) {
        int ret;

        int beforeW = image.getWidth();
        int beforeH = image.getHeight();
        float ratio = (float)realScreenWidth / (float)beforeW;
        float afterH = beforeH * ratio;
        ret = (int)afterH;

        return ret;
    }

}
