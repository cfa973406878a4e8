/*
 * Writes the supplied Colors instance straight into a RadioPreferenceView's colors field.
 */
package com.cyvara.messages.sms.common.widget;

import com.cyvara.messages.sms.common.util.Colors;

public final class RadioPreferenceView_MembersInjector {
  public static void injectColors(RadioPreferenceView instance, Colors colors) {
    instance.colors = colors;
  }
}
