/*
 * Supplies a BlockingController with eight collaborators by writing each into a field of the
 * controller: phone number utilities, two list adapters, a view pager adapter, a dialog, a
 * Context, colors and a presenter. The setters share no state and do not depend on one another, so
 * this code imposes no order, and each call simply replaces the field's previous value.
 */
package com.cyvara.messages.sms.feature.blocking;

import android.content.Context;

import com.cyvara.data.util.PhoneNumberUtils;
import com.cyvara.messages.sms.common.util.Colors;
import com.cyvara.messages.sms.feature.blocking.messages.BlockedMessagesAdapter;
import com.cyvara.messages.sms.feature.blocking.numbers.BlockedNumbersAdapter;

public final class BlockingController_MembersInjector {
  public static void injectPhoneNumberUtils(BlockingController instance,
      PhoneNumberUtils phoneNumberUtils) {
    instance.phoneNumberUtils = phoneNumberUtils;
  }

  /**
   * The blocked-numbers adapter goes into the field named adapter, while the blocked-messages
   * adapter has its own field.
   */
  public static void injectAdapter(BlockingController instance, BlockedNumbersAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBlockedMessagesAdapter(BlockingController instance,
      BlockedMessagesAdapter blockedMessagesAdapter) {
    instance.blockedMessagesAdapter = blockedMessagesAdapter;
  }

  /**
   * The controller keeps a reference to the Context that is passed in, not a copy of it.
   */
  public static void injectContext(BlockingController instance, Context context) {
    instance.context = context;
  }

  public static void injectColors(BlockingController instance, Colors colors) {
    instance.colors = colors;
  }

  public static void injectPresenter(BlockingController instance, BlockingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBlockingVPAdapter(BlockingController instance,
      BlockingVPAdapter blockingVPAdapter) {
    instance.blockingVPAdapter = blockingVPAdapter;
  }

  public static void injectBlockingDialog(BlockingController instance,
      BlockingDialog blockingDialog) {
    instance.blockingDialog = blockingDialog;
  }
}
