/*
 * Declares an ActivityScope Dagger subcomponent for member injection into an SmsReceiver. The
 * nested AndroidInjector.Builder is seeded with the receiver instance, and its build step produces
 * the subcomponent that injects it.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindSmsReceiver {
  private BroadcastReceiverBuilderModule_BindSmsReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface SmsReceiverSubcomponent extends AndroidInjector<SmsReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmsReceiver> {}
  }
}
