/*
 * Holds the root view of a layout binding as a PhotoView, and getRoot returns that stored field
 * unchanged.
 */
package com.cyvara.messages.sms.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class GalleryImagePageBinding implements ViewBinding {
  @NonNull
  private PhotoView rootView;

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }
}
