/*
 * A Dagger factory that builds a BlockingManager from five providers: preferences and four
 * blocking clients. get delegates to the static provideInstance, which pulls one value from each
 * provider in the constructor's parameter order and constructs a new BlockingManager. Whether
 * those values are fresh or shared depends on the providers passed in. create is the static entry
 * point that wraps the providers in a factory.
 */
package com.cyvara.data.blocking;

import com.cyvara.domain.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockingManager_Factory implements Factory<BlockingManager> {
  /**
   * Providers are only stored here; no dependency is requested until get runs.
   */
  private final Provider<Preferences> prefsProvider;

  private final Provider<CallBlockerBlockingClient> callBlockerBlockingClientProvider;

  private final Provider<CallControlBlockingClient> callControlBlockingClientProvider;

  private final Provider<MesssmsBlockingClient> messsmsBlockingClientProvider;

  private final Provider<ShouldIAnswerBlockingClient> shouldIAnswerBlockingClientProvider;

  public BlockingManager_Factory(Provider<Preferences> prefsProvider,
      Provider<CallBlockerBlockingClient> callBlockerBlockingClientProvider,
      Provider<CallControlBlockingClient> callControlBlockingClientProvider,
      Provider<MesssmsBlockingClient> messsmsBlockingClientProvider,
      Provider<ShouldIAnswerBlockingClient> shouldIAnswerBlockingClientProvider) {
    this.prefsProvider = prefsProvider;
    this.callBlockerBlockingClientProvider = callBlockerBlockingClientProvider;
    this.callControlBlockingClientProvider = callControlBlockingClientProvider;
    this.messsmsBlockingClientProvider = messsmsBlockingClientProvider;
    this.shouldIAnswerBlockingClientProvider = shouldIAnswerBlockingClientProvider;
  }

  @Override
  public BlockingManager get() {
    // Each call builds a new BlockingManager, so any caching must come from a provider that wraps
    // this factory.
    return provideInstance(prefsProvider, callBlockerBlockingClientProvider, callControlBlockingClientProvider, messsmsBlockingClientProvider, shouldIAnswerBlockingClientProvider);
  }

  public static BlockingManager provideInstance(Provider<Preferences> prefsProvider,
      Provider<CallBlockerBlockingClient> callBlockerBlockingClientProvider,
      Provider<CallControlBlockingClient> callControlBlockingClientProvider,
      Provider<MesssmsBlockingClient> messsmsBlockingClientProvider,
      Provider<ShouldIAnswerBlockingClient> shouldIAnswerBlockingClientProvider) {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never queried and no manager is built.
    return new BlockingManager(prefsProvider.get(), callBlockerBlockingClientProvider.get(), callControlBlockingClientProvider.get(), messsmsBlockingClientProvider.get(), shouldIAnswerBlockingClientProvider.get());
  }

  public static BlockingManager_Factory create(Provider<Preferences> prefsProvider,
      Provider<CallBlockerBlockingClient> callBlockerBlockingClientProvider,
      Provider<CallControlBlockingClient> callControlBlockingClientProvider,
      Provider<MesssmsBlockingClient> messsmsBlockingClientProvider,
      Provider<ShouldIAnswerBlockingClient> shouldIAnswerBlockingClientProvider) {
    // Creating the factory does no work beyond holding the providers.
    return new BlockingManager_Factory(prefsProvider, callBlockerBlockingClientProvider, callControlBlockingClientProvider, messsmsBlockingClientProvider, shouldIAnswerBlockingClientProvider);
  }
}
