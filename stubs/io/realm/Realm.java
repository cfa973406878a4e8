// Stand-in for Realm Java's io.realm.Realm (its native library runs on Android devices only). The app keeps its data
// in the device's SMS store and its own preferences and opens no Realm, so init and the default configuration do
// nothing.
package io.realm;

import android.content.Context;

public class Realm {
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }
}
