/*
 * This screen asks for both fine and coarse location. If both are already granted, continue leaves
 * at once; otherwise it requests them and leaves once the user answers. Every path ends in
 * directionSplash, which starts SplashActivity and finishes the host activity, so the user cannot
 * press back into this flow.
 */
package com.cyvara.messages.sms.feature.permission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.calldorado.Calldorado
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.splash.SplashActivity
import com.google.android.material.button.MaterialButton

class LocationPermissionFragment : Fragment(R.layout.screen_sp_loc) {
    private val requestPermissionLocation =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // An empty result map skips the loop and the stat but still reaches directionSplash.
            it.values.takeIf { values -> values.isNotEmpty() }?.let { results ->
                for (granted in results) {
                    if (granted) {
                        continue
                    } else {
                        // The first denial leaves without the accepted stat. The labelled return
                        // keeps directionSplash from running a second time.
                        directionSplash()
                        return@registerForActivityResult
                    }
                }
                // This stat is reached only when every requested permission came back granted.
                Calldorado.sendStat(requireContext(), "optin_permission_location_accepted_first")
            }
            directionSplash()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.btn_continue_location).setOnClickListener {
            val listPermission = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // The already-granted check avoids showing the system dialog again.
            if (requireActivity().hasPermission(*listPermission)) {
                directionSplash()
            } else {
                requestPermissionLocation.launch(listPermission)
            }
        }
    }

    private fun directionSplash() {
        startActivity(Intent(requireActivity(), SplashActivity::class.java))
        requireActivity().finish()
    }
}
