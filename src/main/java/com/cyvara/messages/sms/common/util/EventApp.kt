/*
 * App-wide event bus: sendSharedFlowEvent emits on a main-thread scope, and collectors of
 * sharedFlowEventTrigger receive each Event.
 */
package com.cyvara.messages.sms.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

object EventApp {
	private val scope: CoroutineScope =
		CoroutineScope(Dispatchers.Main + SupervisorJob())

	/**
	 * With no replay or buffer, events sent while nobody collects are dropped.
	 */
	private val sharedFlowEvent: MutableSharedFlow<Event> =
		MutableSharedFlow()
	val sharedFlowEventTrigger: SharedFlow<Event> = sharedFlowEvent
		.shareIn(scope, SharingStarted.WhileSubscribed(), 0)

	fun sendSharedFlowEvent(event: Event) {
		// Launching lets non-suspending callers send, and SupervisorJob keeps one failed emission
		// from cancelling the scope.
		scope.launch {
			sharedFlowEvent.emit(event)
		}
	}
}
