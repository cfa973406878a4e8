/*
 * Stores the given MarkSeen use case directly in the receiver's markSeen field.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.MarkSeen;

public final class MarkSeenReceiver_MembersInjector {
  public static void injectMarkSeen(MarkSeenReceiver instance, MarkSeen markSeen) {
    instance.markSeen = markSeen;
  }
}
