/*
 * Runs the onboarding step that asks for READ_PHONE_STATE and starts the Calldorado SDK. Tapping
 * the next button first accepts the SDK's EULA and privacy conditions if EULA was recorded as
 * declined, then starts the SDK. It then either requests the permission or, if the permission is
 * already held, navigates straight to permissionFragment. A denial opens a dialog that sends the
 * user to system settings and checks for the grant every 200 ms, restarting PermissionActivity
 * once it appears. That polling job runs in lifecycleScope and is cancelled when the dialog is
 * dismissed.
 */
package com.cyvara.messages.sms.feature.permission

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calldorado.Calldorado
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.onboarding.DialogPermissionPhoneStateDenied
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneAndContactsPermissionFragment : Fragment(R.layout.fragment_per) {

    /**
     * Registered as a property so the launcher exists before the fragment starts; launching it
     * from the click handler delivers the grant result to this callback.
     */
    private val requestPermissionPhoneAndContact =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { it ->
            if (it) {
                Calldorado.sendStat(requireContext(), "optin_permission_phone_accepted_first")
                findNavController().navigate(R.id.permissionFragment)
            } else {
                // Declared outside the dialog so the settings callback that starts the job and the
                // dismiss listener that cancels it share one reference; it stays null if the
                // dialog closes without going to settings, and then nothing is cancelled.
                var job: Job? = null
                val dialogGotoSettingPermission = DialogPermissionPhoneStateDenied(requireActivity()).apply {
                    onGoSetting = {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.parse("package:" + requireActivity().packageName)
                        intent.data = uri
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.i("TAG", "openSettingNotiPermission: $e")
                            // Fallback: the app's notification settings, which name the app
                            // through EXTRA_APP_PACKAGE. It is only attempted on Android O and
                            // later, and a second failure is ignored.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                intent.putExtra(
                                    Settings.EXTRA_APP_PACKAGE, requireActivity().packageName
                                )
                                try {
                                    startActivity(intent)
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Poll until the user grants the permission in the system settings
                        job = lifecycleScope.launch(Dispatchers.IO) {
                            // Runs on the IO dispatcher and checks isActive each round, so a
                            // cancel from the dismiss listener stops it at the next check or
                            // during delay.
                            while (isActive) {
                                Log.i("TAG", "onRequestPermissionsResult:ăef 000")
                                if (isPermissionPhoneStateGranted(requireActivity())) {
                                    Log.i("TAG", "onRequestPermissionsResult:ăef 111")
                                    // The stat, the activity start and the dialog dismissal run on
                                    // Main; dismissing triggers the listener that cancels this
                                    // job, which ends the loop.
                                    withContext(Dispatchers.Main) {
                                        Calldorado.sendStat(
                                            requireContext(),
                                            "optin_permission_phone_accepted_first"
                                        )
                                        val parent = Intent(
                                            requireActivity(), PermissionActivity::class.java
                                        )
                                        // CLEAR_TOP removes activities above an existing
                                        // PermissionActivity in its task; NEW_TASK is combined
                                        // with it for the launch.
                                        parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        parent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(parent)
                                        dismiss()
                                    }
                                }
                                // At this interval the check runs about five times per second
                                // while the user stays in settings.
                                delay(200)
                            }
                        }
                    }
                    setOnDismissListener {
                        job?.cancel()
                    }
                }
                dialogGotoSettingPermission.show()
            }
        }


    /**
     * Read fresh on every call because the grant can happen outside the app, in system settings.
     */
    private fun isPermissionPhoneStateGranted(context: Activity): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_next).setOnClickListener {
            Calldorado.sendStat(requireContext(), "optin_cta_consent_first")
            // Runs before the permission request, so the SDK is started whatever the user answers
            // to the permission prompt.
            checkCallerSDkPermission()
            requirePhoneAndContactPer()
        }

        requireView().findViewById<TextView>(R.id.tv_infor_2).setOnClickListener {
            findNavController().navigate(R.id.personalizationFragment)
        }
        requireView().findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            requireActivity().startWebView("https://sms-app.example/privacy")
        }
        requireView().findViewById<TextView>(R.id.tv_eula).setOnClickListener {
            requireActivity().startWebView("https://sms-app.example/eula")
        }
    }


    private fun requirePhoneAndContactPer() {
        // When hasPermission reports READ_PHONE_STATE missing, the system prompt is shown and the
        // result callback decides where to go; otherwise the prompt is skipped.
        when {
            !requireActivity().hasPermission(
                Manifest.permission.READ_PHONE_STATE
            ) -> {
                requestPermissionPhoneAndContact.launch(
                    Manifest.permission.READ_PHONE_STATE
                )
            }
            else -> {
                findNavController().navigate(R.id.permissionFragment)
            }
        }
    }

    private fun checkCallerSDkPermission() {
        var acceptAnyway = false
        val acceptedConditions = Calldorado.getAcceptedConditions(requireContext())

        // Example: a stored {EULA=false} makes acceptAnyway true, while {EULA=true} or no EULA
        // entry leaves it false and accepts nothing.
        if (acceptedConditions.containsKey(Calldorado.Condition.EULA)) {
            // The !! relies on the containsKey check just above.
            acceptAnyway = !acceptedConditions[Calldorado.Condition.EULA]!!
        }

        if (acceptAnyway) {
            val conditionsMap = HashMap<Calldorado.Condition, Boolean>()
            // EULA and privacy policy are accepted together in one map passed to a single
            // acceptConditions call.
            conditionsMap[Calldorado.Condition.EULA] = true
            conditionsMap[Calldorado.Condition.PRIVACY_POLICY] = true

            Calldorado.acceptConditions(requireContext(), conditionsMap)
        }
        // Called in every case, whether or not conditions were just accepted.
        Calldorado.start(requireActivity())
    }

}
