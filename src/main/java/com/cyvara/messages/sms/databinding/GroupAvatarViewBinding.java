/*
 * Holds the root of a layout binding as a plain View, and getRoot returns that stored field.
 */
package com.cyvara.messages.sms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GroupAvatarViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
