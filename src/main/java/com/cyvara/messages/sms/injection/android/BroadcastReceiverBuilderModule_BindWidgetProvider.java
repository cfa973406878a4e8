/*
 * Declares an ActivityScope Dagger subcomponent that performs member injection on a
 * WidgetProvider. The nested AndroidInjector.Builder is seeded with the provider instance and
 * builds the subcomponent that injects it.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.messages.sms.feature.widget.WidgetProvider;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BroadcastReceiverBuilderModule_BindWidgetProvider {
  private BroadcastReceiverBuilderModule_BindWidgetProvider() {}

  @ActivityScope
  @Subcomponent
  public interface WidgetProviderSubcomponent extends AndroidInjector<WidgetProvider> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WidgetProvider> {}
  }
}
