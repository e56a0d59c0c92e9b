/*
 * Wraps an inflated or existing toast layout and looks up its single message view once, exposing
 * it as typed fields. inflate builds the view tree and passes it to bind. bind resolves the
 * required view through find, and the constructor then stores that view under every name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/toast_layout.xml: the custom toast, one message text on a rounded dark box. */
public final class ToastLayoutBinding {

    public final LinearLayout rootView;
    public final TextView toastText;

    /** The same message view under the names the screens use. */
    public final TextView message;
    public final TextView tvMessage;
    public final TextView tvToastMessage;
    public final TextView messageText;
    public final TextView textMessage;
    public final TextView messageView;
    public final TextView tvToastText;

    /**
     * Every alias holds the same TextView instance, so setting text through any of them changes
     * the one view that is shown.
     */
    private ToastLayoutBinding(LinearLayout rootView, TextView toastText) {
        this.rootView = rootView;
        this.toastText = toastText;
        this.message = toastText;
        this.tvMessage = toastText;
        this.tvToastMessage = toastText;
        this.messageText = toastText;
        this.textMessage = toastText;
        this.messageView = toastText;
        this.tvToastText = toastText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToastLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ToastLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and the view is added here only when asked;
        // with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToastLayoutBinding bind(View rootView) {
        TextView toastText = find(rootView, R.id.toastText, "toastText");
        // The root is cast to LinearLayout, so bind needs a root of that type; any other view
        // throws ClassCastException.
        return new ToastLayoutBinding((LinearLayout) rootView, toastText);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        // A missing id fails at once, with the view's name in the message, instead of leaving a
        // null field.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
