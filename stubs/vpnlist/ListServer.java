// Stand-in for the server-list API server (vpnlist.example): answers
// GET /api.php?action=get_all_servers with {"servers": [...]} read from a JSON data file, and 404
// for anything else, over HTTPS on 127.0.0.1:443 with a certificate made for vpnlist.example.
// The JVM reaches it through -Djdk.net.hosts.file and trusts it through the trust store that
// javax.net.ssl.trustStore names, which start() writes.
package vpnlist;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class ListServer extends Dispatcher {
    private static final HeldCertificate CERTIFICATE = new HeldCertificate.Builder()
            .addSubjectAlternativeName("vpnlist.example").build();

    private final MockWebServer server = new MockWebServer();
    private final File data;

    /** Writes the trust store and starts serving the data file. */
    public ListServer(File data) throws Exception {
        this.data = data;
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("vpnlist.example", CERTIFICATE.certificate());
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "");
        try (OutputStream out = new FileOutputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            trust.store(out, password.toCharArray());
        }
        HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                .heldCertificate(CERTIFICATE).build();
        server.useHttps(certificates.sslSocketFactory(), false);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    /** The number of requests served so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void close() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!"GET".equals(request.getMethod()) || !"/api.php?action=get_all_servers".equals(request.getPath())) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            String servers = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
            return new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"servers\":" + servers + "}");
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
