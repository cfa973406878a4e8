/*
 * Holds the root view of a layout binding as a CoordinatorLayout, and getRoot returns that stored
 * field unchanged.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class MesssmsPlusActivityBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
