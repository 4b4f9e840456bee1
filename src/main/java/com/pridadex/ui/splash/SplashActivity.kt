package com.pridadex.ui.splash

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.push.core.domain.PushItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.meta.avive.R
import com.pridadex.ui.login.LoginActivity
import com.pridadex.ui.main.MainTabActivity
import com.pridadex.ui.main.airdrop.domain.BannerData
import com.walletconnect.DispatchingClickListener
import com.walletconnect.SplashImageConfig
import com.walletconnect.SplashViews
import com.walletconnect.AppSettings2
import org.json.JSONArray
import org.json.JSONObject

/**
 * The launcher. Shows the next cached splash banner (each once, until its end_at) with a skip
 * countdown, then goes on: to login when no user is signed in, else to the main tabs. The intent's
 * deep link (or a tapped banner's link, or a notification's deep link) goes on with it.
 */
class SplashActivity : AppCompatActivity() {

    private val splashHelper = SplashHelper()
    private val countdown = splashHelper.countdown
    private var proceeded = false

    class SplashNavigator(@JvmField val activity: SplashActivity) : SplashCountdown.SkipListener {
        override fun skipToMain() {
            activity.proceed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pushItem: PushItem? = intent.getParcelableExtra(PushItem.KEY_PUSH_ITEM)
        if (pushItem != null) {
            // A notification tap goes straight on, carrying the push's deep link.
            if (!pushItem.deepLink.isNullOrEmpty()) {
                intent.setData(Uri.parse(pushItem.deepLink)).setAction(Intent.ACTION_VIEW)
            }
            proceed()
            return
        }
        val banner = pickSplash()
        if (banner == null) {
            proceed()
            return
        }
        setContentView(R.layout.activity_splash_layout)
        val views = SplashViews.bind(this)
        countdown.listener = SplashNavigator(this)
        views.banner.setOnClickListener(DispatchingClickListener(1, countdown, banner))
        Glide.with(this).asBitmap().load(banner.banner.img)
            .into(object : SplashCountdown.BitmapViewTarget(views.banner) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewRef.get()?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    viewRef.get()?.setImageDrawable(placeholder)
                }
            })
        countdown.updateCountdown(views, banner.showTime)
    }

    /**
     * The next stored banner neither shown before nor past its end_at; picking it marks it shown.
     */
    private fun pickSplash(): BannerData? {
        val config = SplashImageConfig.getInstance()
        val stored = config.prefs.getString("splash_images")
        if (stored.isNullOrEmpty()) return null
        return try {
            val json: JSONObject = config.pickValidSplash(JSONArray(stored), ArrayList<String>()) ?: return null
            val banner = Gson().fromJson(json.toString(), BannerData::class.java)
            if (banner?.banner?.img.isNullOrEmpty()) null else banner
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Opens login when no user is signed in, else the main tabs, with this intent's action and data.
     */
    fun proceed() {
        if (proceeded || isFinishing) return
        proceeded = true
        splashHelper.release()
        val target = if (AppSettings2.instance.hasValidUser()) MainTabActivity::class.java else LoginActivity::class.java
        val next = Intent(this, target)
        next.action = intent.action
        next.data = intent.data
        startActivity(next)
        finish()
    }

    override fun onDestroy() {
        splashHelper.release()
        super.onDestroy()
    }

    companion object {
        const val LAUNCH_FLAG = 0

        /**
         * Runs in Application.onCreate: opens the splash configuration early.
         */
        @JvmStatic
        fun onAppCreate() {
            SplashImageConfig.getInstance()
        }
    }
}
