/*
 * Supplies an SmsSentReceiver with its sent and failed marking use cases, each through its own
 * setter that writes one field.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.MarkFailed;
import com.cyvara.domain.interactor.MarkSent;

public final class SmsSentReceiver_MembersInjector {
  public static void injectMarkSent(SmsSentReceiver instance, MarkSent markSent) {
    instance.markSent = markSent;
  }

  public static void injectMarkFailed(SmsSentReceiver instance, MarkFailed markFailed) {
    instance.markFailed = markFailed;
  }
}
