/*
 * Picasso runs transform on each loaded bitmap and caches the result under key. The source is
 * cropped to a centred square, and that square is then painted as a disc into a new bitmap.
 */
package tw.com.ixralor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/** Picasso transformation for the resume photo: crops the picture to the centred circle. */
public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // The crop uses the shorter side. For example, 400x300 gives size 300 with offsets (50,0).
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when the crop covers it whole. Recycling the
        // source in that case would destroy the bitmap still being drawn.
        if (squared != source) {
            source.recycle();
        }
        Bitmap circle = Bitmap.createBitmap(size, size, config);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // The shader paints the square only inside the circle of radius size/2, and the corners
        // stay blank.
        new Canvas(circle).drawCircle(r, r, r, paint);
        squared.recycle();
        return circle;
    }

    @Override
    public String key() {
        return "circle";
    }
}
