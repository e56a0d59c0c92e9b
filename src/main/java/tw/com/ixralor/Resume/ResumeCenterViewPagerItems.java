/*
 * One pager card's texts, icon path and edit_api, plus its indicator dot set by addPoint.
 */
package tw.com.ixralor.Resume;

import android.widget.ImageView;

public class ResumeCenterViewPagerItems {
    public ImageView img_tips;

    public String title;
    public String text;
    public String icon;
    public String go_btn_text;
    public String skip_btn_text;
    public String edit_api;
}
