/*
 * Declares an ActivityScope Dagger subcomponent for member injection into a
 * SendScheduledMessageReceiver. The nested AndroidInjector.Builder is seeded with the receiver
 * being injected and builds the subcomponent. The enclosing module is abstract with a private
 * constructor, so it is never instantiated.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.SendScheduledMessageReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindSendScheduledMessageReceiver {
  private BroadcastReceiverBuilderModule_BindSendScheduledMessageReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface SendScheduledMessageReceiverSubcomponent extends AndroidInjector<SendScheduledMessageReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SendScheduledMessageReceiver> {}
  }
}
