/*
 * Runs the onboarding language picker, where a setting from AdsTestUtils chooses a native ad
 * layout and which done button to show. initViews finds the row of the saved language, fills the
 * list with that row marked, and wires the buttons. Two indexes track the chosen row and are
 * shared by the row click callback and goNext. A done button runs showInterAdmobWithCount, and its
 * callback saves the chosen language code, shows a progress overlay and sends the GO_MAIN_ACT
 * event.
 */
package com.cyvara.messages.sms.feature.onboarding

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.InterOnboarding
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.base.BaseFrg
import com.cyvara.messages.sms.common.util.Event
import com.cyvara.messages.sms.common.util.EventApp
import com.cyvara.messages.sms.common.util.extensions.dpToPx
import com.cyvara.messages.sms.common.util.extensions.showInterAdmobWithCount
import com.cyvara.messages.sms.databinding.FrgLanguageBinding
import com.cyvara.messages.sms.feature.permission.SharedPreference
import com.cyvara.messages.sms.language.LocaleHelper
import kotlinx.coroutines.launch

class FrgLanguage : BaseFrg<FrgLanguageBinding>() {

    /**
     * Shared with the host activity, which supplies the statusBarHeight flow used for the toolbar
     * offset.
     */
    private val langActVM: LangActVM by activityViewModels()
    /**
     * Set only by initNativeAds, so it stays null when the setting is 0 or outside 1 to 6, and
     * goNext then passes null.
     */
    var adManager: AdManager? = null

    private val listLanguage = ArrayList<Language>()
    private val listLangName = ArrayList<String>()

    /**
     * Row whose display name goNext turns back into a language code.
     */
    private var indexSelected: Int = 0
    /**
     * Row currently highlighted. If the saved code is not in COUNTRY_CODES, both indexes stay 0
     * and the first row is used.
     */
    private var indexCurr: Int = 0

    override fun initViewBinding(inflater: LayoutInflater): FrgLanguageBinding =
        FrgLanguageBinding.inflate(inflater)

    override fun initViews() {
        listLangName.clear()

        listLangName.addAll(LocaleHelper.getListCountries(mContext))

        if (LocaleHelper.COUNTRY_CODES.contains(
                LocaleHelper.getSelectedLanguage(mContext)
            )
        ) {
            // listLangName holds display names sorted by name, so the row is found by the code's name.
            indexSelected = listLangName.indexOf(
                LocaleHelper.getLanguageDisplayByCode(LocaleHelper.getSelectedLanguage(mContext))
            )
            indexCurr = indexSelected
        }

        Log.i("TAG", "initViewseasrhesrh: 1")
        viewLifecycleOwner.lifecycleScope.launch {
            // Each height emitted pushes the toolbar down by that many pixels. Collection stops
            // with the view lifecycle.
            langActVM.statusBarHeight.collect { height ->
                val toolbarLayoutParams = binding!!.tb.layoutParams as ConstraintLayout.LayoutParams
                toolbarLayoutParams.setMargins(0, height, 0, 0)
                binding!!.tb.layoutParams = toolbarLayoutParams
            }
        }

        initAds()
        initLangAdsAdapter()

        initEventClick()

    }

