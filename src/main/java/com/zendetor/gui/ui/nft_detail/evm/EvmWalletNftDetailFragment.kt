/*
 * Shows the detail screen for one EVM NFT. initView asks the activity-shared NftDetailViewModel to
 * load the NFT and sets up a Filament ModelViewer on the svGltf surface; from then on, observers
 * drive the screen. NftInfo fills in the text, attributes and a rounded Coil image, and for 3D
 * items it loads environment lighting and requests the model download, whose progress and finished
 * file feed updateProgress and loadModelFile. FrameCallbackHandler renders one frame per vsync
 * while it is posted: it is posted in onResume and removed in onPause and onDestroy, so
 * modelViewer must already be assigned by initView before any frame runs. Listeners open
 * block-explorer links, copy the token id and contract address, and shrink the NFT frame as the
 * app bar collapses.
 */
package com.zendetor.gui.ui.nft_detail.evm

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isTron
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.viewmodel.EvmGasParams
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.walletconnect.EvmSendViewModel
import com.walletconnect.FragmentClickListener
import com.walletconnect.NftAttrAdapter
import com.walletconnect.NftAttribute
import com.walletconnect.NftDetailBindingBase
import com.walletconnect.NftDetailViewModel
import com.walletconnect.RoundOutlineProvider
import com.walletconnect.GasCalculator
import com.walletconnect.throttleClick
import com.zendetor.auth.ui.base.fragment.BaseFragment
import network.particle.chains.ChainInfo
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList

