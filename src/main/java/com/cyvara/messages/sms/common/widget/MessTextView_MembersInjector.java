/*
 * Stores the given TextViewStyler directly in a MessTextView's field, replacing any earlier value
 * without checks.
 */
package com.cyvara.messages.sms.common.widget;

import com.cyvara.messages.sms.common.util.TextViewStyler;

public final class MessTextView_MembersInjector {
  public static void injectTextViewStyler(MessTextView instance, TextViewStyler textViewStyler) {
    instance.textViewStyler = textViewStyler;
  }
}
