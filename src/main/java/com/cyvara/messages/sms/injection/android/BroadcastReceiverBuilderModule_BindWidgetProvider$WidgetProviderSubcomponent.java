package com.cyvara.messages.sms.injection.android;

import com.cyvara.messages.sms.feature.widget.WidgetProvider;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into a WidgetProvider instance.
 */
public abstract interface BroadcastReceiverBuilderModule_BindWidgetProvider$WidgetProviderSubcomponent extends AndroidInjector<WidgetProvider> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<WidgetProvider> {}
}