class EvmWalletNftDetailFragment : BaseFragment<NftDetailBindingBase>(
    R.layout.pn_fragment_wallet_nft_detail_evm
) {
    /**
     * Both view models are scoped to the activity, so this fragment shares the NFT params, loaded
     * info and gas data with the activity's other fragments.
     */
    private val nftDetailViewModel by activityViewModels<NftDetailViewModel>()
    private val evmGasViewModel by activityViewModels<EvmSendViewModel>()

    /**
     * Read once, on the first resizeToSquare call, and reused afterwards.
     */
    private val screenWidth by lazy {
        ScreenUtils.getScreenWidth()
    }

    private val doubleTapListener = DoubleTapListener()
    /**
     * viewerContent is filled in initView with the ModelViewer's view, light, scene and renderer,
     * and gets the indirect light in loadEnvironment; automationEngine's viewerOptions decide how
     * loadModelFile scales a model.
     */
    private val viewerContent = AutomationEngine.ViewerContent()
    private val automationEngine = AutomationEngine()
    private val frameCallback = FrameCallbackHandler()
    private var gasFeeMode: GasFeeMode = GasFeeMode.none
    private lateinit var modelViewer: ModelViewer
    private lateinit var doubleTapDetector: GestureDetector
    private var choreographer: Choreographer? = null
    /**
     * When non-null, doFrame polls this fence every frame, then destroys it and clears it once its
     * condition is satisfied.
     */
    private var fence: Fence? = null
    private lateinit var nftDetailParams: NftDetailParams
    private var nftInfo: NftInfo? = null
    private var evmGasParams: EvmGasParams? = null
    /**
     * Both fee values start at defaultValue (0.0) and are overwritten by each gas params update.
     */
    private var maxPriorityFee = defaultValue.toDouble()
    private var maxFee = defaultValue.toDouble()

    companion object {
        const val defaultValue = 0

        // Runs in the companion's static initializer, so Filament's native library is loaded
        // before initView builds a ModelViewer.
        init {
            Utils.init()
        }
    }

    /**
     * Returns an empty buffer for paths starting with "models/data" and for any read failure, so
     * loadAsset itself does not throw to its callers in loadModelFile and loadEnvironment.
     */
    private fun loadAsset(path: String): ByteBuffer {
        return try {
            // glTF resource URIs reach this method as "models/<uri>" from loadModelFile.
            if (path.startsWith("models/data")) {
                return ByteBuffer.wrap(ByteArray(0))
            }
            ByteBuffer.wrap(requireContext().assets.open(path).use { it.readBytes() })
        } catch (e: Exception) {
            ByteBuffer.wrap(ByteArray(0))
        }
    }

    override fun initView() {
        LogUtils.d("initView")
        nftDetailParams = nftDetailViewModel.nftDetailParams
        // tokenId is required here; a null token id in the params throws at this point.
        nftDetailViewModel.loadNftInfo(nftDetailParams.mint, nftDetailParams.tokenId!!)

        // Every later use of modelViewer (environment, model loading, touches, frames) depends on
        // this assignment.
        modelViewer = ModelViewer(binding.svGltf)

        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        choreographer = Choreographer.getInstance()
        doubleTapDetector =
            GestureDetector(requireContext().applicationContext, doubleTapListener)
        binding.externalUrlView.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        // The listener returns true, so the surface consumes each touch: first the viewer's camera
        // handling sees it, then the double-tap detector.
        binding.svGltf.setOnTouchListener { _, event -> onModelTouch(event) }


        // A non-empty receiver address puts the view model into the loading state as soon as the
        // view is set up.
        if (!nftDetailParams.receiverAddress.isNullOrEmpty()) nftDetailViewModel.setLoading(true)

    }

    /**
     * offset is 0 when the bar is expanded and grows negative as it collapses. Example: offset
     * -150 px where 100dp is 300 px gives ratio 0.5, scale 1 - 0.125 = 0.875 and translationY 75.
     * The frame shrinks and moves down by half the scrolled distance.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val boundary = 100
        val offsetY = (0 - offset).toFloat()
        try {
            val ratio = offsetY / SizeUtils.dp2px(boundary.toFloat())
            binding.flNFT.scaleX = 1 - ratio / 4
            binding.flNFT.scaleY = 1 - ratio / 4
            val translationY = offset / 2f
            binding.flNFT.translationY = -translationY
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the info for later clicks and the external link. A 3D item shows the surface and
     * badge, squares both views and clips the surface to a rounded outline. Lighting is loaded
     * before the model download is requested, so the scene already has light when loadModelFile
     * runs.
     */
    private fun bindNftInfo(it: NftInfo) {
        nftInfo = it
        binding.tvNftName.text = nftInfo!!.getNftName()
        if (nftInfo!!.is3d()) {
            binding.svGltf.isVisible = true
            binding.iv3d.isVisible = true
            binding.svGltf.resizeToSquare()
            binding.ivNFT.resizeToSquare()
            binding.svGltf.outlineProvider = RoundOutlineProvider()
            binding.svGltf.clipToOutline = true
            loadEnvironment()
            nftInfo!!.animationUrl?.let {
                nftDetailViewModel.download3dModel(it)
            }
        } else {
            binding.svGltf.isVisible = false
            binding.ivNFT.isVisible = true
            binding.iv3d.isVisible = false
            binding.ivNFT.resizeToSquare()
        }
        binding.setViewModel(nftDetailViewModel)
        binding.setNftInfo(nftInfo)

        // Use global suspicious NFT setting
        if (ParticleWalletSetting.isHideSuspiciousNFT && nftInfo!!.isScamNFT()) {
            // When hiding is on and the NFT is flagged, a bundled scam drawable is loaded instead
            // of the remote image, so the remote image is not requested.
            val imageView = binding.ivNFT
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            // The 25dp radius is converted to pixels and applied to all four corners.
            val radius = SizeUtils.dp2px(25f).toFloat()
            request.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            imageLoader.enqueue(request.data(R.drawable.pn_ic_nft_scam).target(imageView).build())
        } else {
            val imageView = binding.ivNFT
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            // Shows the placeholder while the remote image loads and the error drawable if the
            // load fails.
            request.placeholder(R.drawable.pn_nft_loading_dark)
            request.error(R.drawable.pn_nft_loading_error_dark)
            val radius = SizeUtils.dp2px(25f).toFloat()
            request.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            imageLoader.enqueue(request.data(nftInfo!!.image).target(imageView).build())
        }
        binding.setOwner(ParticleNetwork.getChainInfo().name)
        // TextUtils.isEmpty is true for both null and "", so a missing evmData also shows the
        // no-description label.
        if (TextUtils.isEmpty(nftInfo!!.evmData?.description)) {
            binding.tvNoDescription.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = nftInfo!!.evmData?.description
        }
        // Each attribute becomes a trait_type/value pair. When evmData or attributes is null the
        // list stays empty, and the no-attributes label is shown instead of the horizontal list.
        val list = ArrayList<NftAttribute>()
        nftInfo?.evmData?.attributes?.let {
            for (attr in it) {
                list.add(NftAttribute(attr.trait_type, attr.value))
            }
        }
        if (list.isEmpty()) {
            binding.tvNoAttributes.visibility = View.VISIBLE
        } else {
            binding.rvAttributes.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rvAttributes.adapter = NftAttrAdapter(list)
        }
    }

    /**
     * The bar becomes visible on the first update and is hidden at any value above 99. INVISIBLE
     * keeps its layout space. Example: 42 shows 42%, and 100 hides it.
     */
    private fun updateProgress(progress: Int) {
        if (binding.progress.visibility != View.VISIBLE) {
            binding.progress.visibility = View.VISIBLE
        }
        binding.progress.progress = progress
        if (progress > 99) {
            binding.progress.visibility = View.INVISIBLE
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Stores the mode and params. Mode none throws; any other mode needs evmGasInfo and its
     * baseFee to be non-null. The fee values are then converted to doubles and passed, along with
     * gasLimit and defaultValue, to GasCalculator.
     */
    private fun onGasParamsChanged(evmGasParams: EvmGasParams) {
        gasFeeMode = evmGasParams.mode
        this.evmGasParams = evmGasParams
        if (gasFeeMode == GasFeeMode.none) {
            throw UninitializedPropertyAccessException("lateinit property evmGasResult has not been initialized")
        }
        val result = evmGasParams.evmGasInfo

        val gasLimit = this.evmGasParams!!.gasLimit

        maxPriorityFee = result!!.maxPriorityFeePerGas.toDouble()
        maxFee = result.maxFeePerGas.toDouble()

        GasCalculator.calculate(
            defaultValue.toDouble(), gasLimit, result.baseFee!!.toDouble(),
            maxPriorityFee, maxFee
        )
    }

    /**
     * Reads the whole downloaded file into memory and resolves each glTF resource through
     * loadAsset. With autoScale on, the model is fitted into a unit cube; with it off, the root
     * transform is cleared. A failure is shown as a toast, and the flat image is hidden in either
     * case.
     */
    private fun loadModelFile(it: File) {
        try {
            val buffer =
                ByteBuffer.wrap(it.readBytes())

            modelViewer.loadModelGltf(buffer) { uri ->
                loadAsset("models/$uri")
            }
            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = getString(R.string.pn_model_load_failed)
            ToastyUtil.showError(msg)
        }
        binding.ivNFT.visibility = View.GONE
    }

    /**
     * Starts the send activity and passes the shared NftDetailParams under the
     * RouterPath.NftDetails key.
     */
    private fun openSendActivity(enabled: Boolean) {
        val context = requireActivity()
        val intent = Intent(requireActivity(), EvmWalletNftDetailSendActivity::class.java)
        intent.putExtra(RouterPath.NftDetails.toString(), nftDetailViewModel.nftDetailParams)
        context.startActivity(intent)
    }

    private fun onModelTouch(event: MotionEvent): Boolean {
        modelViewer.onTouchEvent(event)
        doubleTapDetector.onTouchEvent(event)
        return true
    }

    /**
     * Does nothing until bindNftInfo has stored an NftInfo.
     */
    fun openExternalUrl(view: View) {
        if (nftInfo != null) {
            BrowserUtils.loadURI(requireActivity(), Uri.parse(nftInfo!!.externalUrl))
        }
    }


    private fun copyTokenId(view: View) {
        ClipboardUtils.copyText(binding.tokenIdView.text.toString().trim())
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }

    private fun copyContractAddress(view: View) {
        ClipboardUtils.copyText(binding.mintView.text.toString().trim())
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }


    /**
     * Loads the default_env image-based light and skybox from KTX assets. The !! below relies on
     * createIndirectLight having set the scene's light, which is then given intensity 30000 and
     * handed to viewerContent.
     */
    private fun loadEnvironment() {
        val engine = modelViewer.engine
        val scene = modelViewer.scene
        val ibl = "default_env"
        var buffer = loadAsset("envs/$ibl/${ibl}_ibl.ktx")
        scene.indirectLight = KTXLoader.createIndirectLight(engine, buffer)
        val indirectLight = scene.indirectLight!!
        indirectLight.intensity = 30_000.0f
        viewerContent.indirectLight = modelViewer.scene.indirectLight
        buffer = loadAsset("envs/$ibl/${ibl}_skybox.ktx")
        scene.skybox = KTXLoader.createSkybox(engine, buffer)
    }

    /**
     * Changes the view's existing layoutParams in place, so the view must already have them.
     */
    private fun View.resizeToSquare() {
        // view height and width
        val params = this.layoutParams
        val screenWidthInt = screenWidth
        // The square side is the screen width less twice the start margin of binding.flNFT; for
        // example, 1080 - 2 * 48 = 984.
        params.height = screenWidthInt - binding.flNFT.marginStart * 2
        params.width = params.height
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the per-frame rendering loop; removing a callback that is not posted has no
        // effect.
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the rendering loop; FrameCallbackHandler then re-posts itself every frame.
        choreographer?.postFrameCallback(frameCallback)
    }

    override fun setListeners() {
        binding.back.setOnClickListener { onBackClick(it) }
        // Explorer URL by chain type. Solana-type chains use "<explorer>/token/<mint>", with no
        // cluster on mainnet, "?cluster=testnet" on the testnet and "?cluster=devnet" otherwise.
        // Tron uses the token20 path. Any other chain gets the mint and token id; for example,
        // mint 0xabc with token 7 gives "<explorer>/token/0xabc?a=7".
        binding.btQuery.throttleClick {
            val mintAccount = nftDetailParams.mint
            val tokenId = nftDetailParams.tokenId!!

            val network = ParticleNetwork.getChainInfo()
            val commonUrl = network.blockExplorerUrl
            // Solana and Tron explorer links do not carry the token id
            val url = if (network.isSolanaChain) {
                val prefix =
                    "$commonUrl/token/${mintAccount}"
                val cluster = if (ParticleNetwork.chainId == ChainInfo.Solana.id) {
                    ""
                } else {
                    val state =
                        if (ParticleNetwork.chainId == ChainInfo.SolanaTestnet.id) "testnet" else "devnet"
                    "?cluster=$state"
                }
                "$prefix$cluster"
            } else if (network.isTron()) {
                "${commonUrl}/#/token20/${mintAccount}"
            } else {
                // BNB Chain uses a fixed URL-encoded label ("%20" is the space), while Ethereum
                // and Polygon insert the chain info name into the same path.
                if (network == ChainInfo.BNBChain) {
                    "https://nft.footprint.network/nft/asset/BNB%20Chain/${mintAccount}/$tokenId"
                } else if (network == ChainInfo.Ethereum || network == ChainInfo.Polygon) {
                    "https://nft.footprint.network/nft/asset/${ParticleNetwork.getChainInfo().name}/${mintAccount}/$tokenId"
                } else {
                    "$commonUrl/token/${mintAccount}?a=$tokenId"
                }
            }

            BrowserUtils.loadURI(requireActivity(), Uri.parse(url))
        }

        binding.externalUrlLayout.setOnClickListener(FragmentClickListener(this, 0))
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })
        binding.tokenIdView.setOnClickListener { copyTokenId(it) }
        binding.mintView.setOnClickListener { copyContractAddress(it) }
    }

    /**
     * Observers are tied to this fragment's lifecycle. modelFile only emits after bindNftInfo has
     * requested a download, and every loadingStatus emission opens the send activity.
     */
    override fun setObserver() {
        evmGasViewModel.gasParamsLiveData.observe(this) { onGasParamsChanged(it) }
        nftDetailViewModel.nftInfo.observe(this) { bindNftInfo(it) }
        nftDetailViewModel.modelFile.observe(this) { loadModelFile(it) }
        nftDetailViewModel.downloadProgress.observe(this) {
            updateProgress(it)
        }
        nftDetailViewModel.loadingStatus.observe(this) {
            openSendActivity(it)
        }
    }

    inner class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return super.onDoubleTap(e)
        }
    }

    /**
     * startNanos is taken when the fragment creates this handler, so animation time counts from
     * then. Example: a frame 2.5e9 ns later applies animation 0 at 2.5 seconds.
     */
    inner class FrameCallbackHandler : Choreographer.FrameCallback {
        private val startNanos = System.nanoTime()

        override fun doFrame(frameTimeNanos: Long) {
            // Re-posts itself first, so rendering continues every vsync until onPause or onDestroy
            // removes it.
            choreographer?.postFrameCallback(this)
            fence?.run {
                // A timeout of 0 makes this a non-blocking poll instead of a wait.
                if (wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                    modelViewer.engine.destroyFence(this)
                    fence = null
                }
            }

            modelViewer.animator?.apply {
                if (animationCount > 0) {
                    applyAnimation(
                        0,
                        ((frameTimeNanos - startNanos).toDouble() / 1_000_000_000).toFloat()
                    )
                }
                // Bone matrices are updated even when the model has no animations.
                updateBoneMatrices()
            }
            modelViewer.render(frameTimeNanos)
        }
    }
}
