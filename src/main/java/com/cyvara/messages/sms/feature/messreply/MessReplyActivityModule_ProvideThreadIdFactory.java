/*
 * Produces the thread id for a MessReplyActivity on each get call, by passing the activity taken
 * from its provider to the module's provideThreadId.
 */
package com.cyvara.messages.sms.feature.messreply;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessReplyActivityModule_ProvideThreadIdFactory implements Factory<Long> {
  private final MessReplyActivityModule module;

  private final Provider<MessReplyActivity> activityProvider;

  public MessReplyActivityModule_ProvideThreadIdFactory(MessReplyActivityModule module,
      Provider<MessReplyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, activityProvider);
  }

  public static Long provideInstance(MessReplyActivityModule module,
      Provider<MessReplyActivity> activityProvider) {
    return proxyProvideThreadId(module, activityProvider.get());
  }

  public static MessReplyActivityModule_ProvideThreadIdFactory create(
      MessReplyActivityModule module, Provider<MessReplyActivity> activityProvider) {
    return new MessReplyActivityModule_ProvideThreadIdFactory(module, activityProvider);
  }

  /**
   * This method returns a primitive long, and provideInstance boxes it into a Long. Because of
   * that, get never yields null, and no null check is needed, unlike in the ViewModel factory.
   */
  public static long proxyProvideThreadId(MessReplyActivityModule instance,
      MessReplyActivity activity) {
    return instance.provideThreadId(activity);
  }
}
