package com.walletconnect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum

/**
 * One row of the appearance list: the theme it selects, its label, and whether it is a theme the
 * user sets (light, dark) rather than the follow-system switch.
 */
data class AppearanceOption(val theme: ThemeEnum, val titleRes: Int, val userSetting: Boolean)

/**
 * The appearance list: a follow-system row with a switch, then one row per theme with a check
 * mark on the stored one. A tap is handed to [onItemClick] with the row's position.
 */
class AppearanceAdapter(private val options: List<AppearanceOption>) :
    RecyclerView.Adapter<AppearanceAdapter.OptionHolder>() {

    var onItemClick: ((View, AppearanceOption, Int) -> Unit)? = null

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.tvTitle)!!
        val state: ImageView = view.findViewById<ImageView>(R.id.ivSelectStatus)!!
    }

    override fun getItemViewType(position: Int): Int = if (options[position].userSetting) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val layout = if (viewType == 1) R.layout.pn_item_appearence_user_setting else R.layout.pn_item_appearence_follow_system
        return OptionHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.title.setText(option.titleRes)
        val current = ParticleNetwork.getAppearence()
        if (option.userSetting) {
            holder.state.visibility = if (current == option.theme) View.VISIBLE else View.INVISIBLE
        } else {
            holder.state.setImageResource(
                if (current == ThemeEnum.SYSTEM) R.drawable.pn_ic_switch_on else R.drawable.pn_ic_switch_off
            )
        }
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, option, holder.bindingAdapterPosition) }
    }
}
