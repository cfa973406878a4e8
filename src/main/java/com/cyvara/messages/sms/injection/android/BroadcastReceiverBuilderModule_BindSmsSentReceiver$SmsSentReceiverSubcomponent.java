package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsSentReceiver;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into an SmsSentReceiver instance.
 */
public abstract interface BroadcastReceiverBuilderModule_BindSmsSentReceiver$SmsSentReceiverSubcomponent extends AndroidInjector<SmsSentReceiver> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<SmsSentReceiver> {}
}
