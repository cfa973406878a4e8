/*
 * Holds the root view of a layout binding as a RelativeLayout, and getRoot returns that stored
 * field unchanged.
 */
package com.cyvara.messages.sms.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocationPermissionBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
