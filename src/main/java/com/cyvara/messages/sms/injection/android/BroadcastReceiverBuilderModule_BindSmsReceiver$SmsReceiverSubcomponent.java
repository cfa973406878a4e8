package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsReceiver;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into an SmsReceiver instance.
 */
public abstract interface BroadcastReceiverBuilderModule_BindSmsReceiver$SmsReceiverSubcomponent extends AndroidInjector<SmsReceiver> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<SmsReceiver> {}
}
