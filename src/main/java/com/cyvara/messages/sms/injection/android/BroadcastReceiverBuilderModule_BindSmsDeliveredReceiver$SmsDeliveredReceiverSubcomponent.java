package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsDeliveredReceiver;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into an SmsDeliveredReceiver instance.
 */
public abstract interface BroadcastReceiverBuilderModule_BindSmsDeliveredReceiver$SmsDeliveredReceiverSubcomponent extends AndroidInjector<SmsDeliveredReceiver> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<SmsDeliveredReceiver> {}
}
