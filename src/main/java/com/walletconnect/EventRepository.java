/*
 * Fetches one page of events, PAGE_SIZE items per page, and parses the reply into a list of
 * AviveEventData for the callback.
 */
package com.walletconnect;

import com.pridadex.ui.main.event.domains.AviveEventData;

import java.util.List;

/**
 * Pages of the events list (/v1/mint/activity/list/).
 */
public final class EventRepository extends ApiService<MintApi2> {
    public static final int PAGE_SIZE = 10;

    public final void loadEvents(int page, ResponseCallback<List<AviveEventData>> callback) {
        // The page number goes out as given.
        getService().listActivities(page, PAGE_SIZE).enqueue(new CallbackAdapter<>(callback, new JsonListParser<>(AviveEventData.class)));
    }
}
