/*
 * Holds three unrelated callbacks and some static helpers. The click listener opens an event's
 * link and logs the click. The mapper turns an EthBlock into its list of transactions. The JSON
 * reader hook hands off to JsonValueParser. The static helpers build strings and make read-only
 * map copies.
 */
package com.walletconnect;

import android.util.JsonReader;

import com.pridadex.ui.main.event.domains.AviveEventData;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.web3j.protocol.core.methods.response.EthBlock;
import org.web3j.protocol.core.methods.response.Transaction;

public final class EventClickHandler implements JsonValueParser.Reader, ItemActionListener, ValueMapper {
    public static String concat(int capacity, String text, int number) {
        return new StringBuilder(capacity).
                append(text).
                append(number).
                toString();
    }

    public static String appendIntAndString(StringBuilder sb, int number, String text) {
        sb.append(number);
        sb.append(text);
        return sb.toString();
    }

    /**
     * Copying first means later changes to hashMap do not show through the returned read-only
     * view.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    @Override
    public void onItemClick(int position, Object item) {
        AviveEventData aviveEventData = (AviveEventData) item;
        if (aviveEventData != null) {
            LinkRouter.open(aviveEventData.getLink(), aviveEventData.getLinkType());
        }
        // This is logged even when item is null, so every click is counted, including one with
        // nothing to open.
        AnalyticsTracker.getInstance().logEvent("click_event");
    }

    @Override
    public Object apply(Object ethBlock) {
        // Each transaction result is unwrapped with get() and cast to Transaction, and the
        // collected List is returned as an Iterable.
        return (Iterable) ((EthBlock) ethBlock).getBlock().getTransactions().stream()
                .map(result -> (Transaction) result.get()).collect(Collectors.toList());
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return JsonValueParser.read(jsonReader);
    }
}
