/*
 * Declares an ActivityScope Dagger subcomponent that injects the members of an
 * SmsDeliveredReceiver. The nested AndroidInjector.Builder receives the receiver instance as its
 * seed and builds the subcomponent for it.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsDeliveredReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindSmsDeliveredReceiver {
  private BroadcastReceiverBuilderModule_BindSmsDeliveredReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface SmsDeliveredReceiverSubcomponent extends AndroidInjector<SmsDeliveredReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmsDeliveredReceiver> {}
  }
}
