/*
 * Plain holder that ties a photo row's view and tip image to its large and small photo strings and
 * its description.
 */
package tw.com.ixralor.utils;

import android.view.View;
import android.widget.ImageView;

public class CompPhotosItems  {

    public View view;
    public ImageView  img_tips;
    public String photo_big;
    public String photo_small;
    public String photo_desc;
}
