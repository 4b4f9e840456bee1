/*
 * Part of the stand-in backend (see StandInServer): one HTTP answer. A successful answer is HTTP
 * 200 with {"data": ...}; an error is an HTTP error status with {"code": n, "err_msg": "..."}, the
 * form the app's ErrorResponseParser reads.
 */
package stub.backend;

import org.json.JSONObject;

public final class Reply extends Exception {

    public final int status;
    public final JSONObject body;
    /** A body sent as it is (a page), in place of body; null for json. */
    final String text;
    /** Where a redirect sends the client; null when none. */
    final String location;
    /** A file's bytes and type, sent in place of the JSON body (see file). */
    public byte[] bytes;
    public String contentType;

    Reply(int status, JSONObject body) {
        this(status, body, null, "application/json; charset=utf-8", null);
    }

    private Reply(int status, JSONObject body, String text, String contentType, String location) {
        super(text != null ? text : body.toString(), null, false, false);
        this.status = status;
        this.body = body;
        this.text = text;
        this.contentType = contentType;
        this.location = location;
    }

    /** HTTP 200 with this json as the whole body (no {"data": ...} around it), e.g. a JSON-RPC answer. */
    public static Reply json(JSONObject whole) {
        return new Reply(200, whole);
    }

    /** HTTP 200 with an html page. */
    public static Reply page(String html) {
        return new Reply(200, new JSONObject(), html, "text/html; charset=utf-8", null);
    }

    /** HTTP 302 to location (a web page handing its result back to the app). */
    public static Reply redirect(String location) {
        return new Reply(302, new JSONObject(), "", "text/plain", location);
    }

    /** HTTP 200 with a file (an image) instead of JSON. */
    public static Reply file(byte[] bytes, String contentType) {
        Reply reply = new Reply(200, new JSONObject());
        reply.bytes = bytes;
        reply.contentType = contentType;
        return reply;
    }

    /** data may be a JSONObject, a JSONArray or a plain value; null sends an empty object. */
    public static Reply ok(Object data) {
        try {
            return new Reply(200, new JSONObject().put("code", 0).put("data", data != null ? data : new JSONObject()));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Reply error(int status, int code, String message) {
        try {
            return new Reply(status, new JSONObject().put("code", code).put("err_msg", message));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A rule of the app's API was broken (HTTP 400) with the app's error code. */
    public static Reply error(int code, String message) {
        return error(400, code, message);
    }
}
