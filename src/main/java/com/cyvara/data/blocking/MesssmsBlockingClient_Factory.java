/*
 * A Dagger factory that builds a MesssmsBlockingClient from a single BlockingRepository provider.
 * get and the static provideInstance each query the provider once and construct a new client.
 * create wraps the provider in a new factory.
 */
package com.cyvara.data.blocking;

import com.cyvara.domain.repository.BlockingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesssmsBlockingClient_Factory implements Factory<MesssmsBlockingClient> {
  private final Provider<BlockingRepository> blockingRepoProvider;

  public MesssmsBlockingClient_Factory(Provider<BlockingRepository> blockingRepoProvider) {
    this.blockingRepoProvider = blockingRepoProvider;
  }

  @Override
  public MesssmsBlockingClient get() {
    return provideInstance(blockingRepoProvider);
  }

  public static MesssmsBlockingClient provideInstance(
      Provider<BlockingRepository> blockingRepoProvider) {
    // The repository is requested each time a client is built, not when the factory is created.
    return new MesssmsBlockingClient(blockingRepoProvider.get());
  }

  public static MesssmsBlockingClient_Factory create(
      Provider<BlockingRepository> blockingRepoProvider) {
    return new MesssmsBlockingClient_Factory(blockingRepoProvider);
  }
}
