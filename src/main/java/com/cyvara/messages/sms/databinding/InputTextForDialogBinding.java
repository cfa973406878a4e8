/*
 * Holds the root view of a layout binding as a Material TextInputLayout, and getRoot returns that
 * stored field unchanged.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class InputTextForDialogBinding implements ViewBinding {
  @NonNull
  private TextInputLayout rootView;

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }
}
