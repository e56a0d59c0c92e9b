package app.ids;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import tw.com.ixralor.R;

/** res/values/public.xml pins each name of ViewIds to its value, so R.id holds the same numbers. */
public class ViewIdsTest {
    @Test
    public void everyViewIdEqualsItsResourceId() throws Exception {
        Field[] fields = ViewIds.class.getFields();
        assertEquals(1330, fields.length);
        for (Field field : fields) {
            assertEquals(field.getName(), field.getInt(null), R.id.class.getField(field.getName()).getInt(null));
        }
    }
}
