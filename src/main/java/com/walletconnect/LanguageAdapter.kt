package com.walletconnect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork

/** Told which language row was tapped. */
interface LanguageSelectListener {
    fun onLanguageSelected(languageEnum: LanguageEnum, position: Int)
}

/** The language list: one row per language, a check mark on the one in use. */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {
    var languages: List<LanguageEnum> = emptyList()
    var listener: LanguageSelectListener? = null

    class LanguageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tvLanguage)!!
        val check: ImageView = view.findViewById<ImageView>(R.id.ivSelectStatus)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(LayoutInflater.from(parent.context).inflate(R.layout.pn_item_language, parent, false))

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = languages[position]
        holder.name.text = language.name
        holder.check.visibility = if (language == ParticleNetwork.getLanguage()) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener?.onLanguageSelected(language, position) }
    }
}
