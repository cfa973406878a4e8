/*
 * Shows a bottom-sheet dialog for choosing a theme color, either from a list of preset colors or
 * from an HSV picker on the pager's second page. Dependencies are injected when the fragment is
 * constructed. In onViewCreated the presenter subscribes to the Observables this class exposes.
 * The presenter then drives the view back through render, setCurrentTheme and showCustomColor.
 * Most methods look views up with requireView, so they are only valid between onViewCreated and
 * onDestroyView.
 */
package com.cyvara.messages.sms.feature.themepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.Colors
import com.cyvara.messages.sms.common.util.extensions.setBackgroundTint
import com.cyvara.messages.sms.common.widget.MessEditText
import com.cyvara.messages.sms.feature.themepicker.injection.ThemePickerModule
import com.cyvara.messages.sms.injection.getAppComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import kotlin.Unit

class ThemePickerBottomSheet(val recipientId: Long = 0) : BottomSheetDialogFragment(),
    ThemePickerView {

    private val viewMesssmsPlusSubject: Subject<Unit> = PublishSubject.create()


    @Inject
    lateinit var colors: Colors

    @Inject
    lateinit var presenter: ThemePickerPresenter

    @Inject
    lateinit var themeAdapter: ThemeAdapter

    @Inject
    lateinit var themePagerAdapter: ThemePagerAdapter

    /**
     * Injection runs in the constructor, so every lateinit field is set before any lifecycle
     * callback reads it.
     */
    init {
        getAppComponent().themePickerBuilder()
            .themePickerModule(ThemePickerModule(this))
            .build()
            .inject(this)
    }

    override fun applyHsvThemeClicks(): Observable<*> =
        RxView.clicks(requireView().findViewById<TextView>(R.id.apply)).map(AnyToUnit)

    override fun clearHsvThemeClicks(): Observable<*> =
        RxView.clicks(requireView().findViewById<TextView>(R.id.clear)).map(AnyToUnit)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_theme_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // The presenter binds before the adapters are attached. The click Observables can still
        // resolve their views because the fragment's view is already available inside
        // onViewCreated.
        presenter.bindIntents(this)

        (dialog as BottomSheetDialog).behavior.apply {
            isFitToContents = true
            // Dragging is turned off, so the sheet is not closed by a swipe and the close button
            // (closeBottomSheet) is the shown way out.
            isDraggable = false
        }

        val pager1 = view.findViewById<ViewPager>(R.id.pager1)
        pager1.offscreenPageLimit = 1
        pager1.adapter = themePagerAdapter

        themeAdapter.setData(colors.colorsThemeCompose)
        val materialColors1 = view.findViewById<RecyclerView>(R.id.materialColors1)
        materialColors1.layoutManager = LinearLayoutManager(activity)
        materialColors1.adapter = themeAdapter
        (materialColors1.itemAnimator!! as? SimpleItemAnimator)?.supportsChangeAnimations = false

        view.findViewById<ImageView>(R.id.closeThemePicker).setOnClickListener {
            closeBottomSheet()
        }

    }

    override fun showCustomColor() {
        // Index 1 is the pager's second page, the custom-color page.
        requireView().findViewById<ViewPager>(R.id.pager1).currentItem = 1
    }

    /**
     * Closes the dialog by setting its behavior to the hidden state.
     */
    fun closeBottomSheet() {
        (dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_HIDDEN
    }

    override fun themeSelected(): Observable<Int> {
        return themeAdapter.colorSelected
    }

    override fun hsvThemeSelected(): Observable<Int> {
        return requireView().findViewById<HSVPickerView>(R.id.picker).selectedColor
    }

    override fun render(state: ThemePickerState) {

        val hex = requireView().findViewById<MessEditText>(R.id.hex)
        val apply = requireView().findViewById<TextView>(R.id.apply)
        // The hex field holds the last six hex digits, which drops the alpha byte. For example,
        // 0xFF2196F3 becomes "ff2196f3" and then "2196f3". A value with leading zero digits, such
        // as 0x000000FF, gives only "ff".
        hex.setText(Integer.toHexString(state.newColor).takeLast(6))
        apply.setBackgroundTint(state.newColor)
        apply.setTextColor(state.newTextColor)

    }


    override fun setCurrentTheme(color: Int) {
        // Both the HSV picker and the preset list are updated, so both pages show the current
        // color.
        requireView().findViewById<HSVPickerView>(R.id.picker).setColor(color)
        themeAdapter.setSelectedColor(color)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewMesssmsPlusClicks(): Observable<*> {
        return viewMesssmsPlusSubject
    }

}
