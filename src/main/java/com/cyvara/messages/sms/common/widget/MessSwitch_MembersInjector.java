/*
 * Sets a MessSwitch's prefs and colors fields from outside the view; the two setters are
 * independent and may run in any order.
 */
package com.cyvara.messages.sms.common.widget;

import com.cyvara.domain.util.Preferences;
import com.cyvara.messages.sms.common.util.Colors;

public final class MessSwitch_MembersInjector {
  public static void injectPrefs(MessSwitch instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectColors(MessSwitch instance, Colors colors) {
    instance.colors = colors;
  }
}
