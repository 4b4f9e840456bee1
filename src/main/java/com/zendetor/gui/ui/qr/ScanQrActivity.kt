/*
 * The mode comes from the "from" extra, and ZXingView gets this activity as its delegate, so
 * decoded text arrives in onScanQRCodeSuccess. Scanning starts in onResume and the camera stops in
 * onPause, so coming back from the album picker starts a new scan. An empty result shows an error
 * and scanning goes on; the screen stays open.
 */
package com.zendetor.gui.ui.qr

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.walletconnect.GlideImageEngine
import com.walletconnect.QrScanBinding
import com.walletconnect.QrScanFrom
import com.walletconnect.throttleClick
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.walletconnect.ParticleWalletConnect

/**
 * Scans a QR code with the camera, or reads one from a picture picked in the album. The text goes
 * back to the caller as the "QR_SCAN_RESULT" extra with RESULT_OK; opened from the wallet home, a
 * WalletConnect link is connected instead and the screen just closes.
 */
class ScanQrActivity : BaseActivity<QrScanBinding>(R.layout.pn_activity_scan_qr), QRCodeView.Delegate {

    lateinit var mZXingView: ZXingView
    /**
     * JvmField makes this a plain public field; it becomes true once a non-empty result arrives.
     */
    @JvmField
    var mScanOrRecognitionSuccess = false
    private var from: QrScanFrom = QrScanFrom.ADDRESS

    override fun initView() {
        // getSerializableExtra gives null when the extra is missing or is not a QrScanFrom; the
        // safe cast then falls back to ADDRESS.
        from = (intent.getSerializableExtra(EXTRA_FROM) as? QrScanFrom) ?: QrScanFrom.ADDRESS
        mZXingView = binding.qrScanView
        mZXingView.setDelegate(this)
    }

    override fun setListeners() {
        binding.imageView.throttleClick { finish() }
        binding.button.throttleClick {
            if (mZXingView.isFlashlightOn) mZXingView.closeFlashlight() else mZXingView.openFlashlight()
        }
        binding.actionButton.throttleClick {
            // Opens the album for exactly one image, loaded through GlideImageEngine; the pick
            // goes to ScanQrImageListener.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(ScanQrImageListener(this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset before spotting again, so each return to this screen counts as a fresh scan.
        mScanOrRecognitionSuccess = false
        mZXingView.startSpotAndShowRect()
    }

    override fun onPause() {
        // Stopping the camera here releases it while the screen is hidden, for example behind the
        // album picker.
        mZXingView.stopCamera()
        super.onPause()
    }

    override fun onDestroy() {
        mZXingView.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        if (result.isNullOrEmpty()) {
            mScanOrRecognitionSuccess = false
            ToastyUtil.showError(R.string.pn_qr_scan_error)
            // Detection starts again, so the user can aim again without reopening the screen.
            mZXingView.startSpot()
            return
        }
        mScanOrRecognitionSuccess = true
        // Only when opened from the home screen is a WalletConnect link connected here; no result
        // is set, so the caller receives RESULT_CANCELED.
        if (from == QrScanFrom.HOME && ParticleWalletConnect.isWCUri(result)) {
            ParticleWalletConnect.connect(result)
            finish()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_KEY, result))
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastyUtil.showError(R.string.pn_failed)
    }

    companion object Launcher {
        const val RESULT_KEY = "QR_SCAN_RESULT"
        private const val EXTRA_FROM = "from"

        /**
         * from defaults to ADDRESS, so the scanned text goes back under RESULT_KEY.
         */
        fun createIntent(context: Context, from: QrScanFrom = QrScanFrom.ADDRESS): Intent =
            Intent(context, ScanQrActivity::class.java).putExtra(EXTRA_FROM, from)
    }
}
