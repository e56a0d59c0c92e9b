/*
 * Feeds two hand-built pages to the load-more consumer of a paging view model whose list already
 * holds one group, and checks the merged groups and the load-more state after each page. The
 * helpers build groups of letter items that differ only by id, and wrap groups in a successful
 * Retrofit response.
 */
package app.notification.list2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import app.inquiry.online.LoadState;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.NotificationItem;
import tw.com.ixralor.model.data.responseData.NotificationTime;
import tw.com.ixralor.model.data.responseData.NotificationType;

/** A next page whose first heading is the last one shown joins it, so the heading shows once; an empty page ends the list. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreSuccessConsumerTest {

    private static NotificationTime group(String title, String... ids) {
        ArrayList<NotificationItem> items = new ArrayList<>();
        for (String id : ids) items.add(new NotificationItem(id, "", "", "", NotificationType.letter, "", false));
        return new NotificationTime(title, items);
    }

    private static Response<CollectionTemplate<ArrayList<NotificationTime>>> page(NotificationTime... groups) {
        return Response.success(new CollectionTemplate<>(true, 0, new ArrayList<>(Arrays.asList(groups)), ""));
    }

    @Test
    public void pageContinuingTheLastHeadingJoinsItAndAnEmptyPageEndsTheList() throws Exception {
        // The view model is given null, and the test touches only its live data.
        NotificationPagingViewModel viewModel = new NotificationPagingViewModel(null);
        viewModel.notifications.getValue().add(group("今天", "1"));

        // The list holds "今天" with item 1. The page brings "今天" with item 2 and "本週" with item 3.
        // The two "今天" groups merge, leaving two groups, the first with two items.
        new LoadMoreSuccessConsumer<>(viewModel).accept(page(group("今天", "2"), group("本週", "3")));
        assertEquals(2, viewModel.notifications.getValue().size());
        assertEquals(2, viewModel.notifications.getValue().get(0).getItemList().size());
        assertEquals(LoadState.LOAD_MORE_COMPLETE, viewModel.loadMoreState.getValue());

        new LoadMoreSuccessConsumer<>(viewModel).accept(page());
        assertEquals(LoadState.END, viewModel.loadMoreState.getValue());
    }
}
