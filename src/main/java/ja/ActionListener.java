package ja;

import android.view.View;

import fr.CustomViewBase;

/** Click listener of the custom fields, told apart by a case number. Case 19: the popup field opens its list. */
public final class ActionListener implements View.OnClickListener {
    private final Object host;
    private final int actionCase;

    public ActionListener(Object host, int actionCase) {
        this.host = host;
        this.actionCase = actionCase;
    }

    @Override
    public void onClick(View view) {
        if (actionCase == 19) {
            ((CustomViewBase) host).showListPopup();
        }
    }
}
