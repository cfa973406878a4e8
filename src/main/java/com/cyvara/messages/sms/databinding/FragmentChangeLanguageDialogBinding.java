/*
 * Holds the root view of a layout binding as a CardView, and getRoot hands back that stored field
 * as is.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FragmentChangeLanguageDialogBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
