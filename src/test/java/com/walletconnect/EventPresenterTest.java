package com.walletconnect;

import static org.junit.Assert.assertEquals;

import com.pridadex.ui.main.event.domains.AviveEventData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class EventPresenterTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private List<AviveEventData> first;
    private List<AviveEventData> more;

    @Test
    public void pagesFollowOneAnother() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        for (int i = 1; i <= 12; i++) {
            tabs.addEvent("event " + i, "https://example.org/" + i, "normal", "open");
        }
        EventPresenter loader = new EventPresenter();
        loader.attach(RuntimeEnvironment.getApplication(), new ItemListListener<AviveEventData>() {
            @Override public void onItemsLoaded(List<AviveEventData> list) { first = list; }
            @Override public void onMoreItemsLoaded(List<AviveEventData> list) { more = list; }
        });

        loader.repository.loadEvents(1, new RefreshEventsCallback(loader));
        StandInRule.await(() -> first != null);
        loader.repository.loadEvents(2, new LoadMoreEventsCallback(loader));
        StandInRule.await(() -> more != null);

        assertEquals(10, first.size());
        assertEquals("event 1", first.get(0).getTitle());
        assertEquals("normal", first.get(0).getLinkType());
        assertEquals(2, more.size());
        assertEquals("event 11", more.get(0).getTitle());
    }
}
