/*
 * Stores the given TextViewStyler in a MessEditText's field, with no null check before assignment.
 */
package com.cyvara.messages.sms.common.widget;

import com.cyvara.messages.sms.common.util.TextViewStyler;

public final class MessEditText_MembersInjector {
  public static void injectTextViewStyler(MessEditText instance, TextViewStyler textViewStyler) {
    instance.textViewStyler = textViewStyler;
  }
}
