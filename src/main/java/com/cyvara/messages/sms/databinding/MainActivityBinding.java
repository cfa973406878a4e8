/*
 * Holds the root view of a layout binding as a DrawerLayout, and getRoot returns that stored field
 * unchanged.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private DrawerLayout rootView;

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
