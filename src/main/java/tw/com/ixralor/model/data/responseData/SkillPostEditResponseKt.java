package tw.com.ixralor.model.data.responseData;

import collections.CollectionUtils;

import snapshot.StateList;

import java.util.ArrayList;

import statehelpers.StateFactory;

public final class SkillPostEditResponseKt {
    /**
     * Null data, a null value list or null text fall back to empty values, so the result always
     * holds a non-null list and text.
     */
    public static final SkillPostEditResponse.SkillPostEditData.ComposeListValueData toComposeListValueData(SkillPostEditResponse.SkillPostEditData.ListValueData data) {
        StateList<String> list;
        ArrayList<String> valueData;
        if (data != null && (valueData = data.getValue()) != null) {
            list = new StateList<>();
            list.addAll(CollectionUtils.toArrayList(valueData));
        } else {
            list = new StateList<>();
        }
        String textData;
        if (data != null && (textData = data.getText()) != null) {
            return new SkillPostEditResponse.SkillPostEditData.ComposeListValueData(list, StateFactory.mutableStateOf(textData));
        } else {
            return new SkillPostEditResponse.SkillPostEditData.ComposeListValueData(list, StateFactory.mutableStateOf(""));
        }
    }
}
