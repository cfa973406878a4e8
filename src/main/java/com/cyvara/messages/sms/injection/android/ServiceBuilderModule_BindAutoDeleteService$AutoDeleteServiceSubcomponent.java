package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.service.AutoDeleteService;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into an AutoDeleteService instance.
 */
public abstract interface ServiceBuilderModule_BindAutoDeleteService$AutoDeleteServiceSubcomponent extends AndroidInjector<AutoDeleteService> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<AutoDeleteService> {}
}
