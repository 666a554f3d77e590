/*
 * Seeds twelve posts and then pages FeedDataSource directly through loadSingle. The first load is
 * a Refresh with no key, and each later one is an Append with the previous page's next key, until
 * that key is null. The test counts the distinct post ids and the number of loads.
 */
package community;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagingSource;

import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.RequestFeed;
import com.welnovel.drtania.mvvm.data.paging.FeedDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.network.NetworkServiceCommunityFeed;
import backend.Backend;
import testing.Screens;

/** M1's paging: the feed loads group after group, and the first empty group ends it. */
@RunWith(RobolectricTestRunner.class)
public class FeedPagingTest {
    @Test
    public void theFeedLoadsEveryPostOnceAndStopsAtTheFirstEmptyGroup() throws Exception {
        Backend b = Backend.start();
        String budi = Screens.logIn("Budi Santoso", "budi", "6281234567890").getUserInfo().getId();
        for (int i = 0; i < 12; i++) {
            Community.post(b, budi, "cultivation", "Pertanyaan " + i, Community.CHILLI);
        }
        // The source uses the app's community feed service and an empty feed request, with no
        // screen involved.
        FeedDataSource source = new FeedDataSource(NetworkServiceCommunityFeed.FACTORY.create(), new RequestFeed());

        Set<String> seen = new HashSet<>();
        int loads = 0;
        Integer key = null;
        // The cap of 10 loads ends the loop if the source never returns a null next key.
        do {
            // Five are asked for per load, but 3 loads for 12 posts means the groups are larger:
            // the expected 10, then 2, then an empty group.
            PagingSource.LoadParams<Integer> params = key == null
                    ? new PagingSource.LoadParams.Refresh<>(null, 5, true)
                    : new PagingSource.LoadParams.Append<>(key, 5, true);
            PagingSource.LoadResult.Page<Integer, PayloadFeed> page =
                    (PagingSource.LoadResult.Page<Integer, PayloadFeed>) source.loadSingle(params).blockingGet();
            // Ids go into a set, so a missing post leaves fewer than 12 even if another one
            // repeats.
            page.getData().forEach(post -> seen.add(post.getId()));
            key = page.getNextKey();
            loads++;
        } while (key != null && loads < 10);

        assertEquals(12, seen.size());
        assertEquals("10 posts, 2 posts, then the empty group", 3, loads);
    }
}
