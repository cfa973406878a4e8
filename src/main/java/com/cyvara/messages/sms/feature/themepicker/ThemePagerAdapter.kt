package com.cyvara.messages.sms.feature.themepicker

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject

/** The sheet's two pages, the preset list and the custom picker, are the pager's children in its layout. */
class ThemePagerAdapter @Inject constructor() : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any = container.getChildAt(position)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = Unit

    override fun getCount() = 2

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
