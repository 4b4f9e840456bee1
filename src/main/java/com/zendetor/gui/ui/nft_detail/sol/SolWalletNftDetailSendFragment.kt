/*
 * Shows one Solana NFT and sends it to an address the user enters. initView reads NftDetailParams
 * from the activity-scoped NftDetailViewModel and asks it to load NftInfo. The observers set up in
 * setObserver then drive the screen: renderNft shows either an image or a Filament ModelViewer
 * surface, and loadModel fills that surface once the downloaded model file arrives. A
 * Choreographer frame callback, posted in onResume and removed in onPause and onDestroy, renders
 * that surface. On send, the address is checked, the native token balance is compared with a
 * threshold, and a serialized transfer of one unit of the mint goes to the connect adapter to be
 * signed and sent. initView must run before the nftInfo or modelFile observers fire, because both
 * use the lateinit modelViewer and nftDetailParams.
 */
package com.zendetor.gui.ui.nft_detail.sol

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Choreographer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.marginStart
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.ixririo.adapter.SolanaConnectAdapter
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.NewAddressDialogFragment
import com.walletconnect.ObserverRouter
import com.walletconnect.NftDetailViewModel
import com.walletconnect.NftSentEvent
import com.walletconnect.RecentAddress
import com.walletconnect.RoundOutlineProvider
import com.walletconnect.SolWalletNftDetailSendBinding
import com.walletconnect.AmountConverter
import com.walletconnect.EditTextUtils
import com.walletconnect.TokenNFTSendLogic
import com.walletconnect.throttleClick
import com.walletconnect.initRecentSend
import com.walletconnect.trimmedText
import org.greenrobot.eventbus.EventBus
import particle.auth.adapter.ParticleConnectAdapter
import java.io.File
import java.math.BigInteger
import java.nio.ByteBuffer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SolWalletNftDetailSendFragment :
    BaseFragment<SolWalletNftDetailSendBinding>(R.layout.pn_fragment_wallet_nft_detail_send_sol) {

    /**
     * Shared with the host activity, so the params, NFT info, model file, download progress and
     * loading flags outlive this fragment's view.
     */
    private val vm: NftDetailViewModel by activityViewModels()

    /**
     * Registered in setObserver; the scan and address-book clicks launch through it, and
     * handleActivityResult receives both results.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private var nftInfo: NftInfo? = null
    /**
     * Not assigned in this class; the tvRecent click copies its address into the input field.
     */
    var selectedAddress: RecentAddress? = null

    /**
     * Created over svGltf in initView; environment setup, model loading, touch handling and
     * FrameRenderer all use this same instance.
     */
    private lateinit var modelViewer: ModelViewer

    private val doubleTapListener = DoubleTapListener()
    private lateinit var doubleTapDetector: GestureDetector

    /**
     * Holds the address-book lookup started by the text watcher; it is cancelled before each new
     * lookup so only the latest valid input sets tvClickToAdd.
     */
    private var loadJob: Job? = null

    /**
     * Screen width in pixels, read once; sizeToFrame derives the square NFT frame from it.
     */
    private val frameSize by lazy { ScreenUtils.getScreenWidth() }

    override fun initView() {
        LogUtils.d("initView")
        // nftDetailParams has to be assigned first, since the mint and receiver read below and in
        // onSendClicked come from it.
        nftDetailParams = vm.nftDetailParams
        vm.loadNftInfo(nftDetailParams.mint)

        modelViewer = ModelViewer(binding.svGltf)
        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        // onResume only posts the frame callback when this is non-null, so rendering cannot start
        // before initView.
        choreographer = Choreographer.getInstance()
        doubleTapDetector = GestureDetector(requireContext().applicationContext, doubleTapListener)

        // initView 阶段设置 Surface 的监听
        // Set the user interaction listener.
        binding.svGltf.setOnTouchListener { _, event ->
            binding.svGltf.parent.requestDisallowInterceptTouchEvent(true)
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }

        val receiverAddress = nftDetailParams.receiverAddress
        // A preset receiver sets the loading flag and fills the field; setText fires the
        // doAfterTextChanged watcher if it is already registered.
        if (!receiverAddress.isNullOrEmpty()) {
            vm.setLoading(true)
            binding.etAddress.setText(receiverAddress)
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the app bar is expanded and negative as it collapses. pos is
        // the offset divided by SizeUtils.dp2px(100f), and scale drops by a quarter of pos, so
        // pos 1 gives 0.75. translationY is half the scroll, e.g. -200 moves the frame down 100.
        val offset = (0 - verticalOffset).toFloat()
        try {
            val pos = offset / SizeUtils.dp2px(100f)
            binding.flNFT.scaleX = 1 - pos / 4.0f
            binding.flNFT.scaleY = 1 - pos / 4.0f
            binding.flNFT.translationY = -verticalOffset / 2f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Observer for vm.nftInfo. The 3D branch shows the surface and placeholder, sets up lighting
     * and starts the download of animationUrl; the finished file comes back through vm.modelFile
     * to loadModel. Other NFTs show only the image view.
     */
    private fun renderNft(it: NftInfo) {
        nftInfo = it
        // Render glTF models with ModelViewer, other NFTs as images
        if (it.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.ivNftPlaceholder.visibility = View.VISIBLE
            this.sizeToFrame(binding.svGltf)
            this.sizeToFrame(binding.ivNFT)

            // 对手机上 GLB 的展示进行圆角处理
            binding.svGltf.outlineProvider = RoundOutlineProvider()
            binding.svGltf.clipToOutline = true

            // Lighting is set before the model arrives, and again on each 3D delivery of nftInfo.
            setupEnvironment()
            it.animationUrl?.let {
                vm.download3dModel(it)
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.ivNftPlaceholder.visibility = View.GONE
            this.sizeToFrame(binding.ivNFT)
        }

        binding.viewModel = vm
        binding.nftInfo = nftInfo

        // A flagged NFT shows the scam drawable instead of its image, but only while the
        // hide-suspicious setting is on.
        if (ParticleWalletSetting.isHideSuspiciousNFT && it.isScam == 1) {
            binding.ivNFT.load(R.drawable.pn_ic_nft_scam) {
                val radius = SizeUtils.dp2px(25f).toFloat()
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        } else {
            binding.ivNFT.load(it.image) {
                placeholder(R.drawable.pn_nft_loading_dark)
                error(R.drawable.pn_nft_loading_error_dark)
                val radius = SizeUtils.dp2px(25f).toFloat()
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        }
    }

    private fun hideRecentView() {
        binding.tvRecent.visibility = View.INVISIBLE
    }

    /**
     * The bar appears on the first update and hides once sent passes 99, so 100 hides it while 99
     * still shows it.
     */
    private fun updateLoadingProgress(sent: Int) {
        if (binding.loadingProgress.visibility != View.VISIBLE) {
            binding.loadingProgress.visibility = View.VISIBLE
        }
        binding.loadingProgress.progress = sent
        if (sent > 99) {
            binding.loadingProgress.visibility = View.INVISIBLE
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    /**
     * RESULT_OK comes from the QR scanner and 201 from the address book; any other code leaves the
     * field as it was. Clearing error removes a message left by an earlier send attempt.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when(result.resultCode) {
            Activity.RESULT_OK -> {
                val address = result.data?.getStringExtra("QR_SCAN_RESULT")
                binding.etAddress.setText(address)
                binding.etAddress.setSelection(binding.etAddress.text.length)
                binding.etAddress.error = null
            }
            // A missing extra becomes an empty string, so the cursor goes to position 0.
            201 -> {
                val address = result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                binding.etAddress.setText(address)
                binding.etAddress.setSelection(address.length)
                binding.etAddress.error = null
            }
        }
    }

    // Returns the asset's bytes, or an empty buffer for model data or when reading fails
    private fun loadAssetBuffer(assetName: String): ByteBuffer {
        return try {
            if (assetName.startsWith("models/data")) {
                ByteBuffer.wrap(ByteArray(0))
            } else {
                // use closes the asset stream after the bytes are read.
                ByteBuffer.wrap(requireContext().assets.open(assetName).use { it.readBytes() })
            }
        } catch (e: Exception) {
            ByteBuffer.wrap(ByteArray(0))
        }
    }

    /**
     * Builds image-based lighting and a skybox from bundled KTX assets and stores the light in
     * viewerContent; the intensity is fixed at 30000.
     */
    private fun setupEnvironment() {
        modelViewer.engine.let { engine ->
            modelViewer.scene.let { scene ->
                val bytes = loadAssetBuffer("envs/default_env/default_env_ibl.ktx")
                val indirectLightStorage = bytes
                scene.indirectLight = KTXLoader.createIndirectLight(engine, indirectLightStorage)
                scene.indirectLight!!.intensity = 30_000f
                viewerContent.indirectLight = modelViewer.scene.indirectLight
                val skyBytes = loadAssetBuffer("envs/default_env/default_env_skybox.ktx")
                val skyboxStorage = skyBytes
                scene.skybox = KTXLoader.createSkybox(engine, skyboxStorage)
            }
        }
    }

    /**
     * Reads the whole file into memory and resolves the glTF's external resources through
     * loadAssetBuffer. With auto-scale on, the model is fitted into a unit cube; otherwise the
     * root transform is cleared.
     */
    private fun loadModel(it: File) {
        try {
            val buffer = ByteBuffer.wrap(it.readBytes())
            modelViewer.loadModelGltf(buffer) { uri -> loadAssetBuffer(uri) }
            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(getString(R.string.pn_model_load_failed))
        }
        // The image view is hidden whether the load worked or failed.
        binding.ivNFT.visibility = View.GONE
    }

    /**
     * The flag is ignored; every call finishes the activity.
     */
    fun finishOnCallback(r: Boolean) {
        requireActivity().finish()
    }

    /**
     * Restores the label and hides the spinner; every exit path of a send calls this.
     */
    private fun resetSendButton() {
        binding.btnSend.text = getString(R.string.pn_send)
        binding.loadingView.visibility = View.INVISIBLE
    }

    /**
     * Only true restores the label; false leaves it as it is.
     */
    private fun updateSendLabel(it: Boolean) {
        if (it) {
            binding.btnSend.text = getString(R.string.pn_send)
        }
    }

    /**
     * Checks run in order: empty, bad format, then the sender's own address. Each failure focuses
     * the field, shows an error and returns before any network work starts.
     */
    private fun onSendClicked(view: View) {
        val address = binding.etAddress.trimmedText()

        if (address.isEmpty()) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_is_empty)
            return
        }
        if (!AmountConverter.isValidAddress(address)) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_incorrect)
            return
        }
        if (address == ParticleNetwork.getWalletAddress()) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_trade_failed)
            return
        }

        // The label is cleared and the spinner shown until resetSendButton runs.
        binding.btnSend.text = ""
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch {
            val sender = ParticleNetwork.getWalletAddress()
            val receiver = address
            val chainName = ParticleNetwork.chainName
            val chainId = ParticleNetwork.chainId
            val tokenAddress = Constants.NATIVE
            val tokenInfoJoin = DBService.tokenInfoDao.getTokenInfoJoinByAddress(sender, chainName, chainId, tokenAddress)
            // A missing row or amount counts as zero, so the send stops whenever solFreeAmount is
            // above zero and no balance is stored.
            if ((tokenInfoJoin?.tokenInfo?.amount ?: BigInteger.ZERO) < BigInteger.valueOf(Constants.solFreeAmount.toLong())) {
                ToastyUtil.showError(R.string.pn_amount_insufficient)
                binding.sendLabel.setTextColor(Color.RED)
                resetSendButton()
                return@launch
            }

            try {
                val wallet = ParticleWallet.wallet!!
                val adapter = WalletUtils.getConnectAdapter(wallet)
                // For any other adapter type the button is reset at once; a null adapter stops
                // here, but a non-null one still goes on to sign.
                if(adapter !is ParticleConnectAdapter && adapter !is SolanaConnectAdapter) {
                    resetSendButton()
                    if (adapter == null) {
                        ToastyUtil.showError(getString(R.string.pn_send_failed))
                        return@launch
                    }
                }

                // Amount 1 transfers a single unit of the mint. A failure here, or a null wallet
                // above, lands in the catch below.
                val tx = TokenNFTSendLogic.serializeTokenTransaction(SerializeTokenTransReq(ParticleNetwork.getWalletAddress(), receiver, nftDetailParams.mint, 1)).transaction.serialized
                adapter?.signAndSendTransaction(ParticleNetwork.getWalletAddress(), tx, object : TransactionCallback {
                    override fun onTransaction(txHash: String?) {
                        resetSendButton()

                        // Only a non-empty hash counts as success: the address is saved as recent
                        // and NftSentEvent is posted for listeners.
                        if (!txHash.isNullOrEmpty()) {
                            vm.saveRecentTrans(EditTextUtils.textOrDefault(binding.etAddress, ""))
                            ToastyUtil.showSuccess(getString(R.string.pn_send_success))
                            EventBus.getDefault().post(NftSentEvent())
                        } else {
                            ToastyUtil.showError(getString(R.string.pn_send_failed))
                        }
                    }

                    override fun onError(error: ConnectError) {
                        resetSendButton()
                        ToastyUtil.showError(error.message + " " + error.code)
                        // These two error codes also log the wallet out, on a new coroutine.
                        if (error.code == 10005 || error.code == 8005) {
                            lifecycleScope.launch {
                                WalletUtils.logout(ParticleWallet.wallet!!)
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                resetSendButton()
                ToastyUtil.showError(getString(R.string.pn_send_failed))
            }
        }
    }

    /**
     * Filled in initView and setupEnvironment with the viewer's view, lights, scene and renderer.
     */
    private val viewerContent = AutomationEngine.ViewerContent()

    /**
     * Read here only for viewerOptions.autoScaleEnabled in loadModel.
     */
    private val automationEngine = AutomationEngine()

    /**
     * FrameRenderer polls this without blocking and destroys it once it is signaled.
     */
    private var fence: Fence? = null

    companion object {
        init {
            // Loads Filament's native library once, when the class is first loaded, before any
            // instance creates a ModelViewer.
            Utils.init()
        }

        /** The back button's click, as ClickDispatcher3 (kind 2) calls it. */
        @JvmStatic
        fun onBackClick(fragment: SolWalletNftDetailSendFragment, view: View) = fragment.onBackClicked(view)

        /** hideRecentView, as initRecentSend calls it (no recent address). */
        @JvmStatic
        fun hideRecentView(fragment: SolWalletNftDetailSendFragment) = fragment.hideRecentView()

        /** The modelFile observer, as SwitchObserver (kind 0) calls it. */
        @JvmStatic
        fun onModelFileChanged(fragment: SolWalletNftDetailSendFragment, file: File) = fragment.loadModel(file)
    }

    /**
     * Reposts itself every frame, so it keeps running until onPause or onDestroy removes it.
     * startTime is taken when the fragment is built, so animation time counts from then, not from
     * when the model loads.
     */
    inner class FrameRenderer : Choreographer.FrameCallback {
        private val startTime = System.nanoTime()
        override fun doFrame(currentTime: Long) {
            choreographer?.postFrameCallback(this)
            fence?.let { fence ->
                if (fence.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                    modelViewer.engine.destroyFence(fence)
                    this@SolWalletNftDetailSendFragment.fence = null
                }
            }

            modelViewer.animator?.apply {
                if (animationCount > 0) {
                    // Frame times are in nanoseconds; a gap of 1500000000 gives 1.5 seconds of
                    // animation 0.
                    val elapsedTimeSeconds = (currentTime - startTime).toDouble() / 1_000_000_000
                    applyAnimation(0, elapsedTimeSeconds.toFloat())
                }
                updateBoneMatrices()
            }

            modelViewer.render(currentTime)
        }
    }

    /**
     * The same instance is posted and removed, so removeFrameCallback matches the pending
     * callback.
     */
    private val frameCallback = FrameRenderer()
    private var choreographer: Choreographer? = null

    override fun onDestroy() {
        super.onDestroy()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onPause() {
        super.onPause()
        // Stops rendering while the fragment is not visible; onResume posts it again.
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onResume() {
        super.onResume()
        choreographer?.postFrameCallback(frameCallback)
        binding.tvClickToAdd.visibility = View.INVISIBLE
        val text = binding.etAddress.text.toString().trim()
        // A recent-address suggestion is loaded only while the field is empty.
        if (text.isEmpty()) {
            lifecycleScope.launch {
                initRecentSend(this@SolWalletNftDetailSendFragment)
            }
        }
    }

    override fun setListeners() {
        binding.ivScan.throttleClick {
            val scanIntent = Intent(requireActivity(), ScanQrActivity::class.java)
            launcherResult.launch(scanIntent)
        }
        binding.btnBack.setOnClickListener(this::onBackClicked)
        // Every edit hides the recent suggestion. A valid address is looked up in the address book
        // for this wallet and chain type, and tvClickToAdd shows only when no entry exists;
        // invalid input leaves it unchanged.
        binding.etAddress.doAfterTextChanged {
            val input = binding.etAddress.trimmedText()
            hideRecentView()
            if (AmountConverter.isValidAddress(input)) {
                loadJob?.cancel()
                loadJob = lifecycleScope.launch {
                    val addressInfo = DBService.addressInfoDao.getAddressInfoByAddress(ParticleNetwork.getWalletAddress(), ParticleNetwork.chainInfo.chainType, input)
                    if (addressInfo == null) {
                        binding.tvClickToAdd.visibility = View.VISIBLE
                    } else {
                        binding.tvClickToAdd.visibility = View.INVISIBLE
                    }
                }
            }
        }
        binding.btnSend.setOnClickListener(this::onSendClicked)

        binding.ivAddressBook.throttleClick {
            launcherResult.launch(AddressBookActivity.createIntent(requireActivity(), true))
        }
        binding.tvRecent.throttleClick {
            val address = selectedAddress?.address
            binding.etAddress.setText(address)
            EditTextUtils.moveCursorToEnd(binding.etAddress)
            hideRecentView()
        }
        binding.tvClickToAdd.throttleClick {
            // The dialog opens with the current field text, and NftDetailSendListener receives its
            // result.
            val newDialog = NewAddressDialogFragment.newInstance(EditTextUtils.textOrDefault(binding.etAddress, ""))
            newDialog.listener = NftDetailSendListener(this@SolWalletNftDetailSendFragment)
            newDialog.show(childFragmentManager, "")
        }
        // Scale and shift the NFT frame as the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, deltaY ->
            onAppBarOffsetChanged(appBarLayout, deltaY)
        })
    }

    override fun setObserver() {
        vm.nftInfo.observe(this, this::renderNft)
        vm.modelFile.observe(this, this::loadModel)
        vm.downloadProgress.observe(this, this::updateLoadingProgress)
        // Both launch clicks depend on this being set before they fire.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::handleActivityResult)
        vm.loadingStatus.observe(this) {
            // true restores the send button label.
            updateSendLabel(it)
        }
        vm.loadingFinished.observe(this, ObserverRouter(this, 0))
    }

    /**
     * Makes the view a square of screen width minus twice the frame's start margin; a 1080-pixel
     * screen and a 24-pixel margin give 1032 by 1032.
     */
    private fun sizeToFrame(view: View) {
        val lp = view.layoutParams
        lp.width = frameSize - binding.flNFT.marginStart * 2
        lp.height = frameSize - binding.flNFT.marginStart * 2
    }

    inner class DoubleTapListener: GestureDetector.SimpleOnGestureListener() {
        /**
         * Defers to the default, which returns false, so a double tap changes nothing.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return super.onDoubleTap(e)
        }
    }

    /**
     * Assigned in initView; the mint used by the send and the preset receiver come from it.
     */
    private lateinit var nftDetailParams: NftDetailParams
}
