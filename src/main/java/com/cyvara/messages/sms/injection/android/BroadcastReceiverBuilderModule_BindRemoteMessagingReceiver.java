/*
 * Declares an ActivityScope Dagger subcomponent that performs member injection on a
 * RemoteMessagingReceiver. The nested AndroidInjector.Builder takes the receiver instance as its
 * seed and builds the subcomponent from it.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.RemoteMessagingReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindRemoteMessagingReceiver {
  private BroadcastReceiverBuilderModule_BindRemoteMessagingReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface RemoteMessagingReceiverSubcomponent extends AndroidInjector<RemoteMessagingReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RemoteMessagingReceiver> {}
  }
}
