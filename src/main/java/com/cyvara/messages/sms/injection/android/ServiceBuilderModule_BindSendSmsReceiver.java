/*
 * Declares an ActivityScope Dagger subcomponent for member injection into a SendSmsReceiver. The
 * nested AndroidInjector.Builder is seeded with the receiver instance and builds the subcomponent
 * that injects it.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SendSmsReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ServiceBuilderModule_BindSendSmsReceiver {
  private ServiceBuilderModule_BindSendSmsReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface SendSmsReceiverSubcomponent extends AndroidInjector<SendSmsReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SendSmsReceiver> {}
  }
}
