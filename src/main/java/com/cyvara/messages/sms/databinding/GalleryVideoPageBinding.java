/*
 * Holds the root view of a layout binding as an ExoPlayer PlayerView, and getRoot returns that
 * stored field.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public final class GalleryVideoPageBinding implements ViewBinding {
  @NonNull
  private PlayerView rootView;

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }
}
