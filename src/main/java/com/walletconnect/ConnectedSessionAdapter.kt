package com.walletconnect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.walletconnect.sign.client.Sign

/** The connected-sites list: one row per WalletConnect session (the DApp's icon, name and site). */
class ConnectedSessionAdapter : RecyclerView.Adapter<ConnectedSessionAdapter.SessionHolder>() {

    /** Told which session's row was tapped (to disconnect it). */
    fun interface OnSessionClickListener {
        fun onSessionClick(session: Sign.Model.Session)
    }

    var sessions: List<Sign.Model.Session> = emptyList()
    var listener: OnSessionClickListener? = null

    class SessionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.ivIcon)!!
        val name: TextView = view.findViewById<TextView>(R.id.tvName)!!
        val url: TextView = view.findViewById<TextView>(R.id.tvUrl)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionHolder =
        SessionHolder(LayoutInflater.from(parent.context).inflate(R.layout.pn_item_connected_site, parent, false))

    override fun getItemCount(): Int = sessions.size

    override fun onBindViewHolder(holder: SessionHolder, position: Int) {
        val session = sessions[position]
        val meta = session.metaData
        holder.name.text = meta?.name.orEmpty()
        holder.url.text = meta?.url.orEmpty()
        holder.icon.load(meta?.icons?.firstOrNull())
        holder.itemView.setOnClickListener { listener?.onSessionClick(session) }
    }
}
