/*
 * Contract between the main screen and MainViewModel. Each Observable property is a stream of user
 * or lifecycle events that the view model subscribes to. Each function is a command it sends back,
 * such as rendering MainState, showing dialogs, clearing search or selection, or logging events.
 * Being a LifecycleOwner lets the view model end every subscription with the view's lifecycle.
 */
package com.cyvara.messages.sms.feature.main

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.cyvara.domain.model.SearchResult
import io.reactivex.Observable

interface MainView : LifecycleOwner {

    val onNewIntentIntent: Observable<Intent>
    val activityResumedIntent: Observable<Boolean>
    val queryChangedIntent: Observable<CharSequence>
    val composeIntent: Observable<Unit>
    val drawerOpenIntent: Observable<Boolean>
    val homeIntent: Observable<Unit>
    val navigationIntent: Observable<NavItem>
    val optionsItemIntent: Observable<Int>
    val plusBannerIntent: Observable<Unit>
    /**
     * The view model treats each list as the whole current selection: its size becomes the
     * selected count, and an empty list means nothing is selected.
     */
    val conversationsSelectedIntent: Observable<List<Long>>
    val confirmDeleteIntent: Observable<List<Long>>
    val swipeConversationIntent: Observable<Pair<Long, Int>>
    val changelogMoreIntent: Observable<*>
    val undoArchiveIntent: Observable<Unit>
    val snackbarButtonIntent: Observable<Unit>
    val itemClickIntent: Observable<Long>
    val itemSearchClickIntent: Observable<SearchResult>

    fun render(state: MainState)
    fun requestDefaultSms()
    fun requestPermissions()
    fun clearSearch()
    fun clearSelection()
    fun themeChanged()
    fun showBlockingDialog(conversations: List<Long>, block: Boolean)
    fun showDeleteDialog(conversations: List<Long>)
    fun showArchivedSnackbar()
    fun showBackButton(show: Boolean)
    fun scrollToTop()
    fun hideKeyboard()
    fun showDialogExitApp()
    fun logEventFireBase(event: String)
    fun showAdsPopup(threadId: Long)
    fun showAdsPopupInSearch(result: SearchResult)
}
