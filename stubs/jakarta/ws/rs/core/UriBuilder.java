/*
 * Stand-in for Jakarta REST's UriBuilder, as WalletConnect's foundation calls it (adding the
 * user-agent query parameter to the relay address): the served API only delegates to a REST
 * framework's implementation, which this app doesn't ship. fromUri, queryParam, build.
 */
package jakarta.ws.rs.core;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class UriBuilder {

    private final StringBuilder uri;

    private UriBuilder(String uri) {
        this.uri = new StringBuilder(uri);
    }

    public static UriBuilder fromUri(String uri) {
        return new UriBuilder(uri);
    }

    public UriBuilder queryParam(String name, Object... values) {
        for (Object value : values) {
            uri.append(uri.indexOf("?") < 0 ? '?' : '&').append(name).append('=')
                    .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return this;
    }

    public URI build(Object... values) {
        return URI.create(uri.toString());
    }
}
