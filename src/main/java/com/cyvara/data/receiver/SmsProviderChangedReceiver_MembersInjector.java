/*
 * Stores a SyncMessage use case in the SmsProviderChangedReceiver's field, replacing any value set
 * earlier.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.SyncMessage;

public final class SmsProviderChangedReceiver_MembersInjector {
  public static void injectSyncMessage(SmsProviderChangedReceiver instance,
      SyncMessage syncMessage) {
    instance.syncMessage = syncMessage;
  }
}
