/*
 * Declares an ActivityScope Dagger subcomponent whose injector fills the injected members of a
 * HeadlessSmsSendService. The nested AndroidInjector.Builder takes the service instance as its
 * seed and builds the subcomponent for it.
 */
package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.service.HeadlessSmsSendService;
import com.cyvara.messages.sms.injection.scope.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ServiceBuilderModule_BindHeadlessSmsSendService {
  private ServiceBuilderModule_BindHeadlessSmsSendService() {}

  @ActivityScope
  @Subcomponent
  public interface HeadlessSmsSendServiceSubcomponent extends AndroidInjector<HeadlessSmsSendService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HeadlessSmsSendService> {}
  }
}
