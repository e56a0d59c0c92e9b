/*
 * A text view whose colour switches to a click colour while pressed and shows a normal colour
 * otherwise, built from one colour state list.
 */
package dr;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatTextView;

/** One tag of a TagListView: its text shows the normal colour, and the click colour while pressed. */
public class TagTextView extends AppCompatTextView {

    private int normalTextColor;
    private int clickTextColor;

    public TagTextView(Context context) {
        super(context);
        // Until a setter runs, both colours are the current text colour, so pressing shows no
        // change.
        normalTextColor = getCurrentTextColor();
        clickTextColor = normalTextColor;
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        applyColors();
    }

    public void setClickTextColor(int color) {
        clickTextColor = color;
        applyColors();
    }

    private void applyColors() {
        // The pressed set comes first because the first matching state set wins; the empty set
        // matches every state and serves as the fallback.
        setTextColor(new ColorStateList(
                new int[][] {new int[] {android.R.attr.state_pressed}, new int[] {}},
                new int[] {clickTextColor, normalTextColor}));
    }
}
