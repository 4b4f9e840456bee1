package stub.backend;

import android.content.Intent;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: the browser the wallet SDK opens its auth pages in (a device app, not rebuilt). It
 * loads the page the SDK asked for from the stand-in (https, by the page's own address), signs in
 * with the given email where the page shows its login form, and gives back the intent by which the
 * page's redirect returns to the app.
 */
public final class AuthBrowser {

    private AuthBrowser() {
    }

    public static Intent open(Intent view, String email) throws Exception {
        Uri page = view.getData();
        HttpURLConnection answer = get(page.buildUpon().fragment(null).build().toString());
        if (answer.getResponseCode() == 200) {
            answer = get("https://" + page.getHost() + "/login?params="
                    + URLEncoder.encode(page.getQueryParameter("params"), StandardCharsets.UTF_8)
                    + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8));
        }
        if (answer.getResponseCode() != 302) {
            throw new AssertionError("the auth page answered " + answer.getResponseCode() + ": "
                    + new String(answer.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(answer.getHeaderField("Location")));
    }

    private static HttpURLConnection get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
