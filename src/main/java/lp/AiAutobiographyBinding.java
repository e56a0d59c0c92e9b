/*
 * Binds the AI autobiography layout. inflate builds it with no parent, the private constructor
 * finds the header, the empty page and the loading view once by id, and getRoot returns the
 * ConstraintLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;
import tw.com.ixralor.utils.emptyPage.EmptyPage;

/** Binding of layout/ai_autobiography.xml: header, the page frame, the error page and the loading view. */
public final class AiAutobiographyBinding {
    private final ConstraintLayout root;
    public final CustomHeader viewHeader;
    public final EmptyPage epAiAutobiography;
    public final View viewLoading;

    private AiAutobiographyBinding(ConstraintLayout root) {
        this.root = root;
        this.viewHeader = root.findViewById(R.id.viewHeader);
        this.epAiAutobiography = root.findViewById(R.id.epAiAutobiography);
        this.viewLoading = root.findViewById(R.id.viewLoading);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout's top element must be a ConstraintLayout or the cast throws; with no parent, its
     * layout_ attributes are ignored.
     */
    public static AiAutobiographyBinding inflate(LayoutInflater inflater) {
        return new AiAutobiographyBinding((ConstraintLayout) inflater.inflate(R.layout.ai_autobiography, null, false));
    }
}
