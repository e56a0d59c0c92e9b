/*
 * Inflates the photo_viewer layout and wraps its ConstraintLayout root and one ImageView. bind
 * goes through find, which fails fast with the view's name when the id is missing, so a built
 * binding always holds a non-null imageView.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;

/** Binding of layout/photo_viewer.xml: its root and the views the code reads by id. */
public final class PhotoViewerBinding {

    private final ConstraintLayout rootView;
    public final ImageView imageView;

    private PhotoViewerBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PhotoViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere; the root cast throws ClassCastException unless
     * rootView is a ConstraintLayout.
     */
    public static PhotoViewerBinding bind(View rootView) {
        ImageView imageView = find(rootView, R.id.imageView, "imageView");
        return new PhotoViewerBinding((ConstraintLayout) rootView, imageView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // The cast is unchecked, so a view of the wrong type surfaces as ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }
}
