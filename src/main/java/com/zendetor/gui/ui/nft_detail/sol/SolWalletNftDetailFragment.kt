/*
 * Shows the detail screen for one Solana NFT: it asks the shared NftDetailViewModel for the NFT by
 * its mint, fills the layout when the NFT arrives, and for 3D NFTs downloads a glTF model and
 * renders it with Filament's ModelViewer. initView must run first, because it builds the
 * ModelViewer that loadEnvironment, the model observer and the frame loop all use. The frame loop
 * is a self-reposting Choreographer callback, started in onResume and removed in onPause and
 * onDestroy. Later view-model emissions drive the rest: NFT info, model file, download progress
 * and loading status, which opens the send screen.
 */
package com.zendetor.gui.ui.nft_detail.sol

import com.walletconnect.NftUriLoader
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.utils.QueryType
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.DataBindingBase2
import com.walletconnect.NftAttrAdapter
import com.walletconnect.NftAttribute
import com.walletconnect.NftDetailViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.walletconnect.RoundOutlineProvider
import com.walletconnect.UrlUtils
import com.walletconnect.throttleClick
import java.nio.ByteBuffer
import java.util.ArrayList

class SolWalletNftDetailFragment :
    BaseFragment<DataBindingBase2>(R.layout.pn_fragment_wallet_nft_detail_sol) {

    /**
     * Scoped to the activity, so this fragment and the activity share its params and LiveData.
     */
    private val nftViewModel: NftDetailViewModel by activityViewModels()
    private lateinit var nftDetailParams: NftDetailParams
    private var nftInfo: NftInfo? = null
    private lateinit var modelViewer: ModelViewer
    private lateinit var doubleTapDetector: GestureDetector
    private var choreographer: Choreographer? = null
    private var fence: Fence? = null
    /**
     * Screen width in pixels, read once on first use; setSquareSize derives every square side from
     * it.
     */
    private val imageSize by lazy {
        ScreenUtils.getScreenWidth()
    }
    private val gestureListener = DoubleTapListener()
    /**
     * Holds references to the viewer's view, sunlight, light manager, scene, renderer and indirect
     * light, filled in initView and loadEnvironment.
     */
    private val viewerContent = AutomationEngine.ViewerContent()
    private val automationEngine = AutomationEngine()

    /**
     * Drives rendering: each frame re-posts itself, advances the first animation and draws one
     * frame.
     */
    private inner class FrameLoop : Choreographer.FrameCallback {
        // Set when the loop object is built, so animation time counts from fragment creation, not
        // from the model load.
        val frameStartNanos = System.nanoTime()

        override fun doFrame(l: Long) {
            // Posting again first keeps the loop going even if rendering throws; only
            // removeFrameCallback stops it.
            choreographer?.postFrameCallback(this)
            fence?.let { fence ->
                if (fence.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                    modelViewer.engine.destroyFence(fence)
                    this@SolWalletNftDetailFragment.fence = null
                }
            }
            modelViewer.animator?.apply {
                if (animationCount > 0) {
                    // Choreographer frame times share System.nanoTime's timebase, so the
                    // difference is elapsed nanoseconds; for example 1_500_000_000 ns becomes 1.5
                    // s into animation 0.
                    applyAnimation(
                        0, ((l - frameStartNanos).toDouble() / 1000000000).toFloat()
                    )
                }
                // Runs even when there are no animations, so skinned models still get their bone
                // matrices each frame.
                updateBoneMatrices()
            }
            modelViewer.render(l)
        }
    }
    private val frameCallback = FrameLoop()

    companion object {
        /** The nftInfo observer, as DispatchingObserver (kind 0) calls it. */
        @JvmStatic
        fun onNftInfoChanged(fragment: SolWalletNftDetailFragment, nftInfo: NftInfo) = fragment.renderNftInfo(nftInfo)

        // Loads Filament's native libraries once, when the class is first used and before any
        // ModelViewer is built.
        init {
            Utils.init()
        }
    }

    override fun initView() {
        LogUtils.d("initView")
        nftDetailParams = nftViewModel.nftDetailParams
        nftViewModel.loadNftInfo(nftDetailParams.mint)
        // The viewer draws into the svGltf surface; its parts are copied into viewerContent right
        // away.
        modelViewer = ModelViewer(binding.svGltf).also {
            viewerContent.view = it.view
            viewerContent.sunlight = it.light
            viewerContent.lightManager = it.engine.lightManager
            viewerContent.scene = it.scene
            viewerContent.renderer = it.renderer
        }
        choreographer = Choreographer.getInstance()
        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)
        // Returning true consumes every touch, and disallowing interception stops the scrolling
        // parent from taking the drag, so gestures rotate the model.
        binding.svGltf.setOnTouchListener { _, event ->
            binding.svGltf.parent.requestDisallowInterceptTouchEvent(true)
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }
        binding.tvExternalUrl.paint.also {
            it.flags = Paint.UNDERLINE_TEXT_FLAG
            it.isAntiAlias = true
        }
        // A non-empty receiver address switches the shared loading state on; the send flow follows
        // from it.
        if (nftDetailParams.receiverAddress.isNullOrEmpty().not()) {
            nftViewModel.setLoading(true)
        }
        binding.tvAddress.throttleClick {
            ClipboardUtils.copyText(binding.tvAddress.text.trim().toString())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
    }

    private inner class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            return super.onDoubleTap(event)
        }
    }

    /** loadAsset, as NftUriLoader calls it. */
    fun readAsset(assetName: String): ByteBuffer = loadAsset(assetName)

    /**
     * Gives an empty buffer, instead of throwing, for any path under models/data and for any
     * failure to open or read the asset.
     */
    private fun loadAsset(assetName: String): ByteBuffer {
        return try {
            // Resources under models/data are not read from the assets
            if (assetName.startsWith("models/data")) {
                return ByteBuffer.wrap(ByteArray(0))
            }
            ByteBuffer.wrap(requireContext().assets.open(assetName).use { it.readBytes() })
        } catch (e: Exception) {
            return ByteBuffer.wrap(ByteArray(0))
        }
    }

    /**
     * Needs modelViewer from initView; it is called again on each 3D NFT emission and replaces the
     * scene's light and skybox.
     */
    private fun loadEnvironment() {
        val engine = modelViewer.engine
        val scene = modelViewer.scene
        val ibl = "envs/default_env"
        val buffer = loadAsset("$ibl/default_env_ibl.ktx")
        scene.indirectLight = KTXLoader.createIndirectLight(engine, buffer)
        // Sets the brightness of the image-based light; the non-null assertion relies on the
        // assignment just above.
        scene.indirectLight!!.intensity = 30_000.0f
        // Kept in viewerContent next to the other scene parts set in initView.
        viewerContent.indirectLight = modelViewer.scene.indirectLight
        val sky = loadAsset("$ibl/default_env_skybox.ktx")
        scene.skybox = KTXLoader.createSkybox(engine, sky)
    }

    override fun setListeners() {
        binding.btBack.setOnClickListener {
            requireActivity().finish()
        }
        // Opens the Solana explorer account page for this NFT's mint in the in-app browser.
        binding.btQuery.throttleClick {
            BrowserUtils.loadURI(
                requireActivity(),
                Uri.parse(UrlUtils.getSolanaExplorerUrl(QueryType.Account, nftDetailParams.mint))
            )
        }
        binding.layoutExternalUrl.setOnClickListener {
            // Does nothing until renderNftInfo has stored an NFT.
            if (nftInfo != null) {
                BrowserUtils.loadURI(requireActivity(), Uri.parse(nftInfo!!.externalUrl))
            }
        }
        // Shrinks and shifts the NFT frame as the app bar collapses; verticalOffset is zero or
        // negative.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            val yChange = 0f - verticalOffset.toFloat()
            try {
                val span = SizeUtils.dp2px(100f)
                // Example: with a span of 300 px and an offset of -150, scale is 0.5, so the frame
                // shrinks to 0.875 and moves down 75 px.
                val scale = yChange / span
                binding.flNFT.scaleX = 1 - scale / 4
                binding.flNFT.scaleY = 1 - scale / 4
                binding.flNFT.translationY = -verticalOffset.toFloat() / 2
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Called for each nftInfo emission; it chooses the 3D or flat layout, then binds image, link,
     * description and attributes.
     */
    private fun renderNftInfo(nftInfo: NftInfo) {
        this.nftInfo = nftInfo

        if (nftInfo.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.iv3d.visibility = View.VISIBLE
            // The model surface, its container and the fallback image all get the same square
            // side.
            setSquareSize(binding.flGltf)
            setSquareSize(binding.svGltf)
            setSquareSize(binding.ivNFT)
            binding.svGltf.outlineProvider = RoundOutlineProvider()
            binding.svGltf.clipToOutline = true
            loadEnvironment()
            // Starts the model download only when an animation URL exists; the result arrives
            // through modelFile.
            nftInfo.animationUrl?.let {
                nftViewModel.download3dModel(it)
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.iv3d.visibility = View.GONE
            setSquareSize(binding.ivNFT)
        }
        binding.viewModel = nftViewModel
        binding.nftInfo = this.nftInfo

        // When the setting hides suspicious NFTs, a flagged NFT shows a fixed scam drawable
        // instead of its own image.
        if (ParticleWalletSetting.isHideSuspiciousNFT && nftInfo.isScamNFT()) {
            binding.ivNFT.run {
                load(
                    R.drawable.pn_ic_nft_scam,
                    imageLoader = context.imageLoader
                ) {
                    transformations(RoundedCornersTransformation(SizeUtils.dp2px(25f).toFloat()))
                }
            }
        } else {
            binding.ivNFT.run {
                load(
                    nftInfo.image,
                    imageLoader = context.imageLoader
                ) {
                    placeholder(R.drawable.pn_nft_loading_dark)
                    error(R.drawable.pn_nft_loading_error_dark)
                    transformations(RoundedCornersTransformation(SizeUtils.dp2px(25f).toFloat()))
                }
            }
        }
        binding.tvExternalUrl.text = nftInfo.externalUrl
        if (TextUtils.isEmpty(nftInfo.description)) {
            binding.tvNoDescription.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = nftInfo.description
        }
        val attributeList = ArrayList<NftAttribute>()
        // A null anywhere in this chain leaves the list empty, which shows the no-attributes text.
        this.nftInfo?.solData?.data?.uriData?.attributes?.forEach {
            attributeList.add(
                NftAttribute(
                    it.trait_type,
                    it.value,
                )
            )
        }
        if (attributeList.isEmpty()) {
            binding.tvNoAttributes.visibility = View.VISIBLE
        } else {
            binding.rvAttributes.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvAttributes.adapter = NftAttrAdapter(attributeList)
        }
        }

    override fun setObserver() {
        nftViewModel.nftInfo.observe(this, ::renderNftInfo)
        nftViewModel.modelFile.observe(this) { file ->
            try {
                // Reads the whole downloaded file into memory before handing it to the glTF
                // loader.
                val buffer = file.readBytes()
                val byteBuffer = ByteBuffer.wrap(buffer)
                // NftUriLoader resolves the external resources that the glTF file refers to.
                modelViewer.loadModelGltf(byteBuffer, NftUriLoader(this) as (String) -> ByteBuffer)
                // With auto-scale on, the model is fitted into a unit cube; otherwise any earlier
                // root transform is cleared.
                if (automationEngine.viewerOptions.autoScaleEnabled) {
                    modelViewer.transformToUnitCube()
                } else {
                    modelViewer.clearRootTransform()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastyUtil.showError(getString(R.string.pn_model_load_failed))
            }
            // The flat image is hidden after the attempt, whether the load worked or failed.
            binding.ivNFT.visibility = View.GONE
        }
        nftViewModel.downloadProgress.observe(this) { progress ->
            if (binding.progressDownload.visibility != View.VISIBLE) {
                binding.progressDownload.visibility = View.VISIBLE
            }
            binding.progressDownload.progress = progress
            // The bar hides once progress passes 99, so 100 hides it.
            if (progress > 99) {
                binding.progressDownload.visibility = View.INVISIBLE
            }
        }
        nftViewModel.loadingFinished.observe(this) {}
        // Each loadingStatus value starts the send activity.
        nftViewModel.loadingStatus.observe(this) {
            openSendScreen(it)
        }
    }

    /**
     * Sets both sides to the screen width minus twice flNFT's start margin; for example, 1080 px
     * with a 16 px margin gives 1048 px.
     */
    private fun setSquareSize(view: View) {
        val lp = view.layoutParams
        view.layoutParams.apply {
            // Side length: image size minus the start margin of flNFT on both sides
            val marginRight =
                if (binding.flNFT.layoutParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
                    binding.flNFT.layoutParams as ViewGroup.MarginLayoutParams
                ) else 0
            val width: Int = (imageSize - marginRight * 2)
            width.also { lp.width = it }
            lp.height = width
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loop re-posts itself, so it must be removed here or it keeps rendering after the
        // view is gone.
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the frame loop that onPause removed.
        choreographer?.postFrameCallback(frameCallback)
    }

    /**
     * Passes the shared NftDetailParams to the send activity under the NftDetails route key.
     */
    private fun openSendScreen(isEnabled: Boolean) {
        requireActivity().startActivity(
            Intent(
                requireActivity(), SolWalletNftDetailSendActivity::class.java
            ).apply {
                putExtra(
                    RouterPath.NftDetails.toString(), nftViewModel.nftDetailParams
                )
            })
    }

}
