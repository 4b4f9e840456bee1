package com.walletconnect;

import static org.junit.Assert.assertEquals;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ErrorResponseParserTest {

    private static RequestError parse(int status, String body) {
        return new ErrorResponseParser().parse(Response.error(status, ResponseBody.Companion.create(body, null)));
    }

    @Test
    public void aJsonErrorGivesTheServersCodeAndMessage() {
        RequestError error = parse(400, "{\"code\":300016,\"err_msg\":\"device limit\"}");
        assertEquals(300016, error.statusCode);
        assertEquals("device limit", error.reason);
    }

    @Test
    public void aBodyThatIsNotJsonGivesTheHttpStatusAndTheRawText() {
        RequestError error = parse(502, "Bad gateway");
        assertEquals(502, error.statusCode);
        assertEquals("Bad gateway", error.reason);
    }
}
