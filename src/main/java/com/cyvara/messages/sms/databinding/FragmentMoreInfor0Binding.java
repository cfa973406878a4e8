/*
 * Holds the root view of a layout binding as a LinearLayout, and getRoot returns that stored
 * field.
 */
package com.cyvara.messages.sms.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMoreInfor0Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
