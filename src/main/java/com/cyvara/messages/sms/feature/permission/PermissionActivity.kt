/*
 * Runs a step-by-step permission onboarding screen whose fragments live in a navigation host, with
 * a step indicator, welcome text and guide image that follow the current destination. onCreate
 * either sends first-time users to the splash screen or inflates the navigation graph, choosing
 * its start from an intent extra that marks a return after overlay permission. An app-wide event
 * flow calls doAskPermissionOverlay, which opens the system overlay settings, shows a guide screen
 * and polls on an IO coroutine until the permission is granted, then relaunches this activity with
 * that extra. The polling job is kept in a field, so a new request or onDestroy cancels it.
 */
package com.cyvara.messages.sms.feature.permission

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import android.provider.Settings.EXTRA_APP_PACKAGE
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavInflater
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.calldorado.Calldorado
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.FirebaseRemoteManager
import com.cyvara.messages.sms.common.util.EventApp
import com.cyvara.messages.sms.common.util.extensions.areOverlayEnabled
import com.cyvara.messages.sms.common.util.extensions.requestInternetPermission
import com.cyvara.messages.sms.common.util.extensions.toast
import com.cyvara.messages.sms.feature.splash.SplashActivity
import com.cyvara.messages.sms.language.LocaleHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionActivity : AppCompatActivity(R.layout.activity_permission) {
    lateinit var stepView: StepView
    lateinit var tvWelcome: TextView
    lateinit var ivGuide: ImageView
    private var job: Job? = null
    /**
     * Lazy, so the lookup runs only after super.onCreate has set the layout; the cast throws if
     * the container holds another fragment type.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fcv_nav_permission) as NavHostFragment
    }
    private val navController by lazy {
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseRemoteManager.getInstance().fetch(this)
        SharedPreference.apply {
            // Returning here skips all view lookups and graph setup on a first launch, and
            // finish() drops this screen from the back stack.
            if (isFirstOpenApp()) {
                startActivity(Intent(this@PermissionActivity, SplashActivity::class.java))
                finish()
                return
            }
        }

        // The view must be inflated before disclosureDialog is first read, because the lazy dialog
        // passes viewDialog to setView; an earlier read would throw
        // UninitializedPropertyAccessException.
        viewDialog = View.inflate(this, R.layout.dialog_disclosure, null)
        viewDialog.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            disclosureDialog.dismiss()
        }
        viewDialog.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener {
            disclosureDialog.dismiss()
        }

        stepView = findViewById<StepView>(R.id.step_view)
        tvWelcome = findViewById<TextView>(R.id.tv_welcome)
        ivGuide = findViewById<ImageView>(R.id.iv_guide)

        // The graph is inflated by hand so its start destination can be picked before assignment;
        // the assignment below is what shows the first fragment.
        val graph = navHostFragment.navController.let {
            val navInflater: NavInflater = it.navInflater
            navInflater.inflate(R.xml.nav_permission)
        }
        // Only the presence of the extra is checked, not its boolean value.
        if (intent.hasExtra("AFTER_REQUIRE_OVERLAY_PERMISSION")) {
            graph.setStartDestination(R.id.areYouOverlayEnableFragment)
        } else {
            Calldorado.sendStat(this, "optin_shown_first")
            graph.setStartDestination(R.id.setDefaultSmsAppFragment)
        }
        navHostFragment.navController.graph = graph
        // Only these three destinations update the header (steps 1 to 3); any other destination
        // leaves the step, text and image as the last match set them.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.introFragment -> {
                    stepView.go(1, true)
                    tvWelcome.text = getString(R.string.welcome_to_simo_sms)
                    ivGuide.setImageResource(R.drawable.ic_guide_default_sms)
                }

                R.id.areYouOverlayEnableFragment -> {
                    stepView.go(2, true)
                    tvWelcome.text = getString(R.string.welcome_to_simo_sms)
                    ivGuide.setImageResource(R.drawable.ic_launcher_foreground)
                }

                R.id.lastStepFragment -> {
                    stepView.go(3, true)
                    tvWelcome.text = getString(R.string.welcome_to_simo_sms)
                    ivGuide.setImageResource(R.drawable.ic_launcher_foreground)
                }
            }
        }

        // Shown on every creation while the preference returns true; its buttons only dismiss it.
        if (SharedPreference.isShowDialogDis()) {
            disclosureDialog.show()
        }
        observerSingleEvent()
    }

    private fun observerSingleEvent() {
        // Collection is tied to the activity's lifecycle scope, so it stops on destroy; every key
        // other than the overlay one is ignored.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            EventApp.sharedFlowEventTrigger.collect {
                when (it.key) {
                    "EVENT_ASK_OVERLAY_PERMISSION" -> doAskPermissionOverlay()
                }
            }
        }
    }

    /**
     * Not cancelable, so only the close icon or OK button wired in onCreate can dismiss it.
     */
    private val disclosureDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setView(viewDialog)
            .create()
    }

    private lateinit var viewDialog: View

    /**
     * Start Settings Activity to ask for Overlay Permission
     * And wait for granted, then reopen this Activity at the overlay step
     */
    fun doAskPermissionOverlay() {
        // When overlay permission is already granted, settings are skipped and the graph moves
        // straight to the overlay step.
        if (!areOverlayEnabled(this)) {
            val intent = Intent()
            intent.action = ACTION_MANAGE_OVERLAY_PERMISSION
            // The first attempt targets this package through a package: URI; if no activity
            // handles it, API 26 and above retry with the package name as an extra, while older
            // versions only log.
            intent.data = Uri.parse("package:$packageName")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.i("TAG", "openSettingNotiPermission: $e")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val settingsIntent = Intent().apply {
                        action = ACTION_MANAGE_OVERLAY_PERMISSION
                        putExtra(EXTRA_APP_PACKAGE, packageName)
                    }
                    try {
                        startActivity(settingsIntent)
                    } catch (e: java.lang.Exception) {
                        toast(
                            this,
                            getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
            // Cancelling the previous poll keeps repeated requests from running several loops at
            // once.
            job?.cancel()
            // Polls until the overlay permission is granted, then restarts this activity
            job = lifecycleScope.launch(Dispatchers.IO) {
                // The grant check runs on every pass until the coroutine is cancelled.
                while (isActive) {
                    if (areOverlayEnabled(this@PermissionActivity)
                    ) {
                        requestInternetPermission(this@PermissionActivity)

                        withContext(Dispatchers.Main) {
                            Calldorado.sendStat(
                                this@PermissionActivity,
                                "optin_permission_overlay_accepted_first"
                            )
                            // With CLEAR_TOP and the default launch mode, the running instance is
                            // finished and recreated, so the new onCreate sees the extra and
                            // starts at the overlay step.
                            Intent(
                                this@PermissionActivity,
                                PermissionActivity::class.java
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra("AFTER_REQUIRE_OVERLAY_PERMISSION", true)
                                startActivity(this)
                            }
                        }
                        // Cancelling its own scope makes isActive false, so the loop exits after a
                        // single relaunch.
                        cancel()
                    }
                }
            }

            // The guide activity is started 500 ms after the settings request, so it is launched
            // after the settings screen.
            lifecycleScope.launch {
                delay(500)
                startActivity(Intent(this@PermissionActivity, OverlayGuideActivity::class.java))
            }
        } else {
            findNavController(R.id.fcv_nav_permission)
                .navigate(R.id.areYouOverlayEnableFragment)
        }
    }

    override fun onDestroy() {
        // Stops the polling loop so it cannot relaunch the activity after this instance is gone.
        job?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back on the first step shows the come-back dialog instead of leaving; the two
        // default-phone steps pop one entry; on every other destination back does nothing, because
        // super is not called.
        when (navController.currentDestination?.id) {
            R.id.setDefaultSmsAppFragment -> {
                showDialogNeedUserComeback(this)
            }

            R.id.setYourPhoneInDefaultFragment -> {
                navController.popBackStack()
            }

            R.id.setYourPhoneInDefaultSystemFragment -> {
                navController.popBackStack()
            }
        }
    }

    private fun showDialogNeedUserComeback(context: Context) {
        val dialog = MaterialAlertDialogBuilder(context)
        // Inflated without a parent since the dialog supplies the window; tapping tv_choose only
        // dismisses it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_need_user_comeback, null, false)
        dialog.setView(view)
        val alertDialog = dialog.create()
        view.findViewById<MaterialTextView>(R.id.tv_choose).setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so resources resolve in the locale returned by LocaleHelper.
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }

    companion object
}
