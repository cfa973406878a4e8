/*
 * Writes a ReceiveMms use case into an MmsReceivedReceiver's field, with no check for null.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.ReceiveMms;

public final class MmsReceivedReceiver_MembersInjector {
  public static void injectReceiveMms(MmsReceivedReceiver instance, ReceiveMms receiveMms) {
    instance.receiveMms = receiveMms;
  }
}
