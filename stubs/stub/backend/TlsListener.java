/*
 * Part of the stand-in backend (see StandInServer): the https side. The wallet SDK calls fixed
 * https hosts (api.sdk-backend.example, rpc.service.example, ...); the test JVM resolves them to
 * this machine (the name table src/test/resources/stub/backend/hosts, -Djdk.net.hosts.file) and
 * trusts the stand-in's certificate (stand-in.p12 there, -Djavax.net.ssl.trustStore). One listener
 * on port 443 serves the JVM's running StandInServer, which routes by the Host header.
 */
package stub.backend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TlsListener {

    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static HttpsServer listener;
    /** The server that answers now; null between tests. */
    static volatile StandInServer current;

    private TlsListener() {
    }

    /** Starts the listener once per JVM; later calls only hand it the given server. */
    static synchronized void serve(StandInServer server) throws Exception {
        current = server;
        if (listener != null) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = TlsListener.class.getResourceAsStream("/stub/backend/stand-in.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD);
        // The JVM's first TLS provider (under Robolectric, Conscrypt, which the client side uses too)
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        listener = bind();
        listener.setHttpsConfigurator(new HttpsConfigurator(tls));
        listener.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-https");
            thread.setDaemon(true);
            return thread;
        }));
        listener.createContext("/", exchange -> {
            StandInServer answering = current;
            if (answering == null) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            } else {
                answering.serve(exchange);
            }
        });
        listener.start();
    }

    /**
     * Port 443 of 127.0.0.1, as the name table says; when another build on this machine holds it,
     * the next free loopback address, written into this JVM's copy of the name table.
     */
    private static HttpsServer bind() throws Exception {
        return bind(0, "(?m)^127\\.0\\.0\\.\\d+ (?!localhost)", address -> HttpsServer.create(address, 0));
    }

    /** Opens a listener on one address (fails with BindException when the address is taken). */
    public interface Opener<T> {
        T open(InetSocketAddress address) throws IOException;
    }

    /**
     * Port 443 of the first free loopback address 127.0.block.x, written into this JVM's copy of the
     * name table over the lines that match the pattern.
     */
    public static <T> T bind(int block, String lines, Opener<T> opener) throws Exception {
        for (int last = 1; ; last++) {
            InetAddress address = InetAddress.getByAddress(new byte[] {127, 0, (byte) block, (byte) last});
            try {
                T server = opener.open(new InetSocketAddress(address, 443));
                // (an earlier run may have left another address in the copy)
                String file = System.getProperty("jdk.net.hosts.file");
                if (file != null) {
                    Path table = Path.of(file);
                    String names = Files.readString(table, StandardCharsets.UTF_8);
                    Files.writeString(table, names.replaceAll(lines, address.getHostAddress() + " "),
                            StandardCharsets.UTF_8);
                }
                return server;
            } catch (BindException taken) {
                if (last == 200) {
                    throw taken;
                }
            }
        }
    }
}
