/*
 * A bottom sheet dialog that stretches its sheet to the full display height, opens it expanded,
 * and passes taps on its button to the caller's onGoSetting callback. The content is set in
 * onCreate, while resizing and click wiring wait for the show listener.
 */
package com.cyvara.messages.sms.feature.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.databinding.DialogPermissionPhoneStateDeniedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogPermissionPhoneStateDenied(private val mContext: Context) :
    BottomSheetDialog(mContext) {

    /**
     * Inflated lazily with the dialog's layoutInflater, first when onCreate sets the content view.
     */
    private val binding by lazy {
        DialogPermissionPhoneStateDeniedBinding.inflate(layoutInflater)
    }

    /**
     * Read at tap time, so it can be assigned any time before a tap; null makes the button do
     * nothing.
     */
    var onGoSetting: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootBottomSheet)

        // Runs on every show, after the sheet container is attached and can be found.
        setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            setupFullHeight(bottomSheetDialog)

            initViews()
        }
    }

    private fun initViews() {
        binding.btGoSetting.setOnClickListener {
            onGoSetting?.invoke()
        }
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // If the view is missing or is not a FrameLayout, the cast yields null and no resizing
        // happens.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)

            val layoutParams = it.layoutParams

            // For example, a display 2340 pixels tall gives the sheet a height of 2340;
            // reassigning layoutParams below applies it.
            layoutParams?.height = mContext.resources.displayMetrics.heightPixels

            it.layoutParams = layoutParams

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
