/*
 * Sets the DeleteOldMessages use case on an AutoDeleteService by writing its field directly.
 */
package com.cyvara.data.service;

import com.cyvara.domain.interactor.DeleteOldMessages;

public final class AutoDeleteService_MembersInjector {
  public static void injectDeleteOldMessages(AutoDeleteService instance,
      DeleteOldMessages deleteOldMessages) {
    instance.deleteOldMessages = deleteOldMessages;
  }
}
