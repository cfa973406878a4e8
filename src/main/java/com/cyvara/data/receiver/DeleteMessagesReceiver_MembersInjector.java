/*
 * Puts a DeleteMessages use case into a DeleteMessagesReceiver's field, overwriting whatever it
 * held.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.DeleteMessages;

public final class DeleteMessagesReceiver_MembersInjector {
  public static void injectDeleteMessages(DeleteMessagesReceiver instance,
      DeleteMessages deleteMessages) {
    instance.deleteMessages = deleteMessages;
  }
}
