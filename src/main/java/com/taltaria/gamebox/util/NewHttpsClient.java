package com.taltaria.gamebox.util;

import com.taltaria.gamebox.network.HttpUrl;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * GetDataImpl 使用的 HttpClient：每个请求都发往当前模式地址
 */
public class NewHttpsClient {

    private static HttpClient client;

    /**
     * Like BaseUrlInterceptor for OkHttp: scheme, host and port come from HttpUrl.getMode() at
     * request time, the request keeps its own path and query.
     */
    public static synchronized HttpClient getHttpClient() {
        if (client == null) {
            // TLS goes through the platform's SSLSocketFactory and host name check rather than
            // httpclient's SSLConnectionSocketFactory, whose verifier classes clash with the
            // org.apache.http classes the Android runtime carries.
            ConnectionSocketFactory https = new PlainConnectionSocketFactory() {
                @Override
                public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
                                            InetSocketAddress local, HttpContext context) throws IOException {
                    Socket plain = super.connectSocket(timeout, socket, host, remote, local, context);
                    SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                            .createSocket(plain, host.getHostName(), remote.getPort(), true);
                    if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host.getHostName(), ssl.getSession())) {
                        ssl.close();
                        throw new SSLPeerUnverifiedException(host.getHostName());
                    }
                    return ssl;
                }
            };
            client = HttpClients.custom()
                    .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                            .register("http", PlainConnectionSocketFactory.getSocketFactory())
                            .register("https", https)
                            .build()))
                    .setRoutePlanner(new DefaultRoutePlanner(null) {
                        @Override
                        public HttpRoute determineRoute(HttpHost host, HttpRequest request, HttpContext context) throws HttpException {
                            URI base = URI.create(HttpUrl.getMode());
                            int port = base.getPort() != -1 ? base.getPort() : ("https".equals(base.getScheme()) ? 443 : 80);
                            return super.determineRoute(new HttpHost(base.getHost(), port, base.getScheme()), request, context);
                        }
                    })
                    // Reads each reply into memory so its connection goes back to the pool even
                    // when the caller drops the stream (doRequest does on a status other than 200).
                    .addInterceptorLast((HttpResponseInterceptor) (response, context) -> {
                        if (response.getEntity() != null) {
                            response.setEntity(new BufferedHttpEntity(response.getEntity()));
                        }
                    })
                    .build();
        }
        return client;
    }
}
