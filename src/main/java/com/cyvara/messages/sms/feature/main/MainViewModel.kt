/*
 * Keeps one MainState in a BehaviorSubject and changes it only through newState, which applies a
 * (MainState) -> MainState reducer to the current value. The reducer objects passed to it, such as
 * ShowInboxConversations and SetInboxPage, have that shape. The constructor loads the first page,
 * registers a content observer on the SMS provider, and follows sync progress and upgrade status
 * until onCleared releases them. bindView ties each view intent's subscription to that view's
 * lifecycle, so those subscriptions end with the view while the state and the observer carry on.
 */
package com.cyvara.messages.sms.feature.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.cyvara.domain.extensions.mapNotNull
import com.cyvara.domain.manager.BillingManager
import com.cyvara.domain.repository.ConversationRepository
import com.cyvara.domain.repository.SyncRepository
import com.cyvara.messages.sms.common.Navigator
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The main screen's state and what the view's intents do to it. The lists come from the SMS store and are read again
 * whenever the store announces a change.
 */
class MainViewModel @Inject constructor(
    private val context: Context,
    val conversationRepo: ConversationRepository,
    private val syncRepo: SyncRepository,
    private val navigator: Navigator,
    billingManager: BillingManager
) : ViewModel() {

    /**
     * Created with a default MainState, so state.value is set from the start; every !! on it
     * relies on that.
     */
    private val state = BehaviorSubject.createDefault(MainState())
    private val disposables = CompositeDisposable()
    /**
     * Holds the last search text, which reload reuses so that a store change while searching
     * reruns the same search.
     */
    private var query = ""
    /**
     * Set only on the first resume that finds READ_SMS granted, so syncMessages runs at most once
     * per view model.
     */
    private var synced = false

    /**
     * The Handler on the main looper runs onChange on the main thread, where newState and the
     * repository reads in reload then happen.
     */
    private val storeObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        // Every notification reloads whichever page is current; selfChange is ignored.
        override fun onChange(selfChange: Boolean) = newState(::reload)
    }

    init {
        newState(ShowInboxConversations(this))
        // With notifyForDescendants set to true, changes to URIs under Telephony.Sms.CONTENT_URI
        // also trigger a reload.
        context.contentResolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, storeObserver)
        // observeOn moves each progress value to the main thread before its reducer runs.
        disposables.add(syncRepo.syncProgress.observeOn(AndroidSchedulers.mainThread())
            .subscribe { syncing -> newState { it.copy(syncing = syncing) } })
        // This stream has no observeOn, so the reducer runs on whatever thread upgradeStatus emits
        // on.
        disposables.add(billingManager.upgradeStatus
            .subscribe { upgraded -> newState { it.copy(upgraded = upgraded) } })
    }

    /**
     * Applies the reducer to the current value and pushes the result, which reaches the view
     * through the render subscription in bindView.
     */
    private fun newState(reducer: (MainState) -> MainState) = state.onNext(reducer(state.value!!))

    // The page's data read again from the store
    private fun reload(state: MainState): MainState = when (val page = state.page) {
        is Inbox -> state.copy(page = page.copy(data = conversationRepo.getConversations()))
        is Archived -> state.copy(page = page.copy(data = conversationRepo.getConversations(archived = true)))
        is Searching -> state.copy(page = page.copy(data = conversationRepo.searchConversations(query)))
    }

    /**
     * Returns the number of selected conversations. Search results cannot be selected, so a
     * Searching page gives 0.
     */
    private fun selected(state: MainState) = when (val page = state.page) {
        is Inbox -> page.selected
        is Archived -> page.selected
        is Searching -> 0
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Called for each new view. Because the state outlives the view, a recreated view first
     * renders the last state the BehaviorSubject holds.
     */
    fun bindView(view: MainView) {
        val scope = AndroidLifecycleScopeProvider.from(view)
        // A reattaching view starts with the error flag cleared, while the page and the other
        // fields are kept.
        newState(ClearError)
        // Rendered from the main thread's queue, so the view has finished its own setup first
        state.observeOn(AndroidSchedulers.mainThread()).autoDisposable(scope).subscribe { view.render(it) }

        // Only true values count. Each resume re-reads the permissions, the default-SMS role and
        // the page's data, since any of them can change while the screen is hidden.
        view.activityResumedIntent.filter { it }.autoDisposable(scope).subscribe {
            val smsPermission = granted(Manifest.permission.READ_SMS)
            // Sync needs READ_SMS, so if the permission is granted later, the first resume after
            // that starts it.
            if (smsPermission && !synced) {
                synced = true
                syncRepo.syncMessages()
            }
            // A single reducer does the reload and sets the flags, so the view gets them together
            // in one state.
            newState {
                reload(it).copy(
                    defaultSms = Telephony.Sms.getDefaultSmsPackage(context) == context.packageName,
                    smsPermission = smsPermission,
                    contactPermission = granted(Manifest.permission.READ_CONTACTS))
            }
        }

        // distinctUntilChanged drops repeated text, so the same query is not searched twice in a
        // row.
        view.queryChangedIntent.map { it.toString() }.distinctUntilChanged().autoDisposable(scope).subscribe { text ->
            query = text
            // An empty query returns to the inbox only from search. On any other page nothing
            // changes, so clearing the field while on the archive keeps the archive.
            if (text.isEmpty()) {
                if (state.value!!.page is Searching) {
                    newState(ShowInboxConversations(this))
                    view.clearSearch()
                }
            } else {
                // Each non-empty change runs the search synchronously and replaces the page, which
                // drops any inbox or archive selection counts.
                newState { it.copy(page = Searching(data = conversationRepo.searchConversations(text))) }
                view.showBackButton(true)
            }
        }

        view.composeIntent.autoDisposable(scope).subscribe { navigator.showCompose() }

        // Mirrors the drawer's open state, so the BACK handling below sees whether the drawer is
        // open.
        view.drawerOpenIntent.autoDisposable(scope).subscribe { open -> newState { it.copy(drawerOpen = open) } }

        // Home acts in priority order: clear the selection, else leave search, else open the
        // drawer.
        view.homeIntent.autoDisposable(scope).subscribe {
            when {
                selected(state.value!!) > 0 -> view.clearSelection()
                state.value!!.page is Searching -> view.clearSearch()
                else -> newState { it.copy(drawerOpen = true) }
            }
        }

        view.navigationIntent.autoDisposable(scope).subscribe { item ->
            val current = state.value!!
            when (item) {
                // Back undoes one layer per press: drawer, then selection, then search, then
                // archive. Only on the inbox with nothing open does it ask to exit.
                NavItem.BACK -> when {
                    current.drawerOpen -> newState { it.copy(drawerOpen = false) }
                    selected(current) > 0 -> view.clearSelection()
                    current.page is Searching -> view.clearSearch()
                    current.page is Archived -> newState(ShowInboxConversations(this))
                    else -> view.showDialogExitApp()
                }
                // Each pick builds a fresh page with its data, so the selection counts and flags
                // go back to their defaults.
                NavItem.INBOX -> newState(SetInboxPage(Inbox(data = conversationRepo.getConversations())))
                NavItem.ARCHIVED ->
                    newState(SetArchivedPage(Archived(data = conversationRepo.getConversations(archived = true))))
                NavItem.BACKUP -> navigator.showBackup()
                NavItem.HELP -> navigator.showSupport()
                NavItem.INVITE -> navigator.showInvite()
                else -> Unit
            }
            // Every item except BACK closes the drawer, including items that open other screens.
            // For BACK, the first branch above already closes an open drawer.
            if (item != NavItem.BACK) newState { it.copy(drawerOpen = false) }
        }

        // Each emission is the full selection, and the menu flags are computed from all selected
        // conversations that still exist.
        view.conversationsSelectedIntent.autoDisposable(scope).subscribe { ids ->
            val wasSelecting = selected(state.value!!) > 0
            // Ids with no conversation are dropped here, so they do not affect the flags, but
            // selected still counts every id.
            val conversations = ids.mapNotNull(conversationRepo::getConversation)
            // Besides the IsSingleConversation check on ids, the conversation must have exactly
            // one recipient and that recipient must have no contact. singleOrNull gives null for
            // zero or several, which makes this false.
            val addContact = IsSingleConversation(ids) &&
                    conversations.singleOrNull()?.recipients?.singleOrNull()?.let { it.contact == null } == true
            // True if any selected conversation is unpinned. For example, one pinned and one
            // unpinned gives true, so pin is offered.
            val markPinned = conversations.any { !it.pinned }
            // Likewise true if any selected conversation is unread.
            val markRead = conversations.any { !it.read }
            newState {
                when (val page = it.page) {
                    is Inbox -> it.copy(page = page.copy(addContact = addContact, markPinned = markPinned,
                        markRead = markRead, selected = ids.size))
                    is Archived -> it.copy(page = page.copy(addContact = addContact, markPinned = markPinned,
                        markRead = markRead, selected = ids.size))
                    is Searching -> it
                }
            }
            // An emptied selection ends selection mode; clearSelection's own empty emission finds nothing selected
            if (ids.isNotEmpty()) view.showBackButton(true) else if (wasSelecting) view.clearSelection()
        }

        // Each menu action pairs the click with the latest selection. withLatestFrom drops clicks
        // made before any selection was emitted.
        val selection = view.conversationsSelectedIntent
        // The repository change runs inside the combiner, then the event is logged, then the
        // selection is cleared.
        view.optionsItemIntent.filter(IsArchiveMenuItem)
            .withLatestFrom(selection) { _, ids -> conversationRepo.markArchived(ids) }
            .doOnNext(LogArchiveMessage(view))
            .autoDisposable(scope).subscribe { view.clearSelection() }
        view.optionsItemIntent.filter(IsUnarchiveMenuItem)
            .withLatestFrom(selection) { _, ids -> conversationRepo.markUnarchived(ids) }
            .doOnNext(LogUnarchiveMessage(view))
            .autoDisposable(scope).subscribe { view.clearSelection() }
        // Delete only shows the dialog. Deletion waits for confirmDeleteIntent below, which
        // carries its own ids.
        view.optionsItemIntent.filter(IsDeleteMenuItem)
            .withLatestFrom(selection) { _, ids -> view.showDeleteDialog(ids) }
            .autoDisposable(scope).subscribe(LogDeleteMessage(view))
        view.confirmDeleteIntent
            .doOnNext { ids -> conversationRepo.deleteConversations(ids) }
            .autoDisposable(scope).subscribe(ClearSelectionOnChange(view))
        // The filter and both mapNotNull steps drop the click when a check fails or a lookup gives
        // null, and then nothing is logged or opened.
        view.optionsItemIntent.filter(IsAddMenuItem)
            .withLatestFrom(selection) { _, ids -> ids }
            .filter(IsSingleConversation)
            .map(FirstConversationId)
            .mapNotNull(GetConversationById(conversationRepo))
            .map(RecipientsOfConversation)
            .mapNotNull(SingleRecipientAddress)
            .doOnNext(LogAddContact(view))
            .autoDisposable(scope).subscribe(AddContactReference(navigator))
        view.optionsItemIntent.filter(IsPinMenuItem)
            .withLatestFrom(selection) { _, ids -> conversationRepo.markPinned(ids) }
            .doOnNext(LogPinMessage(view))
            .autoDisposable(scope).subscribe { view.clearSelection() }
        view.optionsItemIntent.filter(IsUnpinMenuItem)
            .withLatestFrom(selection) { _, ids -> conversationRepo.markUnpinned(ids) }
            .doOnNext(LogUnpinMessage(view))
            .autoDisposable(scope).subscribe { view.clearSelection() }
        view.optionsItemIntent.filter(IsMarkReadMenuItem)
            .withLatestFrom(selection) { _, ids -> conversationRepo.markRead(ids) }
            .doOnNext(LogMakeRead(view))
            .autoDisposable(scope).subscribe { view.clearSelection() }
        view.optionsItemIntent.filter(IsMarkUnreadMenuItem)
            .withLatestFrom(selection) { _, ids -> conversationRepo.markUnread(ids) }
            .doOnNext(LogMakeUnread(view))
            .autoDisposable(scope).subscribe { view.clearSelection() }
        // The selection is cleared right after the dialog is shown, not after the user answers;
        // the dialog has already been given the ids.
        view.optionsItemIntent.filter(IsBlockMenuItem)
            .withLatestFrom(selection) { _, ids -> view.showBlockingDialog(ids, true) }
            .doOnNext(LogBlockMessage(view))
            .autoDisposable(scope).subscribe { view.clearSelection() }

        // A swipe either way archives the conversation; the direction is ignored.
        view.swipeConversationIntent.autoDisposable(scope).subscribe { (threadId, _) ->
            conversationRepo.markArchived(listOf(threadId))
            ShowArchivedSnackbar(view).invoke()
        }
        // Undo restores only the thread of the latest swipe. After two swipes, one undo unarchives
        // just the second thread.
        view.undoArchiveIntent.withLatestFrom(view.swipeConversationIntent) { _, swipe -> swipe.first }
            .autoDisposable(scope).subscribe { threadId -> conversationRepo.markUnarchived(listOf(threadId)) }

        // The snackbar button asks for the default-SMS role first, and asks for permissions only
        // once that role is held.
        view.snackbarButtonIntent.autoDisposable(scope).subscribe {
            if (!state.value!!.defaultSms) view.requestDefaultSms() else view.requestPermissions()
        }

        view.itemClickIntent.autoDisposable(scope).subscribe(ShowAdsPopup(view))
        view.itemSearchClickIntent.autoDisposable(scope).subscribe { view.showAdsPopupInSearch(it) }
    }

    /**
     * The content observer and the constructor's subscriptions are released here because they
     * outlive any view; view-bound subscriptions end with each view's lifecycle.
     */
    override fun onCleared() {
        context.contentResolver.unregisterContentObserver(storeObserver)
        disposables.dispose()
    }
}