    private fun initLangAdsAdapter() {
        // Marks only row indexCurr as selected, so exactly one row starts highlighted.
        for (i in 0 until listLangName.size) {
            listLanguage.add(
                Language(
                    listLangName[i],
                    i == indexCurr
                )
            )
        }
        val adapter = LangAdsAdapter(mContext, listLanguage)
        binding!!.recyclerV.adapter = adapter
        // Example: row 0 is highlighted and row 3 is tapped. Row 0 is cleared, row 3 is set,
        // indexCurr becomes 3, and every row is redrawn.
        adapter.eventClick = {
            indexSelected = listLanguage.indexOf(it)

            listLanguage[indexCurr].isSelected = false
            listLanguage[indexSelected].isSelected = true

            indexCurr = indexSelected
            adapter.notifyItemRangeChanged(0, listLanguage.size)
        }
        // Returning true reuses the same holder for a changed row, so the selection change redraws
        // in place and does not cross-fade.
        binding!!.recyclerV.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
        }
    }

    /**
     * All four done buttons lead to goNext. initAds makes one of them visible, depending on the ad
     * setting.
     */
    private fun initEventClick() {
        binding!!.btBack.setOnClickListener { EventApp.sendSharedFlowEvent(Event("GO_MAIN_ACT")) }

        binding!!.btDone1.setOnClickListener { goNext() }
        binding!!.btDone2.setOnClickListener { goNext() }
        binding!!.btDone3.setOnClickListener { goNext() }
        binding!!.btDone4.setOnClickListener { goNext() }
    }

    /**
     * The work inside the lambda runs only when showInterAdmobWithCount calls it back. It maps the
     * display name at indexSelected back to its code, stores the code, then covers the screen with
     * the overlay before leaving.
     */
    private fun goNext() {
        showInterAdmobWithCount(adManager, false) {
            SharedPreference.setLanguageAdsActShowed(true)

            Log.i("TAG", "initViewseasrhesrh: 2")
            val selectedLanguageCode: String =
                LocaleHelper.getLanguageCodeByDisplayName(
                    context,
                    listLangName[indexSelected]
                )
            LocaleHelper.setSelectedLanguage(context, selectedLanguageCode)

            binding!!.viewBg.visibility = View.VISIBLE
            binding!!.progressBar.visibility = View.VISIBLE

            showOnboarding()
        }
    }

    /**
     * Sends the same event as the back button, so both paths end at the same handler.
     */
    private fun showOnboarding() {
        EventApp.sendSharedFlowEvent(Event("GO_MAIN_ACT"))
    }

    private fun initAds() {
        //back
        if (AdsTestUtils.isShowBtnBackinLanguage(mContext) == 1) {
            binding!!.btBack.visibility = View.VISIBLE
        } else {
            binding!!.btBack.visibility = View.GONE
            binding!!.tvChooseLang.setPadding(dpToPx(mContext, 20f), 0, 0, 0)
        }

        Log.i("TAG", "initAdsaergaerg: ${AdsTestUtils.isShowChooseLanguage(mContext)}")
        //ads native
        when (AdsTestUtils.isShowChooseLanguage(mContext)) {
            0 -> {
                binding!!.adViewContainerNative.visibility = View.GONE
            }
            1 -> {
                binding!!.btDone1.visibility = View.VISIBLE
                initNativeAds(R.layout.ad_native_03)
            }
            2 -> {
                binding!!.btDone2.visibility = View.VISIBLE
                initNativeAds(R.layout.ad_native_04)
            }
            3 -> {
                binding!!.btDone3.visibility = View.VISIBLE
                initNativeAds(R.layout.ad_native_05)
            }
            4 -> {
                binding!!.btDone4.visibility = View.VISIBLE
                initNativeAds(R.layout.ad_native_06)
            }
            5 -> {
                binding!!.btDone4.visibility = View.VISIBLE
                initNativeAds(R.layout.ad_native_07)
            }
            6 -> {
                binding!!.btDone1.visibility = View.VISIBLE
                // Only this layout gets 15dp side margins on the ad container.
                val margin = dpToPx(mContext, 15f)
                val adContainer = binding!!.adViewContainerNative
                val layoutParams = adContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(margin, 0, margin, 0)
                adContainer.layoutParams = layoutParams
                initNativeAds(R.layout.ad_native_08)
            }
        }
    }

    private fun initNativeAds(layoutNative: Int) {
        // A new AdManager is made on each call and bound to the fragment lifecycle.
        adManager = AdManager(requireActivity(), lifecycle, "FrgLanguage")
        adManager?.initNativeOther(binding!!.adViewContainerNative, layoutNative)
        viewLifecycleOwner.lifecycleScope.launch {
            // When the flow emits true and the preference allows it, the popup is set up with the
            // first entry of getPopInAppDetailAds.
            InterOnboarding.getInstance().isShowInterOnboarding()
                .collect { state ->
                    Log.i("TAG", "initAdsádasd: $state")
                    if (state) {
                        if (SharedPreference.isShowInterOnboarding()) {
                            adManager?.initPopupHome(AdsTestUtils.getPopInAppDetailAds(mContext)[0])
                        }
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
