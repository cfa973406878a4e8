/*
 * Places a SyncMessage use case in an MmsSentReceiver's syncMessage field by direct assignment.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.SyncMessage;

public final class MmsSentReceiver_MembersInjector {
  public static void injectSyncMessage(MmsSentReceiver instance, SyncMessage syncMessage) {
    instance.syncMessage = syncMessage;
  }
}
