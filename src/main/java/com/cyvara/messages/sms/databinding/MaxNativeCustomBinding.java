/*
 * Holds the root view of a layout binding as a Google Mobile Ads NativeAdView, and getRoot returns
 * that field.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class MaxNativeCustomBinding implements ViewBinding {
  @NonNull
  private NativeAdView rootView;

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }
}
