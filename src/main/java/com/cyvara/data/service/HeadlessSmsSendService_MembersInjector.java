/*
 * Gives a HeadlessSmsSendService its send use case and its conversation repository. The two static
 * setters each write one field and may be called in either order.
 */
package com.cyvara.data.service;

import com.cyvara.domain.interactor.SendMessage;
import com.cyvara.domain.repository.ConversationRepository;

public final class HeadlessSmsSendService_MembersInjector {
  public static void injectSendMessage(HeadlessSmsSendService instance, SendMessage sendMessage) {
    instance.sendMessage = sendMessage;
  }

  public static void injectConversationRepo(HeadlessSmsSendService instance,
      ConversationRepository conversationRepo) {
    instance.conversationRepo = conversationRepo;
  }
}
