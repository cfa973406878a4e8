/*
 * Sets a GalleryActivity's pager adapter, ViewModel factory and date formatter by direct field
 * assignment.
 */
package com.cyvara.messages.sms.feature.gallery;

import androidx.lifecycle.ViewModelProvider;

import com.cyvara.messages.sms.common.util.DateFormatter;

public final class GalleryActivity_MembersInjector {
  public static void injectPagerAdapter(GalleryActivity instance, GalleryPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  /**
   * Only the factory is stored here, and this setter creates no ViewModel.
   */
  public static void injectViewModelFactory(GalleryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateFormatter(GalleryActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
