/*
 * Supplies a ViewModel by resolving a MessReplyViewModel from its provider and passing it to the
 * module's provideMessReplyViewModel method. Both get and the static provideInstance follow the
 * same path and end in proxyProvideMessReplyViewModel. That method rejects a null result by
 * throwing a NullPointerException with the given message.
 */
package com.cyvara.messages.sms.feature.messreply;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessReplyActivityModule_ProvideMessReplyViewModelFactory implements Factory<ViewModel> {
  private final MessReplyActivityModule module;

  private final Provider<MessReplyViewModel> viewModelProvider;

  public MessReplyActivityModule_ProvideMessReplyViewModelFactory(
      MessReplyActivityModule module, Provider<MessReplyViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, viewModelProvider);
  }

  public static ViewModel provideInstance(MessReplyActivityModule module,
      Provider<MessReplyViewModel> viewModelProvider) {
    // Every request calls viewModelProvider.get() again, so whether the same MessReplyViewModel is
    // reused depends on that provider.
    return proxyProvideMessReplyViewModel(module, viewModelProvider.get());
  }

  public static MessReplyActivityModule_ProvideMessReplyViewModelFactory create(
      MessReplyActivityModule module, Provider<MessReplyViewModel> viewModelProvider) {
    return new MessReplyActivityModule_ProvideMessReplyViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel proxyProvideMessReplyViewModel(MessReplyActivityModule instance,
      MessReplyViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideMessReplyViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
