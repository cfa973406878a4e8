/*
 * Turns a DrawerLayout's open and close callbacks into an Observable.
 */
package com.cyvara.messages.sms.common.androidxcompat

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import io.reactivex.Observable

/**
 * Whether the drawer at gravity is open: now, then at each change.
 */
fun DrawerLayout.drawerOpen(gravity: Int): Observable<Boolean> = Observable.create { emitter ->
    val listener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) = emitter.onNext(true)
        override fun onDrawerClosed(drawerView: View) = emitter.onNext(false)
    }
    // The current state is emitted first, so a subscriber learns it without waiting for a change.
    emitter.onNext(isDrawerOpen(gravity))
    addDrawerListener(listener)
    // Disposing removes the listener, so the drawer stops calling into the emitter.
    emitter.setCancellable { removeDrawerListener(listener) }
}
