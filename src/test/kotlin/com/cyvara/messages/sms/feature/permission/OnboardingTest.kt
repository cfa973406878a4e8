/*
 * Walks the permission onboarding in PermissionActivity through its steps, SMS role, phone,
 * overlay, location, ending in the splash. launcherIntent checks that the manifest makes
 * PermissionActivity the only launcher entry; open builds each activity and records its controller
 * so tearDown can close them all. step reads the current destination id from the navigation host
 * fragment. Grants, denials and roles are simulated with Robolectric shadows, and the tests
 * compare the step reached, the dialogs shown and the intents started.
 */
package com.cyvara.messages.sms.feature.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // MessApplication.attachBaseContext does this in the app.
        SharedPreference.init(app)
        // init comes first so the clear reaches the preferences the screens will read, leaving
        // first-run state.
        SharedPreference.getSharePreference().edit().clear().commit()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET) // a normal permission: granted at install
    }

    @After
    fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    /**
     * With the default of 0 ms only tasks already due run; callers pass a time to let delayed
     * steps fire.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun launcherIntent(): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test if the package has no launcher activity or has more than one.
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        assertEquals(PermissionActivity::class.java.name, launcher)
        return main.setClassName(app, launcher)
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get().also { idle() }

    private fun open(intent: Intent = launcherIntent()) = open(PermissionActivity::class.java, intent)

    /**
     * currentDestination is null until the navigation graph is set, so step() can return null.
     */
    private fun PermissionActivity.step() =
        (supportFragmentManager.findFragmentById(R.id.fcv_nav_permission) as NavHostFragment).navController.currentDestination?.id

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Answers the last runtime-permission request as the system would. */
    private fun Activity.answerPermissions(granted: Boolean) {
        // lastRequestedPermission is what the activity last passed to requestPermissions.
        val request = shadowOf(this).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Granting comes before the callback, so code in it that checks the permission again sees
        // it granted.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // One result is given per requested permission, all of them the same.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    private fun PermissionActivity.toPhoneStep() {
        // Holding the role before continue makes the SMS step move on at once, to the phone step.
        shadowOf(getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
        click(R.id.btn_continue)
        assertEquals(R.id.permissionContactFragment, step())
    }

    @Test
    fun firstRunShowsTheSmsStepWithTheDisclosure() {
        val activity = open()
        assertEquals(R.id.setDefaultSmsAppFragment, activity.step())
        val disclosure = ShadowDialog.getLatestDialog()
        assertTrue(disclosure.isShowing)
        disclosure.findViewById<View>(R.id.btnOk).performClick()
        assertFalse(disclosure.isShowing)
    }

    @Test
    fun continueAsksForTheSmsRoleAndMovesOnOnceHeld() {
        val activity = open()
        activity.click(R.id.btn_continue)
        activity.click(R.id.btn_continue) // the first request was dismissed: asked again
        // The first read is thrown away; the second has to be the role request.
        shadowOf(activity).nextStartedActivityForResult
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_SMS, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        // With the role still not held, 400 ms of looper time must leave the flow on the SMS step.
        idle(400)
        assertEquals(R.id.setDefaultSmsAppFragment, activity.step())

        // Once the role is held, the same wait must move it on.
        shadowOf(activity.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
        idle(400)
        assertEquals(R.id.permissionContactFragment, activity.step())
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fcv_nav_permission) as NavHostFragment).navController
        assertEquals(R.id.setDefaultSmsAppFragment, nav.previousBackStackEntry?.destination?.id) // moved on once
    }

    @Test
    fun skipOnTheSmsStepMovesOn() {
        val activity = open()
        // Skip moves on without the role.
        activity.click(R.id.btn_skip)
        assertEquals(R.id.permissionContactFragment, activity.step())
    }

    @Test
    fun phoneGrantedMovesToTheOverlayStep() {
        val activity = open()
        activity.toPhoneStep()
        activity.click(R.id.btn_next)
        // The phone step asks for READ_PHONE_STATE alone.
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        activity.answerPermissions(granted = true)
        assertEquals(R.id.permissionFragment, activity.step())
    }

    @Test
    fun phoneDeniedShowsTheSheetWhoseButtonOpensTheAppSettings() {
        val activity = open()
        activity.toPhoneStep()
        activity.click(R.id.btn_next)
        activity.answerPermissions(granted = false)
        // A denial keeps the flow on the phone step and shows a sheet, whose button opens this
        // app's details page in Settings.
        assertEquals(R.id.permissionContactFragment, activity.step())

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.bt_go_setting).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun overlayContinueOpensTheSettingsAndTheGuideThenReturnsAtTheOverlayStep() {
        val activity = open()
        activity.toPhoneStep()
        activity.click(R.id.btn_next)
        activity.answerPermissions(granted = true)
        activity.click(R.id.btn_continue_display)
        // 600 ms covers the guide's start, posted 500 ms after the settings screen.
        idle(600)
        // the latest first: the guide, 500 ms after the settings
        assertEquals(OverlayGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)

        // The queue is emptied so the loop below can see only the restart.
        shadowOf(app).clearNextStartedActivities()
        ShadowSettings.setCanDrawOverlays(true) // granted in the settings: the poller restarts the screen
        var restart: Intent? = null
        val end = SystemClock.uptimeMillis() + 5000
        // Real sleeps between idles let the overlay poller notice the grant and start the screen
        // again; restart!! fails if no start came.
        while (restart == null && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10)
            idle()
            restart = shadowOf(activity).nextStartedActivity
        }
        assertEquals(PermissionActivity::class.java.name, restart!!.component?.className)
        // The restart intent must bring the flow back at the location step, with the step bar's
        // second entry activated.
        val again = open(restart)
        assertEquals(R.id.areYouOverlayEnableFragment, again.step())
        assertTrue(again.stepView.getChildAt(1).isActivated)
    }

    @Test
    fun theLocationStepEndsInTheSplash() {
        // The extra skips straight to the location step.
        val activity = open(launcherIntent().putExtra("AFTER_REQUIRE_OVERLAY_PERMISSION", true))
        assertEquals(R.id.areYouOverlayEnableFragment, activity.step())
        activity.click(R.id.btn_continue_location)
        // Even a denied location request ends in the splash.
        activity.answerPermissions(granted = false)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheFirstStepShowsTheComeBackDialog() {
        val activity = open()
        // Back on the first step keeps the activity and shows a dialog; tv_choose only dismisses
        // it.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        dialog.findViewById<View>(R.id.tv_choose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun onceTheAppHasBeenOpenedTheLauncherGoesStraightToTheSplash() {
        // With the first-open flag set, the launcher forwards at once.
        SharedPreference.setFirstOpenApp() // MainActivity.onCreate does this
        val activity = open()
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOverlayGuideClosesOnTouchAndAfterThreeSeconds() {
        val touched = open(OverlayGuideActivity::class.java, Intent(app, OverlayGuideActivity::class.java))
        // A single ACTION_DOWN is enough to close the guide.
        touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(touched.isFinishing)

        val left = open(OverlayGuideActivity::class.java, Intent(app, OverlayGuideActivity::class.java))
        // 2900 ms and then 200 ms more put the three-second close between the two checks.
        idle(2900)
        assertFalse(left.isFinishing)
        idle(200)
        assertTrue(left.isFinishing)
    }

    @Test
    fun theWebPolicyScreenLoadsTheLinkItIsOpenedWith() {
        // checkActivities(true) makes a start with nothing to handle it throw, which brings out
        // the fallback.
        shadowOf(app).checkActivities(true) // no browser: showWebWithLink falls back to the in-app screen
        // A bare Activity is enough as the host for showWebWithLink.
        val host = open(Activity::class.java, Intent(app, Activity::class.java))
        host.showWebWithLink("https://policy.example/home")
        val web = open(WebPolicyActivity::class.java, shadowOf(host).nextStartedActivity)
        // The shadow WebView records the last URL it loaded, which must be the link the screen was
        // opened with.
        assertEquals("https://policy.example/home", shadowOf(web.findViewById<WebView>(R.id.wv_policy)).lastLoadedUrl)
    }
}
