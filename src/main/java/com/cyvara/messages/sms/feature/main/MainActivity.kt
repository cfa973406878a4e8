/*
 * Runs the main conversation list screen as the view half of a loop with MainViewModel. User
 * actions become Rx subjects and observables that the view model subscribes to in bindView: drawer
 * taps, list clicks and swipes, search text, bottom-bar and popup buttons, back presses and
 * resume/pause. The view model sends back whole MainState snapshots through render, plus one-shot
 * calls for dialogs, snackbars, ads and navigation. One RecyclerView switches between the
 * conversations adapter and the search adapter by page, while the screen also wires consent, ads,
 * a phone-state and overlay permission flow, and language switching.
 */
package com.cyvara.messages.sms.feature.main

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.calldorado.Calldorado
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.GDPRConsentManager
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.core.adslib.sdk.openbeta.InterOnboarding
import com.cyvara.domain.model.SearchResult
import com.cyvara.domain.repository.SyncRepository
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.Navigator
import com.cyvara.messages.sms.common.androidxcompat.drawerOpen
import com.cyvara.messages.sms.common.base.MessThemedActivity
import com.cyvara.messages.sms.common.util.extensions.autoScrollToStart
import com.cyvara.messages.sms.common.util.extensions.dismissKeyboard
import com.cyvara.messages.sms.common.util.extensions.resolveThemeColor
import com.cyvara.messages.sms.common.util.extensions.setBackgroundTint
import com.cyvara.messages.sms.common.util.extensions.setTint
import com.cyvara.messages.sms.common.util.extensions.setVisible
import com.cyvara.messages.sms.common.util.extensions.scrapViews
import com.cyvara.messages.sms.common.util.extensions.showInterAdmobWithCount
import com.cyvara.messages.sms.common.widget.MessTextView
import com.cyvara.messages.sms.feature.blocking.BlockingDialog
import com.cyvara.messages.sms.feature.changelog.ChangelogDialog
import com.cyvara.messages.sms.feature.conversations.ConversationItemTouchCallback
import com.cyvara.messages.sms.feature.conversations.ConversationsAdapter
import com.cyvara.messages.sms.feature.permission.SharedPreference
import com.cyvara.messages.sms.feature.permission.rateApp
import com.cyvara.messages.sms.feature.permission.showWebWithLink
import com.cyvara.messages.sms.feature.splash.SplashActivity
import com.cyvara.messages.sms.language.ChangeLanguageDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : MessThemedActivity(), MainView, View.OnClickListener,
    PopupMenu.OnMenuItemClickListener {

    @Inject lateinit var blockingDialog: BlockingDialog
    @Inject lateinit var conversationsAdapter: ConversationsAdapter
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var drawerBadgesExperiment: DrawerBadgesExperiment
    @Inject lateinit var itemTouchCallback: ConversationItemTouchCallback
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var searchAdapter: SearchAdapter
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private var dialogExitApp: Dialog? = null
    private lateinit var popupMore: PopupMenu

    // These intents are lazy because they read injected adapters or synthetic views, which exist
    // only after injection and setContentView, so nothing may read them before bindView runs.
    override val itemClickIntent: Subject<Long> by lazy { conversationsAdapter.itemClick }
    override val itemSearchClickIntent: Subject<SearchResult> by lazy { searchAdapter.itemSearchClick }
    // PublishSubject drops values sent while nobody subscribes, so these subjects deliver events
    // only after viewModel.bindView has subscribed.
    override val onNewIntentIntent: Subject<Intent> = PublishSubject.create()
    override val activityResumedIntent: Subject<Boolean> = PublishSubject.create()
    override val queryChangedIntent by lazy { toolbarSearch.textChanges() }
    override val composeIntent by lazy { compose.clicks() }
    override val drawerOpenIntent by lazy {
        drawerLayout.drawerOpen(Gravity.START).doOnNext { dismissKeyboard() }
    }
    override val homeIntent: Subject<Unit> = PublishSubject.create()
    // Merges back presses with the drawer item taps, each mapped to a NavItem, so the view model
    // handles back navigation in the same stream as a drawer choice.
    override val navigationIntent: Observable<NavItem>
        by lazy {
            Observable.merge(listOf(
                backPressedSubject,
                inbox.clicks().map { NavItem.INBOX },
                archived.clicks().map { NavItem.ARCHIVED },
                backup.clicks().map { NavItem.BACKUP },
                scheduled.clicks().map { NavItem.SCHEDULED },
                blocking.clicks().map { NavItem.BLOCKING },
                settings.clicks().map { NavItem.SETTINGS },
                help.clicks().map { NavItem.HELP },
                invite.clicks().map { NavItem.INVITE }))
        }
    // Carries bare ids: view ids from the bottom-bar buttons via onClick and menu item ids from
    // the popup via onMenuItemClick, so consumers tell them apart only by id value.
    override val optionsItemIntent: Subject<Int> = PublishSubject.create()
    override val plusBannerIntent: Observable<Unit> by lazy { plusBanner.clicks() }

    override val conversationsSelectedIntent by lazy {
        conversationsAdapter.selectionChanges
    }
    override val confirmDeleteIntent: Subject<List<Long>> = PublishSubject.create()
    override val swipeConversationIntent by lazy { itemTouchCallback.swipes }
    override val changelogMoreIntent by lazy { changelogDialog.moreClicks }
    override val undoArchiveIntent: Subject<Unit> = PublishSubject.create()
    override val snackbarButtonIntent: Subject<Unit> = PublishSubject.create()

    private val viewModel by viewModels<MainViewModel> { viewModelFactory }
    // The drawer indicator is switched off in onCreate, and toolbar navigation clicks go through
    // the listener set there instead of this toggle.
    private val toggle by lazy {
        ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, 0)
    }
    private val itemTouchHelper by lazy { ItemTouchHelper(itemTouchCallback) }
    // Starts with a 0 to 0 placeholder range; render replaces both ends on each Running sync
    // update before starting it.
    private val progressAnimator by lazy { ObjectAnimator.ofInt(syncingProgress, "progress", 0, 0) }
    private val changelogDialog by lazy { ChangelogDialog(this) }
    // These views may be ViewStubs until first shown; the cached reference then stays the stub,
    // and ViewStub forwards later visibility changes to the layout it inflated.
    private val snackbar by lazy { findViewById<View>(R.id.snackbar) }
    private val syncing by lazy { findViewById<View>(R.id.syncing) }

    private val backPressedSubject: Subject<NavItem> = PublishSubject.create()

    // Reused for the popup, banner and interstitial ads, while initAds builds a separate AdManager
    // only for the native ad in the exit dialog.
    private val adManager by lazy {
        AdManager(this@MainActivity, lifecycle, "MainAct")
    }
    // The activity result is ignored; only the overlay permission as it stands on return decides
    // whether Calldorado starts.
    internal val requestPermissionOverlay =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.canDrawOverlays(this)) {
                Calldorado.start(this)
            }
        }

    // Scans the grant map for READ_PHONE_STATE; if it was granted, Calldorado starts at once when
    // overlays are allowed, otherwise the user is first asked to open the overlay settings. An
    // empty map does nothing.
    private val requestCalldoradoPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.isNotEmpty()) {
                for (entry in it) {
                    if (entry.key == Manifest.permission.READ_PHONE_STATE) {
                        if (entry.value) {
                            if (!Settings.canDrawOverlays(this)) {
                                // The callback flag is true for Cancel, so only the Allow button
                                // opens the system overlay screen for this app's package.
                                showDialogRequestOverlayPermission(this) { isCancel: Boolean ->
                                    if (!isCancel) {
                                        requestPermissionOverlay.launch(
                                            Intent(
                                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:${packageName}")
                                            )
                                        )
                                    }
                                }
                            } else {
                                Calldorado.start(this)
                            }
                        }
                        // Stops at the first READ_PHONE_STATE entry whether or not it was granted;
                        // other permissions in the map are never looked at.
                        break
                    }
                }
            }
        }

    // Shows a custom dialog and calls onClickOk with false for Allow or true for Cancel,
    // dismissing the dialog after the callback either way.
    private fun showDialogRequestOverlayPermission(
        context: Context,
        onClickOk: ((Boolean) -> Unit)
    ) {
        val builder =
            MaterialAlertDialogBuilder(context)
        val viewInflated: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_request_permission, null, false)
        builder.setView(viewInflated)
        val dialog = builder.create()
        viewInflated.findViewById<MaterialButton>(R.id.btnAllow).setOnClickListener {
            onClickOk.invoke(false)
            dialog.dismiss()
        }
        viewInflated.findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            onClickOk.invoke(true)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any lazy intent is read, since
        // those read injected adapters and callbacks.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        lifecycle.addObserver(InterOnboarding.getInstance())

        GDPRConsentManager().checkConsentAndShowDlg(application, this)

        // When the consent SDK says privacy options are required, the drawer's terms entry is
        // relabelled, and the termOfUse click handler below checks the same flag.
        GoogleMobileAdsConsentManager.getInstance(this).let {
            if (it.isPrivacyOptionsRequired) {
                findViewById<MessTextView>(R.id.drawer_term_of_use).text =
                    getString(R.string.gdpr_options)
            }
        }

        // Close when running under a different package name
        if (packageName != "com.cyvara.messages.sms") {
            Log.e("packageError", "MainActivity")
            finish()
        }

        SharedPreference.setFirstOpenApp()
        logEventFireBase("main_open_activity")
        // popupMore is lateinit and render reads its menu, so it must be set up before bindView
        // can trigger the first render.
        popupMore = PopupMenu(ContextThemeWrapper(this, R.style.PopupMenuDarkStyle), moreMain)
        val inflater = popupMore.menuInflater
        inflater.inflate(R.menu.menu_option_more, popupMore.menu)
        popupMore.setOnMenuItemClickListener(this)
        // bindView subscribes to the intents; the launch intent is pushed only afterwards so a
        // subscriber is there to receive it.
        viewModel.bindView(this)
        onNewIntentIntent.onNext(intent)

        (snackbar as? ViewStub)?.setOnInflateListener { _, _ ->
            findViewById<MessTextView>(R.id.snackbarButton).clicks()
                .autoDisposable(AndroidLifecycleScopeProvider.from(
                    this, Lifecycle.Event.ON_DESTROY
                ))
                .subscribe(snackbarButtonIntent)
        }

        (syncing as? ViewStub)?.setOnInflateListener { _, _ ->
            syncingProgress?.progressTintList =
                ColorStateList.valueOf(theme.blockingFirst().theme)
            syncingProgress?.indeterminateTintList =
                ColorStateList.valueOf(theme.blockingFirst().theme)
        }

        // The toggle is synced with the drawer and then its indicator is hidden, leaving the
        // toolbar's own navigation icon and listener in charge.
        toggle.syncState()
        toggle.isDrawerIndicatorEnabled = false

        toolbar.navigationContentDescription = ""
        // Dismisses the keyboard before emitting, and leaves it to the view model to decide what a
        // tap on the navigation icon does.
        toolbar.setNavigationOnClickListener {
            dismissKeyboard()
            homeIntent.onNext(Unit)
        }

        // The touch callback gets the adapter here, while render decides whether the helper is
        // attached to the list.
        itemTouchCallback.setAdapter(conversationsAdapter)
        conversationsAdapter.autoScrollToStart(recyclerView)

        // Subscribing puts a click listener on the drawer view, so taps on its empty area are
        // consumed there and do not pass to the content behind it.
        drawer.clicks()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe()

        // Runs on each theme emission until the activity is destroyed; syncingProgress may be null
        // until its stub inflates, which is why the stub listener above tints it as well.
        theme
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { theme ->
                val states = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf((-android.R.attr.state_activated))
                    ),
                    intArrayOf(theme.theme, resolveThemeColor(android.R.attr.textColorSecondary))
                )
                syncingProgress?.progressTintList = ColorStateList.valueOf(theme.theme)
                syncingProgress?.indeterminateTintList = ColorStateList.valueOf(theme.theme)
                plusIcon.setTint(theme.theme)
                compose.setBackgroundTint(Color.parseColor("#0771E4"))
            }
        version.text =
            String.format("%s %s", getString(R.string.app_name), "1.4.0_47_02112024")
        scrollToTop()

        // All six bottom-bar buttons share onClick, which forwards their view id to
        // optionsItemIntent.
        archiveMain.setOnClickListener(this)
        unarchiveMain.setOnClickListener(this)
        deleteMain.setOnClickListener(this)
        pinMain.setOnClickListener(this)
        unpinMain.setOnClickListener(this)
        moreMain.setOnClickListener(this)

        rateApp.setOnClickListener {
            rateApp()
        }

        // When privacy options are required this opens the consent form with an empty callback in
        // place of the terms page.
        termOfUse.setOnClickListener {
            if (GoogleMobileAdsConsentManager.getInstance(this@MainActivity).isPrivacyOptionsRequired) {
                GoogleMobileAdsConsentManager.getInstance(this@MainActivity).showPrivacyOptionsForm(
                    this@MainActivity
                ) {

                }
            } else
                showWebWithLink("https://terms.example/home")
        }

        policy.setOnClickListener {
            showWebWithLink("https://policy.example/home")
        }

        // After a language is picked the drawer closes, a toast shows, and resetApplication
        // restarts the app from the splash screen in a new process.
        changeLanguage.setOnClickListener {
            val fragment = ChangeLanguageDialogFragment()
            fragment.show(supportFragmentManager, "")
            fragment.setOnChangeLanguage {
                drawerLayout.closeDrawers()
                Toast.makeText(
                    applicationContext,
                    getString(R.string.language_changed),
                    Toast.LENGTH_LONG
                )
                    .show()
                resetApplication()
                finish()
            }
        }
        initAds()

        // The swipe showcase shows only on the first visit, since the flag is set right after
        // showing it.
        if (SharedPreference.isFirstGoToMain()) {
            val dialog = MainShowCaseSwipe()
            dialog.show(supportFragmentManager, "")
            SharedPreference.setFirstGoToMain()
        }
    }

    // Builds the whole screen from one MainState, so every control's visibility is set again on
    // each call rather than toggled.
    override fun render(state: MainState) {
        // An error state finishes the activity and skips all other UI updates.
        if (state.hasError) {
            finish()
            return
        }
        // Pages other than Inbox and Archived fall back to addContact false, markPinned true,
        // markRead true and selected 0, so every selection control stays hidden while searching.
        val addContact = when (state.page) {
            is Inbox -> state.page.addContact
            is Archived -> state.page.addContact
            else -> false
        }
        val markPinned = when (state.page) {
            is Inbox -> state.page.markPinned
            is Archived -> state.page.markPinned
            else -> true
        }
        val markRead = when (state.page) {
            is Inbox -> state.page.markRead
            is Archived -> state.page.markRead
            else -> true
        }
        val selected = when (state.page) {
            is Inbox -> state.page.selected
            is Archived -> state.page.selected
            else -> 0
        }
        // For example, Inbox with selected 2 and markRead true shows the bottom bar, archive,
        // delete, pin and Mark read, and hides compose; selected 0 reverses all of that.
        bottomView.isVisible = (state.page is Inbox || state.page is Archived) && selected != 0
        archiveMain.isVisible = state.page is Inbox && selected != 0
        unarchiveMain.isVisible = state.page is Archived && selected != 0
        deleteMain.isVisible = selected != 0
        popupMore.menu.findItem(R.id.add)?.isVisible = addContact && selected != 0

        popupMore.menu.findItem(R.id.markRead)?.isVisible = markRead && selected != 0
        popupMore.menu.findItem(R.id.markUnread)?.isVisible = !markRead && selected != 0

        pinMain.isVisible = markPinned && selected != 0
        unpinMain.isVisible = !markPinned && selected != 0

        popupMore.menu.findItem(R.id.markRead).isVisible = markRead && selected != 0
        popupMore.menu.findItem(R.id.markUnread).isVisible = !markRead && selected != 0

        plusBanner.isVisible = !state.upgraded
        compose.setVisible((state.page is Inbox || state.page is Archived) && selected == 0)

        // Each adapter is handed the shared empty view only on its own page and null otherwise, so
        // the inactive adapter cannot toggle it.
        conversationsAdapter.emptyView = empty.takeIf { state.page is Inbox || state.page is Archived }
        searchAdapter.emptyView = empty.takeIf { state.page is Searching }

        // The adapter is swapped only when it differs, so repeated renders on one page just push
        // new data.
        when (state.page) {
            is Inbox -> {
                if (recyclerView.adapter != conversationsAdapter) {
                    recyclerView.adapter = conversationsAdapter
                }
                conversationsAdapter.updateData(state.page.data)
                // Swipe actions are attached only on Inbox; Searching and Archived detach the
                // helper by passing null.
                itemTouchHelper.attachToRecyclerView(recyclerView)
                ivEmpty.setImageResource(R.drawable.ic_inbox_empty)
                tvEmpty.text = resources.getString(R.string.inbox_empty_text)
                toolbarSearch.visibility = View.VISIBLE
                toolbar.setTitle(R.string.main_title_inbox)
            }

            is Searching -> {
                showBackButton(true)
                if (recyclerView.adapter != searchAdapter) {
                    recyclerView.adapter = searchAdapter
                }
                // Null search data is shown as an empty list, which lets the empty view appear.
                searchAdapter.setData(state.page.data ?: listOf())
                itemTouchHelper.attachToRecyclerView(null)
                ivEmpty.setImageResource(R.drawable.ic_search_empty)
                tvEmpty.text = resources.getString(R.string.act_search_text)
            }
            is Archived -> {
                if (recyclerView.adapter != conversationsAdapter) {
                    recyclerView.adapter = conversationsAdapter
                }
                conversationsAdapter.updateData(state.page.data)
                itemTouchHelper.attachToRecyclerView(null)
                ivEmpty.setImageResource(R.drawable.ic_inbox_empty)
                tvEmpty.text = resources.getString(R.string.archived_empty_text)
                toolbarSearch.visibility = View.GONE
                toolbar.setTitle(R.string.title_archived)
            }
        }

        inbox.isActivated = state.page is Inbox
        archived.isActivated = state.page is Archived

        // Closes only a fully open drawer but opens only when it is not visible at all, so a
        // drawer that is still sliding is not reopened.
        if (drawerLayout.isDrawerOpen(GravityCompat.START) && !state.drawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (!drawerLayout.isDrawerVisible(GravityCompat.START) && state.drawerOpen) {
            drawerLayout.openDrawer(GravityCompat.START)
        }

        // Idle hides the sync bar, and the banner then shows when any of default SMS, SMS
        // permission or contacts permission is missing; Running shows the bar and hides the
        // banner.
        when (state.syncing) {
            is SyncRepository.SyncProgress.Idle -> {
                syncing.visibility = View.GONE
                // Making the snackbar stub visible inflates it on first use, which runs the
                // inflate listener that wires snackbarButton to snackbarButtonIntent.
                snackbar.isVisible =
                    !(state.defaultSms && state.smsPermission && state.contactPermission)
            }

            is SyncRepository.SyncProgress.Running -> {
                syncing.visibility = View.VISIBLE
                syncingProgress.max = state.syncing.max
                // The max is set before animating so the new value fits, and the animation runs
                // from the bar's current progress to the reported one, for example from 40 to 55.
                progressAnimator.setIntValues(syncingProgress.progress, state.syncing.progress)
                progressAnimator.start()
                syncingProgress.isIndeterminate = state.syncing.indeterminate
                snackbar.visibility = View.GONE
            }
        }

        // Only one problem is described, with default SMS first, then SMS permission, then
        // contacts; the views are looked up with ?. because they exist only once the stub has
        // inflated.
        if (!state.defaultSms) {
            findViewById<MessTextView>(R.id.snackbarTitle)?.setText(R.string.main_default_sms_title)
            findViewById<MessTextView>(R.id.snackbarMessage)?.setText(R.string.main_default_sms_message)
            findViewById<MessTextView>(R.id.snackbarButton)?.setText(R.string.main_default_sms_change)
        } else if (!state.smsPermission) {
            findViewById<MessTextView>(R.id.snackbarTitle)?.setText(R.string.main_permission_required)
            findViewById<MessTextView>(R.id.snackbarMessage)?.setText(R.string.main_permission_sms)
            findViewById<MessTextView>(R.id.snackbarButton)?.setText(R.string.main_permission_allow)
        } else if (!state.contactPermission) {
            findViewById<MessTextView>(R.id.snackbarTitle)?.setText(R.string.main_permission_required)
            findViewById<MessTextView>(R.id.snackbarMessage)?.setText(R.string.main_permission_contacts)
            findViewById<MessTextView>(R.id.snackbarButton)?.setText(R.string.main_permission_allow)
        }
    }

    // Builds the exit dialog first, because the native ad is loaded into a container inside that
    // dialog, then loads the home popup and one of two banner styles.
    private fun initAds() {
        dialogExitApp = Dialog(this, R.style.DialogTheme)
        dialogExitApp?.setContentView(R.layout.dialog_exit_app)
        dialogExitApp?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
            dialogExitApp?.dismiss()
        }
        // Confirming exit dismisses the dialog and finishes the activity; Cancel only dismisses
        // it.
        dialogExitApp?.findViewById<Button>(R.id.btnOk)?.setOnClickListener {
            dialogExitApp?.dismiss()
            finish()
        }

        AdManager(this, lifecycle, "MainActivity").initNativeTopHome(
            dialogExitApp?.findViewById(R.id.large_banner_ad_main),
            R.layout.layout_native_topbar_admob
        )

        adManager.initPopupHome("")
        Log.i("TAG", "initAdsfffff: ${SharedPreference.isBannerCollapse()}")
        // A stored preference chooses between a collapsible top banner and the regular home banner
        // in banner_view.
        if (SharedPreference.isBannerCollapse()) {
            adManager.initBannerCollapsibleTopInApp(
                banner_view
            )
        } else {
            adManager.initBannerHome(
                banner_view,
                banner_view.frameContainer
            )
        }
    }

    // Starts SplashActivity in a cleared new task, finishes every activity in this task, waits 100
    // ms and ends the process, so the next launch starts from a fresh process.
    private fun resetApplication() {
        val mStartActivity = Intent(applicationContext, SplashActivity::class.java)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        applicationContext.startActivity(mStartActivity)
        finishAffinity()
        Thread.sleep(100)
        Runtime.getRuntime().exit(0)
    }

    // New intents are pushed into the same stream as the launch intent, so the view model handles
    // both the same way.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onNewIntentIntent.onNext(intent)
    }

    // The dialog is built in initAds during onCreate; this only shows it.
    override fun showDialogExitApp() {
        dialogExitApp?.show()
    }

    override fun hideKeyboard() {
        toolbarSearch.clearFocus()
    }

    // Resume and pause are sent as true and false so the view model can react only while the
    // screen is in front.
    override fun onResume() {
        super.onResume()
        activityResumedIntent.onNext(true)
        Log.i("TAG", "onResume\u1ea3vawerbab: 0")
    }

    override fun onPause() {
        super.onPause()
        activityResumedIntent.onNext(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the injected container; subscriptions made with autoDisposable end on their own
        // lifecycle events.
        disposables.dispose()
    }

    override fun scrollToTop() {
        appbar.setExpanded(true, true)
    }

    override fun showBackButton(show: Boolean) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    }

    override fun requestDefaultSms() {
        navigator.showDefaultSmsDialog(this)
    }

    override fun requestPermissions() {
        // Asks for SMS read, SMS send and contacts in one system prompt, with request code 0.
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_CONTACTS
        ), 0)
    }

    override fun clearSearch() {
        dismissKeyboard()
        // Setting the text to null fires textChanges, so queryChangedIntent emits an empty query.
        toolbarSearch.text = null
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp)
    }

    override fun clearSelection() {
        conversationsAdapter.clearSelection()
        conversationsAdapter.setStateIsLongClick(false)
        // Rebinds every row so selection marks disappear after the adapter's selection is cleared.
        conversationsAdapter.notifyItemRangeChanged(0,conversationsAdapter.itemCount)
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp)
    }

    override fun themeChanged() {
        recyclerView.scrapViews()
    }

    override fun showBlockingDialog(conversations: List<Long>, block: Boolean) {
        blockingDialog.show(this, conversations, block)
    }

    override fun showDeleteDialog(conversations: List<Long>) {
        // The count picks the plural form and fills it in, for example 3 gives the plural message
        // with 3; only the positive button emits the ids.
        val count = conversations.size
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_delete_title)
            .setMessage(resources.getQuantityString(R.plurals.dialog_delete_message, count, count))
            .setPositiveButton(R.string.button_delete) { _,_ -> confirmDeleteIntent.onNext(conversations) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    // Anchored to the compose button so the snackbar shows above it; Undo emits on
    // undoArchiveIntent.
    override fun showArchivedSnackbar() {
        Snackbar
            .make(drawerLayout, R.string.toast_archived, Snackbar.LENGTH_LONG)
            .setAction(R.string.button_undo) { undoArchiveIntent.onNext(Unit) }
            .setActionTextColor(colors.theme().theme)
            .setAnchorView(compose)
            .show()
    }

    override fun logEventFireBase(event: String) {
        logEventFirebaseAct(event)
    }

    override fun showAdsPopup(threadId: Long) {
        // The conversation opens in the callback passed to showInterAdmobWithCount.
        adManager.showInterAdmobWithCount(true) {
            navigator.showConversation(threadId)
        }
    }

    override fun showAdsPopupInSearch(result: SearchResult) {
        adManager.showInterAdmobWithCount(true) {
            // The query is passed only when the result has matching messages; with messages 0 the
            // conversation opens with null in place of the query.
            navigator.showConversation(result.conversation.id,
                if(result.messages <= 0) null else result.query)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_option_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Consumes every toolbar menu selection without doing anything.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    // Every click first emits the view id; moreMain also opens the popup menu.
    override fun onClick(v: View) {
        optionsItemIntent.onNext(v.id)
        when(v.id) {
            R.id.moreMain -> popupMore.show()
        }

    }

    // super is not called, so the system never finishes the activity here; back handling is left
    // to the view model through NavItem.BACK.
    override fun onBackPressed() {
        backPressedSubject.onNext(NavItem.BACK)
    }

    // Popup item ids share optionsItemIntent with the bottom-bar view ids.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        optionsItemIntent.onNext(item.itemId)
        return true
    }

}
