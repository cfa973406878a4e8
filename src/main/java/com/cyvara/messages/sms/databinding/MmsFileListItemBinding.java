/*
 * Holds the root view of a layout binding as a FrameLayout, and getRoot returns that stored field.
 */
package com.cyvara.messages.sms.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MmsFileListItemBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
