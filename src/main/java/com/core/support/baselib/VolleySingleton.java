/*
 * getInstance is synchronized, so concurrent first calls still build a single queue. The queue
 * holds only the application context, so the activity passed in is not retained.
 */
package com.core.support.baselib;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the process, sending over OkHttp.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new OkHttp3Stack());
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        // Later calls ignore their context argument.
        if (instance == null) instance = new VolleySingleton(context);
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
