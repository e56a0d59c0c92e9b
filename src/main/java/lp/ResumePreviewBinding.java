/*
 * Inflates the resume_preview layout and looks up a back image, two text actions and a WebView,
 * caching them in final fields. Both inflate overloads go through the constructor, and getRoot
 * returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/resume_preview.xml: its root and the views ResumePreviewActivity reads. */
public final class ResumePreviewBinding {

    private final LinearLayout rootView;
    public final ImageView imageBack;
    public final TextView textConfirmCompare;
    public final TextView textDownloadPDF;
    /**
     * The WebView is only found here; nothing in this binding loads content into it or configures
     * it.
     */
    public final WebView webViewPreview;

    private ResumePreviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.imageBack = rootView.findViewById(R.id.imageBack);
        this.textConfirmCompare = rootView.findViewById(R.id.textConfirmCompare);
        this.textDownloadPDF = rootView.findViewById(R.id.textDownloadPDF);
        this.webViewPreview = rootView.findViewById(R.id.webViewPreview);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResumePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false the parent may be null, and the root is returned detached for
     * the caller to place.
     */
    public static ResumePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resume_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ResumePreviewBinding((LinearLayout) root);
    }
}
