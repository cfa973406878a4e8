/*
 * Sets the alarm-updating use case on a BootReceiver by writing its field directly, replacing any
 * value already there.
 */
package com.cyvara.data.receiver;

import com.cyvara.domain.interactor.UpdateScheduledMessageAlarms;

public final class BootReceiver_MembersInjector {
  public static void injectUpdateScheduledMessageAlarms(BootReceiver instance,
      UpdateScheduledMessageAlarms updateScheduledMessageAlarms) {
    instance.updateScheduledMessageAlarms = updateScheduledMessageAlarms;
  }
}
