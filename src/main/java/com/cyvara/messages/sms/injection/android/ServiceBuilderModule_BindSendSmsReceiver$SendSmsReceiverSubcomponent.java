package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SendSmsReceiver;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into a SendSmsReceiver instance.
 */
public abstract interface ServiceBuilderModule_BindSendSmsReceiver$SendSmsReceiverSubcomponent extends AndroidInjector<SendSmsReceiver> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<SendSmsReceiver> {}
}
