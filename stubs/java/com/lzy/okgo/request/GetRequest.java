// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest), written from how com.vallerio.box calls
// it; the real library is not served.
package com.lzy.okgo.request;

/**
 * A GET of one URL; OkDownload runs it.
 *
 * @param <T> the result type (File for downloads)
 */
public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
