// Stand-in for PhotoView (com.github.chrisbanes.photoview), a zoomable ImageView that is not served
// by Maven Central: a plain ImageView, no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends androidx.appcompat.widget.AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
