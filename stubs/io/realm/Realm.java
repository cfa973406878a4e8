// Stand-in for Realm Java's io.realm.Realm (its native library runs on Android devices only). The app keeps its data
// in the device's SMS store and its own preferences, so the database holds nothing: init and the default
// configuration are only recorded.
package io.realm;

import android.content.Context;

public class Realm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }
}
