/*
 * Static helpers that flatten the contact reply's parts into one row list and look up a row by
 * field name. A null reply gives no rows, and a failed lookup gives null.
 */
package contact;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.model.data.responseData.ContentInfoResponse;

/** The contact page's rows (every part's fields) of the reply the page holds. */
final class ContactRows {
    private ContactRows() {
    }

    static List<ContentInfoResponse.ResumeData> of(ContentInfoResponse response) {
        List<ContentInfoResponse.ResumeData> rows = new ArrayList<>();
        if (response == null) {
            return rows;
        }
        for (ContentInfoResponse.ResumeContent content : response.getReData().getResume_content()) {
            rows.addAll(content.getResume_data());
        }
        return rows;
    }

    /**
     * The flat list is rebuilt on every call, and the first match in part order is returned.
     */
    static ContentInfoResponse.ResumeData find(ContentInfoResponse response, String fieldName) {
        for (ContentInfoResponse.ResumeData row : of(response)) {
            if (row.getField_name().equals(fieldName)) {
                return row;
            }
        }
        return null;
    }
}
