/*
 * Assigns a MarkArchived use case to the receiver's field, replacing any earlier value.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.MarkArchived;

public final class MarkArchivedReceiver_MembersInjector {
  public static void injectMarkArchived(MarkArchivedReceiver instance, MarkArchived markArchived) {
    instance.markArchived = markArchived;
  }
}
