/*
 * Stores the given MarkRead use case directly in the receiver's markRead field.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.MarkRead;

public final class MarkReadReceiver_MembersInjector {
  public static void injectMarkRead(MarkReadReceiver instance, MarkRead markRead) {
    instance.markRead = markRead;
  }
}
