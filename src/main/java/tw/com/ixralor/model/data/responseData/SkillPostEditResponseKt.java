/*
 * Converts a ListValueData into its Compose form. The values go into a new SnapshotStateList and
 * the text into a mutable state, so Compose can observe edits to both.
 */
package tw.com.ixralor.model.data.responseData;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;

import androidx.compose.runtime.SnapshotStateKt;

public final class SkillPostEditResponseKt {
    public static final SkillPostEditResponse.SkillPostEditData.ComposeListValueData toComposeListValueData(SkillPostEditResponse.SkillPostEditData.ListValueData data) {
        SnapshotStateList<String> list;
        ArrayList<String> valueData;
        // Null data or a null value list gives an empty state list. The elements are copied into
        // the new list, so editing the state list leaves data's ArrayList untouched.
        if (data != null && (valueData = data.getValue()) != null) {
            list = new SnapshotStateList<>();
            list.addAll(CollectionsKt.toList(valueData));
        } else {
            list = new SnapshotStateList<>();
        }
        String textData;
        // Null data or null text becomes "". structuralEqualityPolicy treats setting an equal
        // string as no change.
        if (data != null && (textData = data.getText()) != null) {
            return new SkillPostEditResponse.SkillPostEditData.ComposeListValueData(list, SnapshotStateKt.mutableStateOf(textData, SnapshotStateKt.structuralEqualityPolicy()));
        } else {
            return new SkillPostEditResponse.SkillPostEditData.ComposeListValueData(list, SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()));
        }
    }
}
