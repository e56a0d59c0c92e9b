package tw.com.ixralor.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

import tw.com.ixralor.model.data.converter.AdvancedFilteringConverter;
import tw.com.ixralor.model.data.converter.ReportCompanyScreenKindStateData;
import tw.com.ixralor.model.data.converter.ReportConverter;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.responseData.AdvancedFilteringData;
import tw.com.ixralor.model.data.responseData.ReportJobKindsResponse;

/** The converters that turn server and saved data into screen state. */
public class ConverterTest {

    private final Gson gson = new Gson();

    @Test
    public void reportKindsOneAndFiveAreNotEditable() {
        ReportJobKindsResponse response = gson.fromJson("{\"kinds\":[{\"id\":1,\"text\":\"a\"},{\"id\":2,\"text\":\"b\"},"
                + "{\"id\":5,\"text\":\"c\"},{\"id\":6,\"text\":\"d\"}]}", ReportJobKindsResponse.class);

        List<ReportCompanyScreenKindStateData> kinds = new ReportConverter().reportResponseToScreenStateData(response);

        assertEquals(4, kinds.size());
        assertFalse(kinds.get(0).getCanEdit());
        assertTrue(kinds.get(1).getCanEdit());
        assertFalse(kinds.get(2).getCanEdit());
        assertTrue(kinds.get(3).getCanEdit());
        assertEquals("d", kinds.get(3).getText());
    }

    @Test
    public void searchConditionCarriesEachFilterToItsOwnField() {
        FindJobVacanciesData saved = gson.fromJson("{\"aa\":\"A\",\"ab\":\"B\",\"ac\":\"C\",\"ak_min\":\"20000\","
                + "\"ak_max\":\"40000\",\"al\":\"L\",\"an\":\"N\",\"ap\":\"P\",\"as\":\"S\",\"at\":\"T\","
                + "\"bc\":\"BC\",\"bcArea\":\"area\",\"bcLat\":\"25.0\",\"bcLng\":\"121.5\",\"bg\":\"1\"}",
                FindJobVacanciesData.class);

        AdvancedFilteringData filter =
                new AdvancedFilteringConverter().findJobVacanciesDataConvertToAdvancedFilteringData(saved);

        assertEquals("C", filter.getAc());
        assertEquals("20000", filter.getAk_min());
        assertEquals("40000", filter.getAk_max());
        assertEquals("L", filter.getAl());
        assertEquals("", filter.getAm());
        assertEquals("N", filter.getAn());
        assertEquals("", filter.getAo());
        assertEquals("P", filter.getAp());
        assertEquals("", filter.getAr());
        assertEquals("S", filter.getAs());
        assertEquals("T", filter.getAt());
        assertEquals("area", filter.getBcArea());
        assertEquals("25.0", filter.getBcLat());
        assertEquals("121.5", filter.getBcLng());
        assertEquals("1", filter.getBg());
    }
}
