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
    /** A file's bytes and type, sent in place of the JSON body (see file). */
    public byte[] bytes;
    public String contentType;

    Reply(int status, JSONObject body) {
        super(body.toString(), null, false, false);
        this.status = status;
        this.body = body;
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
