// Stand-in for android.net.http.AndroidHttpClient of a phone's optional org.apache.http.legacy
// library, which android-all lacks: it hands on to Apache HttpClient 4.5.

package android.net.http;

import java.io.IOException;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public final class AndroidHttpClient {

    private final CloseableHttpClient client;

    private AndroidHttpClient(CloseableHttpClient client) {
        this.client = client;
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        // Plain http only: the host's android-all holds older org.apache.http.conn.ssl classes,
        // beside which httpclient's TLS socket factory can't load.
        PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
        return new AndroidHttpClient(HttpClients.custom().setUserAgent(userAgent)
                .setConnectionManager(connections).build());
    }

    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) throws IOException {
        return client.execute(request, responseHandler);
    }

    public void close() {
        try {
            client.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
