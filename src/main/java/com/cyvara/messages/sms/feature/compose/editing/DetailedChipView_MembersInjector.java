/*
 * Writes the given Colors object directly into a DetailedChipView's colors field.
 */
package com.cyvara.messages.sms.feature.compose.editing;

import com.cyvara.messages.sms.common.util.Colors;

public final class DetailedChipView_MembersInjector {
  public static void injectColors(DetailedChipView instance, Colors colors) {
    instance.colors = colors;
  }
}
