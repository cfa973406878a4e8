/*
 * Hands a RestoreBackupService its backup repository and notification manager by assigning its
 * fields directly. Each setter overwrites whatever was stored before and accepts null unchecked.
 */
package com.cyvara.messages.sms.feature.backup;

import com.cyvara.domain.manager.NotificationManager;
import com.cyvara.domain.repository.BackupRepository;

public final class RestoreBackupService_MembersInjector {
  public static void injectBackupRepo(RestoreBackupService instance, BackupRepository backupRepo) {
    instance.backupRepo = backupRepo;
  }

  public static void injectNotificationManager(RestoreBackupService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
