/*
 * Fills a BackupController's adapter, date formatter, presenter and colors fields through four
 * static setters, each a plain field write with no validation. Nothing here checks for null or for
 * repeat calls, and a later call overwrites the earlier value.
 */
package com.cyvara.messages.sms.feature.backup;

import com.cyvara.messages.sms.common.util.Colors;
import com.cyvara.messages.sms.common.util.DateFormatter;

public final class BackupController_MembersInjector {
  public static void injectAdapter(BackupController instance, BackupAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDateFormatter(BackupController instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectPresenter(BackupController instance, BackupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColors(BackupController instance, Colors colors) {
    instance.colors = colors;
  }
}
