/*
 * Declares an ActivityScope Dagger subcomponent that injects the members of an SmsSentReceiver.
 * Its nested AndroidInjector.Builder takes the receiver instance as its seed and builds the
 * subcomponent that performs the injection.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SmsSentReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindSmsSentReceiver {
  private BroadcastReceiverBuilderModule_BindSmsSentReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface SmsSentReceiverSubcomponent extends AndroidInjector<SmsSentReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmsSentReceiver> {}
  }
}
