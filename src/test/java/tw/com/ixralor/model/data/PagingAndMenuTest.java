package tw.com.ixralor.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import tw.com.ixralor.model.data.requestParameter.ResumeData;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

/** Paging of list requests and the resume menu options the server sends as a JSON array. */
public class PagingAndMenuTest {

    private final Gson gson = new Gson();

    @Test
    public void pageStepsUpAndNeverBelowZero() {
        FindJobVacanciesData data = new FindJobVacanciesData();
        assertEquals("1", data.getPage());
        PageItemKt.pagePlusOne(data);
        assertEquals("2", data.getPage());
        PageItemKt.pageMinusOne(data);
        PageItemKt.pageMinusOne(data);
        PageItemKt.pageMinusOne(data);
        assertEquals("0", data.getPage());
        data.setPage("");
        PageItemKt.pagePlusOne(data);
        assertEquals("", data.getPage());
    }

    @Test
    public void menuOptionKeepsTheServersKeyedOptions() {
        ResumeData field = gson.fromJson("{\"field_name\":\"sex\",\"field_type\":\"menu\",\"menu_default\":\"2\","
                + "\"menu_option\":[{\"1\":{\"sort\":1,\"title\":\"Male\"},\"2\":{\"sort\":2,\"title\":\"Female\"}}]}",
                ResumeData.class);

        JsonObject options = field.getMenuOption().get(0).getAsJsonObject();
        assertEquals("Female", options.getAsJsonObject(field.getMenuDefault()).get("title").getAsString());
        assertEquals("", field.getValue());
        assertTrue(field.getContent().isEmpty());
    }
}
