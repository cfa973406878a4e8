/*
 * Builds AnalyticsManagerImpl objects from a Context provider. get() and the static
 * provideInstance share one construction path, and create() wraps a given provider in a new
 * factory.
 */
package com.cyvara.data.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManagerImpl_Factory implements Factory<AnalyticsManagerImpl> {
  private final Provider<Context> contextProvider;

  public AnalyticsManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManagerImpl get() {
    return provideInstance(contextProvider);
  }

  public static AnalyticsManagerImpl provideInstance(Provider<Context> contextProvider) {
    // Each call asks the provider for a Context and constructs a fresh manager, so nothing is
    // cached between calls.
    return new AnalyticsManagerImpl(contextProvider.get());
  }

  public static AnalyticsManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsManagerImpl_Factory(contextProvider);
  }
}
