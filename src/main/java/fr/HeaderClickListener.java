package fr;

import android.view.View;

import tw.com.ixralor.utils.customView.CustomHeader;

/** A tap on one side of a CustomHeader (0 right, 1 left), handed to its HeaderInterface if set. */
public final class HeaderClickListener implements View.OnClickListener {
    private final CustomHeader header;
    private final int side;

    public HeaderClickListener(CustomHeader header, int side) {
        this.header = header;
        this.side = side;
    }

    @Override
    public void onClick(View view) {
        HeaderInterface headerInterface = header.getHeaderInterface();
        if (headerInterface != null) {
            headerInterface.changeFragment(side);
        }
    }
}
