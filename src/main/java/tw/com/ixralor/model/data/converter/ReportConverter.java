/*
 * Turns a report-kinds response into a list of screen state items, one per kind, in the same
 * order.
 */
package tw.com.ixralor.model.data.converter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.model.data.responseData.ReportJobKindsResponse;

public final class ReportConverter {
    public final List<ReportCompanyScreenKindStateData> reportResponseToScreenStateData(ReportJobKindsResponse reportJobKindsResponse) {
        Intrinsics.checkNotNullParameter(reportJobKindsResponse, "reportJobKindsResponse");
        List<ReportCompanyScreenKindStateData> reportSendData = new ArrayList<>();
        for (ReportJobKindsResponse.ReportKindsData item : reportJobKindsResponse.getKinds()) {
            // The third argument is false only for ids 1 and 5: id 3 gives true and id 5 gives
            // false. An empty kinds list yields an empty result.
            reportSendData.add(new ReportCompanyScreenKindStateData(
                    item.getId(),
                    item.getText(),
                    item.getId() != 1 && item.getId() != 5
            ));
        }

        return reportSendData;
    }
}
