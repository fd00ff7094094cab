package com.vallerio.box.util;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * The shared Apache HttpClient of the encrypted API channel (GetDataImpl.doRequest), with 15 s
 * connect and 30 s read timeouts. The API's URLs are http; only http is registered, because
 * HttpClient's own TLS factory clashes with the older org.apache.http classes the Android
 * platform carries.
 */
public class NewHttpsClient {
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int SOCKET_TIMEOUT = 30000;

    private static HttpClient sClient;

    public static synchronized HttpClient getHttpClient() {
        if (sClient == null) {
            RequestConfig config = RequestConfig.custom()
                    .setConnectTimeout(CONNECT_TIMEOUT)
                    .setConnectionRequestTimeout(CONNECT_TIMEOUT)
                    .setSocketTimeout(SOCKET_TIMEOUT)
                    .build();
            Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory>create()
                    .register("http", PlainConnectionSocketFactory.getSocketFactory())
                    .build();
            PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(schemes);
            connections.setMaxTotal(20);
            connections.setDefaultMaxPerRoute(10);
            sClient = HttpClients.custom()
                    .setDefaultRequestConfig(config)
                    .setConnectionManager(connections)
                    .build();
        }
        return sClient;
    }
}
