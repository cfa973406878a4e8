// Stand-in for the Calldorado caller-ID SDK (com.calldorado.Calldorado), which is not served. Only the members the
// app calls: start (reports init done), conditions the user accepted (kept in the app's
// own preferences), config and stats (recorded in the log, sent nowhere).
package com.calldorado;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Calldorado {
    private static final String TAG = "Calldorado";

    public enum Condition { EULA, PRIVACY_POLICY }

    public interface FullCallback {
        void onInitDone(boolean mayUseCallerID, String[] permissionNames, int[] permissionResponse);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("calldorado_conditions", Context.MODE_PRIVATE);
    }

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, FullCallback callback) {
        Log.d(TAG, "start");
        if (callback != null) {
            Map<Condition, Boolean> accepted = getAcceptedConditions(context);
            boolean mayUse = Boolean.TRUE.equals(accepted.get(Condition.EULA))
                    && Boolean.TRUE.equals(accepted.get(Condition.PRIVACY_POLICY));
            callback.onInitDone(mayUse, new String[0], new int[0]);
        }
    }

    public static Map<Condition, Boolean> getAcceptedConditions(Context context) {
        Map<Condition, Boolean> map = new HashMap<>();
        for (Condition c : Condition.values()) {
            if (prefs(context).contains(c.name())) map.put(c, prefs(context).getBoolean(c.name(), false));
        }
        return map;
    }

    public static void acceptConditions(Context context, HashMap<Condition, Boolean> conditions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<Condition, Boolean> e : conditions.entrySet()) editor.putBoolean(e.getKey().name(), e.getValue());
        editor.apply();
    }

    /**
     * Here the config is only logged and persist is ignored, whereas the real SDK applies the
     * given settings.
     */
    public static void setConfig(Context context, Bundle config, boolean persist) {
        Log.d(TAG, "setConfig " + config);
    }

    public static void sendStat(Context context, String stat) {
        Log.d(TAG, "stat " + stat);
    }
}
