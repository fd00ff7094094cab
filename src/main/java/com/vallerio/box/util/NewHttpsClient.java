package com.vallerio.box.util;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClients;

/**
 * The shared Apache HttpClient of the encrypted API channel (GetDataImpl.doRequest), for http
 * and https with the platform's certificate checks, 15 s connect and 30 s read timeouts.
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
            sClient = HttpClients.custom()
                    .setDefaultRequestConfig(config)
                    .setMaxConnTotal(20)
                    .setMaxConnPerRoute(10)
                    .build();
        }
        return sClient;
    }
}
