/*
 * Lists preset colours as rows tinted in that colour, labels the row equal to selectedColor, and
 * emits a row's colour on colorSelected when it is tapped. Both setData and setSelectedColor
 * invalidate every row, so the label moves as soon as a new selection is set.
 */
package com.cyvara.messages.sms.feature.themepicker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.Colors
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/** The preset theme colours, one row each; the selected one is checked, a click emits the row's colour. */
class ThemeAdapter @Inject constructor() : RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {

    val colorSelected: Subject<Int> = PublishSubject.create()

    private var data: List<Int> = listOf()
    /**
     * Until setSelectedColor is called this is 0, which matches a row only if a preset is itself
     * 0.
     */
    private var selectedColor = 0

    class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Int>) {
        this.data = data
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedColor(color: Int) {
        selectedColor = color
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.theme_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = data[position]
        holder.view.setBackgroundColor(color)
        // The text colour is the textPrimary that Colors.Theme derives from the row's own colour.
        holder.view.setTextColor(Colors.Theme(color).textPrimary)
        holder.view.text = if (color == selectedColor) holder.view.context.getString(R.string.theme_selected) else ""
        // The listener is set on every bind, so a recycled holder emits the colour it now shows.
        holder.view.setOnClickListener { colorSelected.onNext(color) }
    }

    override fun getItemCount() = data.size
}
