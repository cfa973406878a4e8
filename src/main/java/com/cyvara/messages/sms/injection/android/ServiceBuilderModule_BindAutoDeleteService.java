/*
 * Declares an ActivityScope Dagger subcomponent that injects the members of an AutoDeleteService.
 * Its nested AndroidInjector.Builder is seeded with the service instance and builds the
 * subcomponent that performs the injection.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.service.AutoDeleteService;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ServiceBuilderModule_BindAutoDeleteService {
  private ServiceBuilderModule_BindAutoDeleteService() {}

  @ActivityScope
  @Subcomponent
  public interface AutoDeleteServiceSubcomponent extends AndroidInjector<AutoDeleteService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoDeleteService> {}
  }
}
