/*
 * Adapts Volley's BaseHttpStack to OkHttp so that Volley requests run over an OkHttpClient. For
 * each request it derives a client with the request's timeout, then copies the request's headers
 * and Volley's additional headers onto an OkHttp request for the same URL. It executes that
 * request synchronously and converts the status, headers and body stream back into a Volley
 * HttpResponse.
 */
package com.core.support.baselib;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttp3Stack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttp3Stack() {
        this(new OkHttpClient());
    }

    public OkHttp3Stack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // newBuilder shares the base client's connection pool and settings, so the per-request
        // timeouts set here leave the shared client unchanged.
        OkHttpClient.Builder builder = client.newBuilder();
        // The request's single timeout value is applied to reading, writing and connecting alike.
        builder.readTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);
        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();

        okHttpRequestBuilder.url(request.getUrl());

        Map<String, String> headers = request.getHeaders();
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }

        // addHeader appends rather than replaces, so a name present in both maps is sent twice.
        for (final String name : additionalHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        setConnectionParametersForRequest(okHttpRequestBuilder, request);

        okhttp3.Request okHttpRequest = okHttpRequestBuilder.build();
        Response okHttpResponse = builder.build().newCall(okHttpRequest).execute();

        List<Header> responseHeaders = new ArrayList<>();
        // headers().get returns the last value for a name, so a response header that repeats
        // becomes a single entry.
        for (final String name : okHttpResponse.headers().names()) {
            responseHeaders.add(new Header(name, okHttpResponse.headers().get(name)));
        }
        return new HttpResponse(okHttpResponse.code(), responseHeaders, (int) okHttpResponse.body().contentLength(),
                okHttpResponse.body().byteStream());
    }

    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError, IOException {

    }
}
