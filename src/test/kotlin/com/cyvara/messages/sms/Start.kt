package com.cyvara.messages.sms

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.android.providers.telephony.SmsProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: does the host's part and no more. The device's providers are created (the SMS store, the manifest's
 * startup provider), then Android's launcher sends the manifest's MAIN/LAUNCHER intent, which creates the Application and
 * the launcher activity; each activity that the shown one starts is started in turn.
 * Prints the class of each activity shown and writes a PNG of the last one's window to target/start.png.
 * Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(SmsProvider::class.java, "sms") // the device's SMS store
        // the manifest's startup provider, which a device creates before the first activity: it starts the process
        // lifecycle that AppOpenManager observes
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        println("application: ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent: Intent? = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?.let { launch.setClassName(app, it.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        if (intent == null) println("no launcher activity in the manifest")
        var shown: Activity? = null
        repeat(5) {
            val next = intent ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            shown = Robolectric.buildActivity(cls, next).setup().get()
            println("shown: ${cls.name}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            intent = shadowOf(shown).nextStartedActivity?.takeIf { it.component != null }
        }
        shown?.window?.decorView?.rootView?.let { root ->
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("window: target/start.png")
        }
    }
}
