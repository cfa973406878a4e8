/*
 * Shows a list of Language rows, each with a checked or unchecked icon and card background taken
 * from isSelected, and passes a tapped row's Language to eventClick. Rows reflect isSelected only
 * when rebound, so the caller must notify the adapter after changing a Language for the change to
 * show.
 */
package com.cyvara.messages.sms.feature.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.databinding.ItemLanguageAdsBinding

class LangAdsAdapter(
    private val mContext: Context,
    private val listLangAds: ArrayList<Language>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit, so it must be assigned before the first row tap, or the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventClick: (Language) -> Unit


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLanguageAdsBinding.inflate(LayoutInflater.from(mContext), parent, false)

        return LangAdsHolder(binding)
    }

    override fun getItemCount(): Int {
        return listLangAds.size
    }

    /**
     * Each holder created here is a LangAdsHolder; a holder of any other type would be left
     * unbound by the safe cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as? LangAdsHolder)?.bind(listLangAds[position])
    }

    private inner class LangAdsHolder(private val binding: ItemLanguageAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind so the listener attached once in init reports the item the recycled row
         * currently shows; before the first bind it is null and taps are ignored.
         */
        private var currLangAds: Language? = null

        init {
            binding.root.setOnClickListener {
                currLangAds?.let { language -> eventClick(language) }
            }
        }

        fun bind(langAds: Language) {
            currLangAds = langAds

            binding.tvLanguage.text = langAds.langName

            // Both branches set the icon and the background, so a recycled row never keeps the
            // previous item's look.
            if (langAds.isSelected) {
                binding.checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.ic_check_box
                    )
                )

                itemView.setBackgroundResource(R.drawable.bg_lang_card)
            } else {
                binding.checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.ic_uncheck_box
                    )
                )
                itemView.setBackgroundResource(R.drawable.bg_lang_card_uncheck)

            }
        }
    }
}
