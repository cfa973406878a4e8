/*
 * Declares an ActivityScope Dagger subcomponent whose injector fills the injected members of a
 * NightModeReceiver. Its nested Builder, an AndroidInjector.Builder, is seeded with the receiver
 * instance and then builds that subcomponent.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.receiver.NightModeReceiver;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindNightModeReceiver {
  private BroadcastReceiverBuilderModule_BindNightModeReceiver() {}

  @ActivityScope
  @Subcomponent
  public interface NightModeReceiverSubcomponent extends AndroidInjector<NightModeReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NightModeReceiver> {}
  }
}
