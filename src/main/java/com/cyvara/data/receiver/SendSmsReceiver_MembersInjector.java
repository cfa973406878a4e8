/*
 * Sets a retry use case and a message repository on a SendSmsReceiver, one field per static
 * method, with no required order between the two calls.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.RetrySending;
import com.cyvara.domain.repository.MessageRepository;

public final class SendSmsReceiver_MembersInjector {
  public static void injectRetrySending(SendSmsReceiver instance, RetrySending retrySending) {
    instance.retrySending = retrySending;
  }

  public static void injectMessageRepo(SendSmsReceiver instance, MessageRepository messageRepo) {
    instance.messageRepo = messageRepo;
  }
}
