package com.cyvara.messages.sms.injection.android;

import com.cyvara.data.service.HeadlessSmsSendService;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into a HeadlessSmsSendService instance.
 */
public abstract interface ServiceBuilderModule_BindHeadlessSmsSendService$HeadlessSmsSendServiceSubcomponent extends AndroidInjector<HeadlessSmsSendService> {
  /**
   * Builder the generated code uses to create this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<HeadlessSmsSendService> {}
}
