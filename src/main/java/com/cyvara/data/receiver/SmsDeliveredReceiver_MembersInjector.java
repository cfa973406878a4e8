/*
 * Gives an SmsDeliveredReceiver both the success and the failure delivery use cases. Each setter
 * overwrites only its own field, so one can be set without the other.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.MarkDelivered;
import com.cyvara.domain.interactor.MarkDeliveryFailed;

public final class SmsDeliveredReceiver_MembersInjector {
  public static void injectMarkDelivered(SmsDeliveredReceiver instance,
      MarkDelivered markDelivered) {
    instance.markDelivered = markDelivered;
  }

  public static void injectMarkDeliveryFailed(SmsDeliveredReceiver instance,
      MarkDeliveryFailed markDeliveryFailed) {
    instance.markDeliveryFailed = markDeliveryFailed;
  }
}
