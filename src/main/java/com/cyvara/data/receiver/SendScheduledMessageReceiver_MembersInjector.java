/*
 * Fills a SendScheduledMessageReceiver with a message repository and a scheduled-send use case
 * through two separate setters. Each writes one field, and neither depends on the other having
 * run.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.SendScheduledMessage;
import com.cyvara.domain.repository.MessageRepository;

public final class SendScheduledMessageReceiver_MembersInjector {
  public static void injectMessageRepo(SendScheduledMessageReceiver instance,
      MessageRepository messageRepo) {
    instance.messageRepo = messageRepo;
  }

  public static void injectSendScheduledMessage(SendScheduledMessageReceiver instance,
      SendScheduledMessage sendScheduledMessage) {
    instance.sendScheduledMessage = sendScheduledMessage;
  }
}
