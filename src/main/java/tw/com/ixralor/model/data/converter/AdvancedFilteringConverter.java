/*
 * Builds an AdvancedFilteringData from a FindJobVacanciesData by passing the source getters
 * straight into the constructor, position by position, without transforming any value.
 */
package tw.com.ixralor.model.data.converter;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.responseData.AdvancedFilteringData;

public final class AdvancedFilteringConverter {

    /**
     * checkNotNullParameter throws when data is null. Because the constructor is filled by
     * position, each getter must stay at the index of the parameter it feeds; adding or dropping
     * one shifts every later value. For example, getAk_min and getAk_max sit right after getAk,
     * and getBcArea, getBcLat and getBcLng right after getBc.
     */
    public final AdvancedFilteringData findJobVacanciesDataConvertToAdvancedFilteringData(FindJobVacanciesData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Four positions (am, ao, aq, ar) always get "", so those fields never come from data.
        return new AdvancedFilteringData(
                data.getAa(),
                data.getAb(),
                data.getAc(),
                data.getAd(),
                data.getAe(),
                data.getAf(),
                data.getAg(),
                data.getAh(),
                data.getAi(),
                data.getAj(),
                data.getAk(),
                data.getAk_min(),
                data.getAk_max(),
                data.getAl(),
                "",
                data.getAn(),
                "",
                data.getAp(),
                "",
                "",
                data.getAs(),
                data.getAt(),
                data.getAu(),
                data.getAv(),
                data.getAw(),
                data.getAx(),
                data.getAy(),
                data.getBa(),
                data.getBb(),
                data.getBc(),
                data.getBcArea(),
                data.getBcLat(),
                data.getBcLng(),
                data.getBd(),
                data.getBe(),
                data.getBf(),
                data.getBg()
        );
    }
}
