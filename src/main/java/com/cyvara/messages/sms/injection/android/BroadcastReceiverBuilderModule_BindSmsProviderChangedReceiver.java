/*
 * Declares an ActivityScope Dagger subcomponent whose AndroidInjector fills the injected fields of
 * an SmsProviderChangedReceiver. Its nested Builder is seeded with the receiver instance and
 * builds the subcomponent. The module itself cannot be instantiated.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsProviderChangedReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindSmsProviderChangedReceiver {
  private BroadcastReceiverBuilderModule_BindSmsProviderChangedReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface SmsProviderChangedReceiverSubcomponent extends AndroidInjector<SmsProviderChangedReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmsProviderChangedReceiver> {}
  }
}
