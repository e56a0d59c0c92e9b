package ej;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.model.data.responseData.ListDataType;

/** What the two-level location lists ask of their picker screen. */
public interface LocationMenuListener {
    void onFirstLevelClicked(int index);

    /** True when no more areas may be picked (the screen has said so). */
    boolean validateSelection();

    void onLocationSelected(ArrayList<ListDataType<Data>> locationSearchList, int index, int position);
}
