/*
 * Sets up the backup screen. It injects, inflates the layout and uses its toolbar as the action
 * bar. It then attaches a Conductor router to the container and gives the router BackupController
 * as its root on first creation. Back goes to the router first, and the activity handles it only
 * when the router does not.
 */
package com.cyvara.messages.sms.feature.backup

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.MessChangeHandler
import com.cyvara.messages.sms.common.base.MessThemedActivity
import com.cyvara.messages.sms.injection.getAppComponent

/** Hosts BackupController in a Router under the screen's toolbar; the toolbar's back arrow leaves like Back. */
class BackupActivity : MessThemedActivity() {

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.backup_activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        // With PopRootControllerMode.NEVER the router will not pop its last controller. At the
        // root, handleBack returns false and Back falls through to the activity.
        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.container), savedInstanceState)
            .setPopRootControllerMode(Router.PopRootControllerMode.NEVER)
        // After recreation the router restores its own backstack from savedInstanceState, so a
        // root is set only on first creation; setting it again would replace the restored
        // controller.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(BackupController())
                .pushChangeHandler(MessChangeHandler()).popChangeHandler(MessChangeHandler()))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (!router.handleBack()) super.onBackPressed()
    }
}
