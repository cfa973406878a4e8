/*
 * Writes preferences and a message-sync use case into a DefaultSmsChangedReceiver's fields. The
 * two setters are independent and each overwrites only its own field.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.SyncMessages;
import com.cyvara.domain.util.Preferences;

public final class DefaultSmsChangedReceiver_MembersInjector {
  public static void injectPrefs(DefaultSmsChangedReceiver instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectSyncMessages(DefaultSmsChangedReceiver instance,
      SyncMessages syncMessages) {
    instance.syncMessages = syncMessages;
  }
}
