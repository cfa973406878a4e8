/*
 * Sets a MessReplyActivity's messages adapter and ViewModel factory fields directly. The factory
 * passed in is stored but not invoked, so no ViewModel is built here.
 */
package com.cyvara.messages.sms.feature.messreply;

import androidx.lifecycle.ViewModelProvider;

import com.cyvara.messages.sms.feature.compose.MessagesAdapter;

public final class MessReplyActivity_MembersInjector {
  public static void injectAdapter(MessReplyActivity instance, MessagesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(MessReplyActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
