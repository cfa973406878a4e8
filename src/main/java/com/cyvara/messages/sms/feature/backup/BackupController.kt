/*
 * Drives the backup screen: it hands the presenter its user input as Rx streams and draws the
 * BackupState the presenter sends back. Clicks, activity resumes and dialog confirmations reach
 * the presenter through the view methods and the three subjects. render() picks one of three
 * modes: restore running, backup running, or idle. The first two show one shared progress dialog
 * and the idle mode dismisses it. onViewCreated must build that dialog and its child views before
 * render() first touches them.
 */
package com.cyvara.messages.sms.feature.backup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.cyvara.domain.model.BackupFile
import com.cyvara.domain.repository.BackupRepository.Progress
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.base.MessController
import com.cyvara.messages.sms.common.util.Colors
import com.cyvara.messages.sms.common.util.DateFormatter
import com.cyvara.messages.sms.common.util.extensions.setBackgroundTint
import com.cyvara.messages.sms.common.util.extensions.setPositiveButton
import com.cyvara.messages.sms.common.util.extensions.showInterAdmobWithCount
import com.cyvara.messages.sms.injection.getAppComponent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlinx.android.synthetic.main.backup_controller.*

class BackupController :
    MessController<BackupView, BackupState, BackupPresenter>(), BackupView {
    // Injected in init, then bound again on every onAttach, so the presenter gets the current
    // view's click streams each time.
    @Suppress("PropertyName")
    @Inject
    override lateinit var presenter: BackupPresenter

    @Inject
    lateinit var adapter: BackupAdapter

    @Inject
    lateinit var colors: Colors

    @Inject
    lateinit var dateFormatter: DateFormatter

    private lateinit var viewDialog: View

    private lateinit var ivStopRestore: ImageView
    private lateinit var progress: ProgressBar
    private lateinit var iconComplete: ImageView
    private lateinit var lnCountMessages: LinearLayout
    private lateinit var countMessages: TextView
    private lateinit var tvFinish: TextView

    // Built on first use, which is initAds() in onViewCreated, so the activity must already be an
    // AppCompatActivity then.
    private val adManager by lazy {
        AdManager(activity as AppCompatActivity, lifecycle, "BackupController")
    }

    // These are PublishSubjects, so a subscriber only gets events sent after it subscribes. A
    // resume or confirmation before bindIntents reaches no one.
    private val activityVisibleSubject: Subject<Unit> = PublishSubject.create()
    private val confirmRestoreSubject: Subject<Unit> = PublishSubject.create()
    private val stopRestoreSubject: Subject<Unit> = PublishSubject.create()

    // Injection runs in the constructor, so every @Inject field is set before onAttach uses the
    // presenter.
    init {
        getAppComponent().inject(this)

        layoutRes = R.layout.backup_controller
    }

    @SuppressLint("NewApi")
    override fun onAttach(view: View) {
        super.onAttach(view)
        // Runs before setTitle, so the presenter's subscriptions exist when the screen first
        // shows.
        presenter.bindIntents(this)
        setTitle(R.string.title_backup)
        showBackButton(true)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        initAds()

        // The dialog layout is inflated with each view, with no parent. The fields below are the
        // ones render() updates, so they must be set before the first render.
        viewDialog = View.inflate(activity, R.layout.dialog_loading_backup_restore, null)
        ivStopRestore = viewDialog.findViewById(R.id.stopRestore)
        progress = viewDialog.findViewById(R.id.progress)
        iconComplete = viewDialog.findViewById(R.id.iconComplete)
        lnCountMessages = viewDialog.findViewById(R.id.lnCountMessages)
        countMessages = viewDialog.findViewById(R.id.countMessages)
        tvFinish = viewDialog.findViewById(R.id.tvFinish)
        // setCancelable(true) runs after setCancelable(false), so the dialog is created
        // cancelable.
        restoreFilesDialog = MaterialAlertDialogBuilder(activity!!)
            .setCancelable(false)
            .apply {
                setView(viewDialog)
                setCancelable(true)
            }
            .create()

        // Skipped when there is no themed activity or theme, leaving the default tints.
        themedActivity?.colors?.theme()?.let { theme ->
            progress.progressTintList = ColorStateList.valueOf(theme.theme)
            fab1.setBackgroundTint(theme.theme)
        }

        files.adapter = adapter
    }

    private fun initAds() {
        // Only the first entry of the returned list is used.
        adManager.initPopupHome(AdsTestUtils.getPopInAppExitAds(activity as AppCompatActivity)[0])
    }

    override fun fabClicks(): Observable<*> = fab1.clicks()
    override fun stopRestoreClicks(): Observable<*> = ivStopRestore.clicks()

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        activityVisibleSubject.onNext(Unit)
    }

    override fun render(state: BackupState) {
        // The restore branch runs only while no backup is running. If both are flagged, the backup
        // branch wins.
        if (!state.backupProgress.running && state.restoreProgress.running) {
            // Any state other than Running becomes null here, so the max check below fails and
            // nothing is drawn for it.
            val restoreProgress = if (state.restoreProgress is Progress.Running) {
                state.restoreProgress
            } else {
                null
            }

            if (restoreProgress?.max != null) {
                restoreFilesDialog.setCanceledOnTouchOutside(false)
                restoreFilesDialog.setCancelable(false)
                restoreFilesDialog.show()

                tvFinish.visibility = VISIBLE
                tvFinish.text = activity!!.getText(R.string.backup_restore_messages)

                // The bar is switched to determinate here. The idle branch sets it back to
                // indeterminate.
                progress.max = restoreProgress.max
                progress.progress = restoreProgress.count
                progress.isIndeterminate = false
                ivStopRestore.visibility = VISIBLE
                lnCountMessages.visibility = VISIBLE
                countMessages.text =
                    String.format("%s/%s", restoreProgress.count, restoreProgress.max)

                // Check Ads Finish
                if (restoreProgress.count == (restoreProgress.max - 1)) {
                    countMessages.text =
                        String.format("%s/%s", restoreProgress.max, restoreProgress.max)
                    tvFinish.text = activity!!.getText(R.string.backup_restore_messages_completed)
                    showInterAdmobWithCount(adManager, false) {
                        activity!!.finish()
                    }
                }
            }
        } else if (state.backupProgress.running) {
            val backupProgress = if (state.backupProgress is Progress.Running) {
                state.backupProgress
            } else {
                null
            }

            // Backup mode shows only the message and the indeterminate tint. The bar keeps
            // whatever mode the last idle render left it in.
            if (backupProgress?.max != null) {
                restoreFilesDialog.setCanceledOnTouchOutside(false)
                restoreFilesDialog.setCancelable(false)
                restoreFilesDialog.show()

                tvFinish.visibility = VISIBLE
                tvFinish.text = activity!!.getText(R.string.backup_write_messages)

                progress.indeterminateTintList =
                    ColorStateList.valueOf(colors.theme().theme)
            }
        } else {
            // The idle reset hides the stop button, the tick and the counter, so the next restore
            // starts from a blank dialog.
            restoreFilesDialog.setCanceledOnTouchOutside(false)
            restoreFilesDialog.setCancelable(false)
            restoreFilesDialog.dismiss()

            ivStopRestore.visibility = GONE
            iconComplete.visibility = GONE
            lnCountMessages.visibility = GONE
            progress.isIndeterminate = true
        }

        // The list is refreshed on every render, whichever branch ran. An empty list swaps the
        // last-backup label for the empty message.
        adapter.data = state.backups
        if (adapter.data.isEmpty()) {
            noBackupYet.visibility = VISIBLE
            tvLastBackup.visibility = GONE
        } else {
            noBackupYet.visibility = GONE
            tvLastBackup.visibility = VISIBLE
        }
    }

    // Row selections come straight from the adapter's stream. The presenter decides whether to ask
    // for confirmation.
    override fun restoreFileSelected(): Observable<BackupFile> {
        return adapter.backupSelected
    }

    // Each call builds a new dialog through the getter below.
    override fun confirmRestore() {
        confirmRestoreDialog.show()
    }

    override fun stopRestore() {
        stopRestoreDialog.show()
    }

    override fun activityVisible(): Observable<*> {
        return activityVisibleSubject
    }

    override fun restoreConfirmed(): Observable<*> {
        return confirmRestoreSubject
    }

    override fun stopRestoreConfirmed(): Observable<*> {
        return stopRestoreSubject
    }

    // Built with each view in onViewCreated, for that view's activity and viewDialog. render()
    // makes the dialog non-cancelable before every show.
    private lateinit var restoreFilesDialog: AlertDialog

    // Built at each show, for the activity the controller is attached to then.
    private val confirmRestoreDialog
        get() = MaterialAlertDialogBuilder(activity!!)
            .setTitle(R.string.backup_restore_overwarning)
            .setMessage(R.string.backup_restore_confirm_message)
            .setPositiveButton(R.string.backup_restore_overwarning_confirm, confirmRestoreSubject)
            .setNegativeButton(R.string.button_cancel, null)
            .create()

    // The stop dialog cannot be cancelled by back or an outside touch. The confirm button is
    // paired with stopRestoreSubject, the same stream stopRestoreConfirmed() returns.
    private val stopRestoreDialog
        get() = MaterialAlertDialogBuilder(activity!!)
            .setTitle(R.string.backup_restore_stop_title)
            .setMessage(R.string.backup_restore_stop_title_message)
            .setCancelable(false)
            .setPositiveButton(R.string.backup_restore_stop_confirm, stopRestoreSubject)
            .setNegativeButton(R.string.button_cancel, null)
            .create()
}
