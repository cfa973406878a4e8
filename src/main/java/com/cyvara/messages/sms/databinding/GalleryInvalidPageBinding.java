/*
 * Holds the root view of a layout binding as a MessTextView, and getRoot returns that stored field
 * unchanged.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvara.messages.sms.common.widget.MessTextView;

public final class GalleryInvalidPageBinding implements ViewBinding {
  @NonNull
  private MessTextView rootView;

  @Override
  @NonNull
  public MessTextView getRoot() {
    return rootView;
  }
}
