/*
 * This first onboarding screen asks the user to make this app the default SMS handler. On
 * continue, it also accepts the Calldorado EULA and privacy conditions when they are unaccepted,
 * then starts that SDK. The continue tap runs checkCallerSDkPermission before requestDefaultSms.
 * If the app already holds the SMS role, the screen goes straight to the contact step. Otherwise
 * it starts a polling coroutine and launches the system prompt. The poll job is the only state:
 * each tap replaces it, and destroying the view cancels it. Skip moves to the notification step
 * instead.
 */
package com.cyvara.messages.sms.feature.permission

import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calldorado.Calldorado
import com.cyvara.messages.sms.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DefaultSmsPermissionFragment : Fragment(R.layout.fragment_default_sms_per) {
    /**
     * This holds the current default-SMS poll. It is null until the first continue tap on a device
     * where the app is not yet default.
     */
    private var job: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.btn_continue).setOnClickListener {
            // The stat is sent and the SDK is started before the SMS request, so they happen even
            // if the user then declines the role.
            Calldorado.sendStat(requireContext(), "optin_cta_consent_first")
            checkCallerSDkPermission()
            requestDefaultSms()
        }

        view.findViewById<View>(R.id.btn_skip).setOnClickListener {
            // Skipping moves on to the notification step without requesting anything.
            findNavController().navigate(R.id.permissionNotificationFragment)
        }

        view.findViewById<View>(R.id.tv_privacy_policy).setOnClickListener {
            requireActivity().startWebView("https://policy.example/privacy")
        }

        view.findViewById<View>(R.id.tv_terms_use).setOnClickListener {
            requireActivity().startWebView("https://policy.example/terms")
        }
    }

    private fun requestDefaultSms() {
        if (!isDefaultSms()) {
            // The role result is delivered to the activity, not to this fragment, so this poll is
            // what moves the flow on once the role is granted. A poll from an earlier tap stops
            // first, so only one navigates.
            job?.cancel()
            job = pollDefaultSms()
            // From Android Q onward, the SMS role is requested through RoleManager. The request is
            // started on the activity, so any result goes there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = requireActivity().getSystemService(RoleManager::class.java)
                val intent =
                    roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                requireActivity().startActivityForResult(intent, 42389)
            } else {
                // Before Q, the system change-default dialog is opened, with this package named as
                // the candidate.
                val intent: Intent =
                    Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                intent.putExtra(
                    Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                    requireActivity().packageName
                )
                requireActivity().startActivity(intent)
            }
        } else {
            // When the app is already default, no prompt or poll is started.
            findNavController().navigate(R.id.permissionContactFragment)
        }
    }

    // Polls every 200 ms whether the app has become the default SMS app; any failure ends the polling silently
    private fun pollDefaultSms() = lifecycleScope.launch {
        runCatching {
            while (isActive) {
                if (isDefaultSms()) {
                    findNavController().navigate(R.id.permissionContactFragment)
                } else {
                    LogUtils.logD("HELLO, SETTING FAILED")
                }
                delay(200)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the poll from navigating with a view or NavController that is
        // gone.
        job?.cancel()
    }

    private fun isDefaultSms(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A missing RoleManager gives null, which counts as not default.
            return (requireActivity().getSystemService(RoleManager::class.java)?.isRoleHeld(RoleManager.ROLE_SMS) == true)
        } else {
            // Before Q, the app counts as default only when the system's default SMS package
            // equals this package name.
            return Telephony.Sms.getDefaultSmsPackage(context) == requireActivity().packageName
        }
    }

    private fun checkCallerSDkPermission() {
        val permiss =
            Calldorado.getAcceptedConditions(requireContext())


        // Acceptance is forced only when EULA is present and false. In that case, both EULA and
        // privacy policy are set to true together.
        if (permiss.containsKey(Calldorado.Condition.EULA) && permiss[Calldorado.Condition.EULA]!! == false) {
            val conditions = HashMap<Calldorado.Condition, Boolean>()
            conditions[Calldorado.Condition.EULA] = true
            conditions[Calldorado.Condition.PRIVACY_POLICY] = true
            Calldorado.acceptConditions(requireContext(), conditions)
        }
        requireActivity().let {
            Calldorado.start(
                it
            )
        }
    }
}
