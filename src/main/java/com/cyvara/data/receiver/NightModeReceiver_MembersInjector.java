/*
 * Assigns a NightModeManager to the receiver's field, and a null argument is stored as is.
 */
package com.cyvara.data.receiver;

import com.cyvara.data.util.NightModeManager;

public final class NightModeReceiver_MembersInjector {
  public static void injectNightModeManager(NightModeReceiver instance,
      NightModeManager nightModeManager) {
    instance.nightModeManager = nightModeManager;
  }
}
