package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsProviderChangedReceiver;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into an SmsProviderChangedReceiver instance.
 */
public abstract interface BroadcastReceiverBuilderModule_BindSmsProviderChangedReceiver$SmsProviderChangedReceiverSubcomponent extends AndroidInjector<SmsProviderChangedReceiver> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<SmsProviderChangedReceiver> {}
}
