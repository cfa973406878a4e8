/*
 * Sets an AvatarView's navigator and colors fields directly through static methods, so the view's
 * fields must stay visible to this package.
 */
package com.cyvara.messages.sms.common.widget;

import com.cyvara.messages.sms.common.Navigator;
import com.cyvara.messages.sms.common.util.Colors;

public final class AvatarView_MembersInjector {
  public static void injectNavigator(AvatarView instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectColors(AvatarView instance, Colors colors) {
    instance.colors = colors;
  }
}
