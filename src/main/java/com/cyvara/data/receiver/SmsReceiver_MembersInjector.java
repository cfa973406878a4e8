/*
 * Assigns a ReceiveSms use case to the receiver's receiveMessage field by a direct field write.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.ReceiveSms;

public final class SmsReceiver_MembersInjector {
  public static void injectReceiveMessage(SmsReceiver instance, ReceiveSms receiveMessage) {
    instance.receiveMessage = receiveMessage;
  }
}
