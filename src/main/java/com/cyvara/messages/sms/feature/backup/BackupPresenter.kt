package com.cyvara.messages.sms.feature.backup

import com.cyvara.domain.repository.BackupRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The backup screen's logic: the FAB backs up, a picked file is restored once confirmed, the stop icon ends a restore
 * once confirmed, and the list of backups is read when the screen shows, when it comes back and after each backup.
 * The state lives here and is reduced on the main thread; the view is bound again each time it attaches.
 */
class BackupPresenter @Inject constructor(private val backupRepo: BackupRepository) {

    private val state = BehaviorSubject.createDefault(BackupState())
    private val disposables = CompositeDisposable()

    private fun newState(reducer: BackupState.() -> BackupState) = state.onNext(state.value!!.reducer())

    fun bindIntents(view: BackupView) {
        disposables.clear()
        val backupProgress = backupRepo.getBackupProgress().observeOn(AndroidSchedulers.mainThread())
        disposables.addAll(
            state.subscribe(view::render),
            backupProgress.subscribe { newState { copy(backupProgress = it) } },
            backupRepo.getRestoreProgress().observeOn(AndroidSchedulers.mainThread())
                .subscribe { newState { copy(restoreProgress = it) } },
            Observable.merge(view.activityVisible(), backupProgress.filter { !it.running })
                .subscribe { newState { copy(backups = backupRepo.getBackups()) } },
            view.fabClicks().subscribe { backupRepo.performBackup() },
            view.restoreFileSelected().subscribe { view.confirmRestore() },
            view.restoreConfirmed().withLatestFrom(view.restoreFileSelected()) { _, file -> file }
                .subscribe { file -> backupRepo.performRestore(file.path) },
            view.stopRestoreClicks().subscribe { view.stopRestore() },
            view.stopRestoreConfirmed().subscribe { backupRepo.stopRestore() }
        )
    }
}
