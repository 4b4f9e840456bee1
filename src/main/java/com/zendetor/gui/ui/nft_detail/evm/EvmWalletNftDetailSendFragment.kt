/*
 * Shows one NFT and sends it to an EVM address, displaying either a flat image through Coil or a
 * 3D model through a Filament ModelViewer that a Choreographer frame callback redraws while the
 * fragment is resumed. NftDetailViewModel supplies the NFT record, model file and download
 * progress, and EvmSendViewModel supplies gas estimates, the chosen fee parameters and a refresh
 * countdown; the fragment copies these into its own fields (nftInfo, gasResult, gasLimit,
 * ethPrice, gasFeeMode, gasParams) and re-renders the fee panel from them. The send button either
 * connects the wallet adapter or, once connected, validates the inputs and starts
 * NftSendCoroutine. Account-abstraction sends come back through the activity-result launcher with
 * a fee mode and finish in sendAATrans. initView must run before the observers fire, because
 * onNftLoaded and the frame callback use the ModelViewer it builds.
 */
package com.zendetor.gui.ui.nft_detail.evm

import com.walletconnect.FragmentObserver3
import android.animation.ValueAnimator
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getWalletAddress
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Choreographer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.marginStart
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import androidx.lifecycle.viewModelScope
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.solvetra.adapter.EVMConnectAdapter
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.ibiconomy.FeeModeGasless
import com.zendetor.base.ibiconomy.FeeModeNative
import com.zendetor.base.ibiconomy.FeeModeToken
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import com.wallet.connect.adapter.WalletConnectAdapter
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.EvmSendViewModel
import com.walletconnect.AmountConverter
import com.walletconnect.EditTextUtils
import com.walletconnect.NewAddressDialogFragment
import com.walletconnect.NftSendCoroutine
import com.walletconnect.SendState
import com.walletconnect.estimateSendNftGas
import com.walletconnect.getEOA
import com.walletconnect.nftSendSuccessCoroutine
import com.walletconnect.throttleClick
import com.walletconnect.FragmentSendNftBinding
import com.walletconnect.GasCalculator
import com.walletconnect.GasFeeResult
import com.walletconnect.GasFeeSettingDialog
import com.walletconnect.NftDetailViewModel
import com.walletconnect.RecentAddress
import com.walletconnect.RoundOutlineProvider
import com.walletconnect.trimmedText

import java.io.File
import java.nio.ByteBuffer

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

import particle.auth.adapter.ParticleConnectAdapter

class EvmWalletNftDetailSendFragment :
    BaseFragment<FragmentSendNftBinding>(R.layout.pn_fragment_wallet_nft_detail_send_evm) {

    /**
     * Reads the Biconomy flag once, so a later change to that setting has no effect on this
     * screen. It then starts loading the NFT, builds the Filament viewer on svGltf and copies its
     * view, light, scene and renderer into viewerContent. It ends by choosing the send-button
     * mode.
     */
    override fun initView() {
        isBiconomyModeEnabled = ParticleNetwork.isBiconomyModeEnable()
        LogUtils.d("initView")
        nftDetailParams = detailViewModel.nftDetailParams

        // tokenId is dereferenced with !!, so the params must carry a token id or this throws
        // before any view is set up.
        detailViewModel.loadNftInfo(nftDetailParams.mint, nftDetailParams.tokenId!!)

        // onNftLoaded, loadEnvironment, onModelFileLoaded and FrameRenderCallback all use this
        // lateinit field, so it must be assigned before any of them run.
        modelViewer = ModelViewer(binding.svGltf)

        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        // Kept as a nullable field so that onResume, onPause, onDestroy and doFrame can post or
        // remove frameCallback without caring whether initView has run.
        choreographer = Choreographer.getInstance()

        doubleTapDetector = GestureDetector(requireContext().applicationContext, doubleTapListener)

        binding.svGltf.setOnTouchListener { view, event ->
            onModelTouch(view, event)
        }

        // A receiver passed in by the caller is prefilled, and the detail view model is put into
        // its loading state first.
        if (!nftDetailParams.receiverAddress.isNullOrEmpty()) {
            detailViewModel.setLoading(true)
            binding.etAddress.setText(nftDetailParams.receiverAddress)
        }
        binding.etAddress.hint =
            ParticleNetwork.chainInfo.name + " " + ParticleNetwork.context.getString(R.string.pn_address)
        // Sets isSendMode, which decides whether the first tap on btSend connects the wallet or
        // sends the NFT.
        updateSendButton()
    }

    override fun setObserver() {
        // Caps the typed amount at the NFT's token balance. For example, with tokenBalance 3 and
        // "5" typed, the text becomes "3". Nothing is checked until nftInfo has loaded.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (nftInfo != null) {
                    val amount = binding.etAmount.trimmedText()
                    if (amount.isNotEmpty() && amount.toInt() > nftInfo!!.tokenBalance!!) {
                        binding.etAmount.setText(nftInfo!!.tokenBalance!!.toString())
                        // setText moves the cursor to the start, so it is put back at the end. The
                        // nested afterTextChanged that setText triggers sees a value equal to the
                        // balance and leaves the text alone.
                        binding.etAmount.setSelection(binding.etAmount.text.toString().length)
                    }
                }
            }
        })
        sendViewModel.gasParamsLiveData.observe(this) {
            onGasParamsChanged(it)
        }
        // These three streams drive the preview: NFT metadata, then the downloaded 3D model file,
        // then its download progress.
        detailViewModel.nftInfo.observe(this, ::onNftLoaded)
        detailViewModel.modelFile.observe(this, ::onModelFileLoaded)
        detailViewModel.downloadProgress.observe(this, ::onProgressChanged)

        // A single launcher serves the QR scanner, the address book and the fee-mode picker, and
        // the result code tells them apart. AndroidX requires this registration to happen before
        // the fragment reaches STARTED, and the click handlers in setListeners need launcherResult
        // to be assigned already.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when {
                    // A scanned code arrives under "QR_SCAN_RESULT". It replaces the address, and
                    // any earlier validation error is cleared.
                    result.resultCode == Activity.RESULT_OK -> {
                        binding.etAddress.setText(result.data?.getStringExtra("QR_SCAN_RESULT"))
                        binding.etAddress.setSelection(binding.etAddress.text.length)
                        binding.etAddress.error = null
                    }
                    // An address-book pick arrives under "ADDRESS_BOOK_ITEM_RESULT". A missing
                    // extra becomes an empty address.
                    result.resultCode == 201 -> {
                        val address =
                            result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                        binding.etAddress.setText(address)
                        binding.etAddress.setSelection(address.length)
                        binding.etAddress.error = null
                    }
                    // Result 502 only restores the button and hides the spinner.
                    result.resultCode == 502 -> {
                        resetSendState()
                    }
                    // Result 503 builds a token-paid fee mode from the chosen FeeQuote and the
                    // token paymaster address in feeQuotes, then sends through sendAATrans.
                    result.resultCode == 503 -> {
                        val feeQuoteInfo =
                            result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
                        val tokenPaymasterAddress =
                            feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!
                        sendAATrans(FeeModeToken(feeQuoteInfo, tokenPaymasterAddress))
                    }
                    // Results 501 and 500 pick the gasless or native paymaster quote from
                    // feeQuotes. If feeQuotes is null, a null quote is passed on.
                    result.resultCode == 501 -> {
                        sendAATrans(FeeModeGasless(feeQuotes?.verifyingPaymasterGasless))
                    }
                    result.resultCode == 500 -> {
                        sendAATrans(FeeModeNative(feeQuotes?.verifyingPaymasterNative))
                    }
                }
            }

        detailViewModel.loadingStatus.observe(this, FragmentObserver3(this, 1))
        // Any emitted value closes the activity, including false.
        detailViewModel.loadingFinished.observe(this, ::onFinishRequested)

        sendViewModel.gasParamsLiveData.observe(this, ::onGasParamsSelected)
        // sendStateLiveData delivers fresh estimates (price, gas result, gas limit), and
        // gasLimitLiveData is handled as the number of seconds left before the next refresh.
        sendViewModel.sendStateLiveData.observe(this, ::onGasResultChanged)
        sendViewModel.gasLimitLiveData.observe(this, ::onRefreshCountdown)
    }

    override fun setListeners() {
        binding.ivScan.throttleClick {
            launcherResult.launch(Intent(requireActivity(), ScanQrActivity::class.java))
        }
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        // The same button has two roles, chosen by isSendMode: in send mode it validates and
        // sends, otherwise it starts the wallet connection.
        binding.btSend.throttleClick {
            if (isSendMode) {
                WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
                val nft = nftInfo
                // Checks run in this order, and the first failure sets an error and stops: amount
                // for semi-fungible tokens, gas estimate, empty address, address format, then the
                // user's own address.
                if (nft != null && nft.isSemiFungible == true && (binding.etAmount.text.toString()
                        .isEmpty() || binding.etAmount.text.toString().toInt() <= 0)
                ) {
                    binding.etAmount.error = getString(R.string.pn_amount_is_empty)
                    return@throttleClick
                }
                // gasLimit stays 0 until onGasResultChanged stores an estimate, so without
                // Biconomy mode a send cannot start before the first estimate arrives.
                if (!isBiconomyModeEnabled && gasLimit == 0) {
                    ToastyUtil.showError(R.string.pn_network_fee_must_set)
                    return@throttleClick
                }
                val address = binding.etAddress.trimmedText()
                if (address.isEmpty()) {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_address_is_empty)
                    return@throttleClick
                }
                if (!AmountConverter.isEvmAddress(address)) {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_address_incorrect)
                    return@throttleClick
                }
                if (address == ParticleNetwork.getWalletAddress()) {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_trade_failed)
                    return@throttleClick
                }
                // The label is cleared while the spinner shows. resetSendState puts both back.
                binding.btSend.text = ""
                binding.loadingView.visibility = View.VISIBLE
                // GasFeeMode.none means no explicit choice was made, so it is sent as standard.
                val mode = if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
                // The job is kept so that resetSendState can cancel a send still in progress.
                sendJob = lifecycleScope.launch {
                    try {
                        // Builds the transfer; without account abstraction the adapter signs and
                        // sends it, else the fee choice comes back through the activity result.
                        NftSendCoroutine(this@EvmWalletNftDetailSendFragment, mode).run()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        resetSendState()
                        ToastyUtil.showErrorLong(getString(R.string.pn_send_failed))
                    }
                }
            } else {
                // Connect mode: the adapter is required here (!!). For WalletConnect the pairing
                // URI is shown as a QR dialog, and the dialog is kept in the public qrFragment
                // field.
                val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
                adapter.connect(null, NftSendConnectCallback(this))
                if (adapter is WalletConnectAdapter) {
                    val uri = adapter.qrCodeUri()
                    qrFragment = WalletConnectQRFragment.show(childFragmentManager, uri!!)
                }
            }
        }
        // Does nothing until the first estimate has set gasResult. The dialog receives no
        // arguments, so the current selection, or one built from the latest estimate, is handed
        // over only through sendViewModel.gasParams.
        binding.clGasFee.throttleClick {
            if (::gasResult.isInitialized) {
                sendViewModel.gasParams = if (gasParams != null) {
                    gasParams
                } else {
                    EvmGasParams(
                        gasResult,
                        gasLimit,
                        ethPrice,
                        if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
                    )
                }
                val gasFeeDialog = GasFeeSettingDialog()
                gasFeeDialog.show(childFragmentManager, "")
            }
        }
        // The address book is opened in pick mode (true). Its choice returns with result code 201,
        // which the launcher handles.
        binding.ivAddressBook.throttleClick {
            launcherResult.launch(
                AddressBookActivity.createIntent(
                    requireActivity(),
                    true
                )
            )
        }
        // Copies the suggested recent address into the field. A null recentAddressItem sets empty
        // text.
        binding.tvRecent.throttleClick {
            binding.etAddress.setText(recentAddressItem?.address)
            EditTextUtils.moveCursorToEnd(binding.etAddress)
            hideRecentView()
        }
        // Prefills the new-address dialog with whatever is typed now.
        binding.tvClickToAdd.throttleClick {
            val dialog = NewAddressDialogFragment.newInstance(EditTextUtils.textOrDefault(binding.etAddress, ""))
            dialog.listener = NftSendFragmentCallback(this)
            dialog.show(childFragmentManager, "")
        }

        // Every edit hides the recent-address hint. A well-formed EVM address also triggers a new
        // gas estimate and a lookup in the local address book.
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val address = binding.etAddress.trimmedText()
                if (AmountConverter.isEvmAddress(address)) {
                    refreshTokenInfo()
                }
                hideRecentView()

                if (AmountConverter.isEvmAddress(address)) {
                    // Cancelling the previous lookup means only the latest address decides whether
                    // tvClickToAdd is shown.
                    addressCheckJob?.cancel()
                    addressCheckJob = lifecycleScope.launch {
                        // A null row means the address is not saved for this wallet and chain, so
                        // the add shortcut is shown.
                        if (DBService.addressInfoDao.getAddressInfoByAddress(
                                ParticleNetwork.getWalletAddress(),
                                ParticleNetwork.chainInfo.chainType,
                                address
                            ) == null
                        ) {
                            binding.tvClickToAdd.visibility = View.VISIBLE
                        } else {
                            binding.tvClickToAdd.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            onAppBarOffsetChanged(verticalOffset)
        })
    }

    private fun onAppBarOffsetChanged(verticalOffset: Int) {
        // verticalOffset goes negative as the bar collapses. For example, if the SizeUtils.dp2px(100f) divisor
        // is 300 and the offset is -300, yOffset is 1, both scales become 0.75 and translationY is
        // 150.
        val offset = (0 - verticalOffset).toFloat()
        try {
            val yOffset = offset / SizeUtils.dp2px(100f).toFloat()
            binding.flNFT.scaleX = 1 - yOffset / 4f
            binding.flNFT.scaleY = 1 - yOffset / 4f
            binding.flNFT.translationY = -verticalOffset / 2F
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the NFT and lays out the preview. For 3D NFTs it shows the Filament surface, loads
     * the lighting and starts downloading animationUrl; the downloaded file later reaches
     * onModelFileLoaded. The flat image is loaded into ivNFT in both cases and stays visible until
     * a model loads. The method ends by re-estimating gas, since the mint and token id are now
     * known.
     */
    private fun onNftLoaded(nftInfo: NftInfo) {
        this.nftInfo = nftInfo
        if (nftInfo.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.flModelLayer.visibility = View.VISIBLE

            setSquareSize(binding.svGltf)
            setSquareSize(binding.ivNFT)

            // The outline provider plus clipToOutline makes the SurfaceView's corners follow the
            // rounded outline.
            binding.svGltf.outlineProvider = RoundOutlineProvider()
            binding.svGltf.clipToOutline = true
            loadEnvironment()

            this.nftInfo!!.animationUrl?.let {
                detailViewModel.download3dModel(it)
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.flModelLayer.visibility = View.GONE
            setSquareSize(binding.ivNFT)
        }
        binding.viewModel = detailViewModel
        binding.nftInfo = this.nftInfo
        val nft = this.nftInfo!!
        val imageView = binding.ivNFT
        val imageLoader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context)
        // When the hide-suspicious setting is on and the NFT is flagged as scam, the bundled scam
        // drawable is shown instead of the remote image.
        if (ParticleWalletSetting.isHideSuspiciousNFT && nft.isScamNFT()) {
            val radius = SizeUtils.dp2px(25f).toFloat()
            builder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            imageLoader.enqueue(builder.data(R.drawable.pn_ic_nft_scam).target(imageView).build())
        } else {
            builder.placeholder(R.drawable.pn_nft_loading_dark)
            builder.error(R.drawable.pn_nft_loading_error_dark)
            val radius = SizeUtils.dp2px(25f).toFloat()
            builder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            imageLoader.enqueue(builder.data(nft.image).target(imageView).build())
        }

        refreshTokenInfo()
    }

    /**
     * Returns without doing anything until nftInfo has loaded, and also in Biconomy mode. An
     * estimate is requested only when the address, mint and token id are all non-empty. It runs in
     * sendViewModel's viewModelScope, so it is not tied to this fragment's lifecycle.
     */
    private fun refreshTokenInfo() {
        val nftInfo = nftInfo ?: return

        if (isBiconomyModeEnabled) {
            return
        }

        // A null isSemiFungible is treated as not semi-fungible.
        val isFT = nftInfo.isSemiFungible ?: false
        val mint = nftInfo.mint
        val toAddress = EditTextUtils.textOrDefault(binding.etAddress, "")
        val tokenId = nftInfo.tokenId
        if (!TextUtils.isEmpty(toAddress) && !TextUtils.isEmpty(tokenId) && !TextUtils.isEmpty(mint)) {
            sendViewModel.viewModelScope.launch { sendViewModel.estimateSendNftGas(isFT, mint, toAddress, tokenId) }
        }
    }

    /**
     * 设置imageView宽高一致(只考虑父控件限制的情况)
     */
    private fun setSquareSize(view: View) {
        val lp = view.layoutParams
        // The side equals the screen width minus flNFT's start margin on both sides. For example,
        // a 1080 px screen with a 16 px margin gives 1048 px for both width and height.
        val size = imageSize.toInt() - binding.flNFT.marginStart * 2
        lp.height = size
        lp.width = size
    }

    /**
     * Both view models are activity-scoped, so they are shared with other fragments and dialogs of
     * the same activity, such as GasFeeSettingDialog.
     */
    val detailViewModel: NftDetailViewModel by activityViewModels()

    private val sendViewModel: EvmSendViewModel by activityViewModels()

    /**
     * Screen width in pixels, read once on first use by setSquareSize.
     */
    private val imageSize: Number by lazy { ScreenUtils.getScreenWidth() }

    /**
     * Null until a fee choice arrives from gasParamsLiveData. updateGasDisplay reads it with !!
     * whenever gasFeeMode is not none.
     */
    private var gasParams: EvmGasParams? = null
    /**
     * Overwritten on every updateGasDisplay call with the per-gas fees currently shown.
     */
    var maxPriorityFee = 0.0
    var maxFee = 0.0
    private var isSendMode = false

    lateinit var launcherResult: ActivityResultLauncher<Intent>

    private lateinit var modelViewer: ModelViewer
    /**
     * Kept so that onDetach can cancel the most recent fade.
     */
    private var alphaAnimator: ValueAnimator? = null

    private val doubleTapListener: DoubleTapListener = DoubleTapListener()

    /**
     * Mirrors the viewer's view, light, scene, renderer and indirect light.
     */
    private val viewerContent: AutomationEngine.ViewerContent = AutomationEngine.ViewerContent()

    /*
     * [AutomationEngine] instance containing settings that will be applied to the Filament
     * view settings.
     */
    private val automationEngine = AutomationEngine()

    private val frameCallback: FrameRenderCallback = FrameRenderCallback()
    /**
     * Reading this before initView assigns it throws IllegalStateException.
     */
    private var isBiconomyModeEnabled: Boolean by Delegates.notNull()

    private var sendJob: Job? = null
    @JvmField
    var qrFragment: WalletConnectQRFragment? = null
    /**
     * sendAATrans dereferences this with !!, so it must be set before a fee-mode result reaches
     * the launcher.
     */
    var recipientAddress: String? = null
    /**
     * Read by the 500, 501 and 503 branches of the activity-result launcher.
     */
    var feeQuotes: FeeQuotesResult? = null
    private var ethPrice = 0.0
    var gasLimit = 0
    /**
     * The fee-panel click checks isInitialized before using it. updateGasDisplay and
     * onGasResultChanged read it directly.
     */
    private lateinit var gasResult: EvmGasResult
    private var gasFeeMode = GasFeeMode.none
    private var addressCheckJob: Job? = null
    private lateinit var nftDetailParams: NftDetailParams
    var nftInfo: NftInfo? = null
    /**
     * Filled in onResume from the detail view model and used by the tvRecent click.
     */
    private var recentAddressItem: RecentAddress? = null

    private lateinit var doubleTapDetector: GestureDetector

    private var choreographer: Choreographer? = null

    /**
     * doFrame polls it without blocking and destroys it once it has signalled.
     */
    private var fence: Fence? = null

    internal companion object {
        /**
         * The companion object is initialized together with the class, so Utils.init() loads
         * Filament before initView creates the ModelViewer.
         */
        init {
            Utils.init()
        }

        /** The loadingStatus observer, by the name FragmentObserver3 (type 1) calls it. */
        @JvmStatic
        fun onConnectStateChanged(fragment: EvmWalletNftDetailSendFragment, enabled: Boolean) = fragment.setSendButtonEnable(enabled)
    }

    /**
     * Each event goes both to the ModelViewer's camera gestures and to the double-tap detector.
     * Returning true keeps the whole gesture stream on this surface.
     */
    fun onModelTouch(view: View, event: MotionEvent): Boolean {
        modelViewer.onTouchEvent(event)
        doubleTapDetector.onTouchEvent(event)
        return true // We've consumed this event.
    }

    /**
     * Loads the KTX files for the default light probe.
     */
    private fun loadEnvironment() {
        // Create the indirect light source and add it to the scene.
        val engine = modelViewer.engine
        val scene = modelViewer.scene
        // A missing or unreadable asset yields an empty buffer from loadAsset instead of an
        // exception.
        val buffer = loadAsset("envs/default_env/default_env_ibl.ktx")
        KTXLoader.createIndirectLight(engine, buffer).let {
            scene.indirectLight = it
            scene.indirectLight!!.intensity = 30_000.0f
        }
        // The indirect light is copied into viewerContent so it matches the scene.
        viewerContent.indirectLight = modelViewer.scene.indirectLight

        // Create the sky box and add it to the scene.
        KTXLoader.createSkybox(engine, loadAsset("envs/default_env/default_env_skybox.ktx")).let {
            scene.skybox = it
        }
    }

    /**
     * Load a file from assets.
     */
    private fun loadAsset(assetName: String): ByteBuffer {
        // Any path starting with "models/data" gets an empty buffer without touching assets, and
        // any failure also returns an empty buffer. For example, onModelFileLoaded resolves a glTF
        // uri "data/a.bin" to "models/data/a.bin", which returns empty.
        try {
            if (assetName.startsWith("models/data")) return ByteBuffer.wrap(ByteArray(0))
            return ByteBuffer.wrap(requireContext().assets.open(assetName).use { it.readBytes() })
        } catch (e: Exception) {
            return ByteBuffer.wrap(ByteArray(0))
        }
    }

    /**
     * Passes double taps to the default handler, which takes no action.
     */
    internal inner class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return super.onDoubleTap(e)
        }
    }

    /**
     * Reposts itself before drawing, so rendering continues every frame until onPause or onDestroy
     * removes it. Each frame releases a signalled fence, advances the model's first animation,
     * updates bone matrices and renders.
     */
    inner class FrameRenderCallback : Choreographer.FrameCallback {
        /**
         * Captured when the fragment builds this callback, so animation time counts from fragment
         * creation, not from model load.
         */
        private val START_TIME = System.nanoTime()

        override fun doFrame(frameTimeNanos: Long) {
            // Schedule the next frame
            choreographer?.postFrameCallback(this)

            val currentFence = fence
            if (currentFence != null &&
                currentFence.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED
            ) {
                modelViewer.engine.destroyFence(currentFence)
                fence = null
            }

            modelViewer.animator?.apply {
                if (animationCount > 0) {
                    // Nanoseconds are converted to seconds. For example, 1,500,000,000 ns after
                    // START_TIME plays animation 0 at 1.5 s.
                    val elapsedTimeSeconds = (frameTimeNanos - START_TIME).toDouble() / 1_000_000_000
                    applyAnimation(0, elapsedTimeSeconds.toFloat())
                }
                updateBoneMatrices()
            }
            modelViewer.render(frameTimeNanos)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback here and in onPause stops the repost loop started in onResume.
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDetach() {
        super.onDetach()
        alphaAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    /**
     * Starts the frame loop and hides the add shortcut until the next address check. If the
     * address field is empty, the most recent address is looked up and offered through tvRecent.
     */
    override fun onResume() {
        super.onResume()
        choreographer?.postFrameCallback(frameCallback)
        binding.tvClickToAdd.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            lifecycleScope.launch {
                // Offer the most recently used address when the field is empty.
                recentAddressItem = detailViewModel.getRecentAddress()
                if (recentAddressItem != null) {
                    binding.tvRecent.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun hideRecentView() {
        binding.tvRecent.visibility = View.INVISIBLE
    }

    /**
     * Reads the whole file into memory and loads it as glTF, resolving each external resource
     * through loadAsset under "models/". The model is then either scaled into a unit cube or left
     * with no root transform, as the automation options decide. A load failure shows a toast only.
     */
    private fun onModelFileLoaded(file: File) {
        try {
            val buffer: ByteBuffer = ByteBuffer.wrap(file.readBytes())

            modelViewer.loadModelGltf(buffer) { uri -> loadAsset("models/$uri") }

            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(getString(R.string.pn_model_load_failed))
        }

        // The flat image is hidden whether the model loaded or not.
        binding.ivNFT.visibility = View.GONE
    }

    /**
     * Connect mode applies only when the adapter lists EVM among its chains and is not connected
     * for the wallet's EOA. Every other case, including a null adapter (contains then gives null,
     * not true), is send mode.
     */
    fun updateSendButton() {
        val connectAdapter: IConnectAdapter? =
            WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        if (connectAdapter?.supportChains?.contains(ChainType.EVM) == true) {
            val notConnected = connectAdapter != null &&
                    !connectAdapter.connected(ParticleWallet.wallet!!.getEOA())
            if (notConnected) {
                binding.btSend.text = getString(R.string.pn_connect)
                isSendMode = false
            } else {
                binding.btSend.text = getString(R.string.pn_send)
                isSendMode = true
            }
        } else {
            isSendMode = true
            binding.btSend.text = getString(R.string.pn_send)
        }
    }

    /**
     * Signs and sends from the EOA to recipientAddress with the given fee mode. For adapters other
     * than ParticleConnectAdapter and EVMConnectAdapter, the loading UI is reset first. A
     * non-empty tx id saves the recent address and runs the success coroutine, while an empty one
     * shows a failure. Errors show "message (code)", and codes 10005 and 8005 also log the wallet
     * out.
     */
    fun sendAATrans(feeMode: FeeMode) {
        val adapter: IConnectAdapter? = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        if (adapter !is ParticleConnectAdapter && adapter !is EVMConnectAdapter) {
            resetSendState()
        }
        // The connect SDK is switched to the current chain before the adapter sends.
        ParticleConnect.setChain(ParticleNetwork.chainInfo)
        if (adapter != null) {
            try {
                adapter.signAndSendTransaction(
                    ParticleNetwork.getEOAPublicAddress(),
                    recipientAddress!!,
                    feeMode,
                    object : TransactionCallback {
                        override fun onTransaction(txId: String?) {
                            resetSendState()
                            if (!TextUtils.isEmpty(txId)) {
                                detailViewModel.saveRecentTrans(EditTextUtils.textOrDefault(binding.etAddress, ""))
                                lifecycleScope.launch(block = nftSendSuccessCoroutine())
                            } else {
                                ToastyUtil.showErrorLong(getString(R.string.pn_failed))
                            }
                        }

                        override fun onError(error: ConnectError) {
                            resetSendState()
                            val message = error.message
                            val code = error.code
                            lifecycleScope.launch {
                                ToastyUtil.showErrorLong("$message ($code)")
                            }
                            if (error.code == 10005 || error.code == 8005) {
                                lifecycleScope.launch {
                                    WalletUtils.logout(ParticleWallet.wallet!!)
                                }
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                resetSendState()
                ToastyUtil.showErrorLong(getString(R.string.pn_send_failed))
            }
        }
    }

    /**
     * Cancels any send job, restores the label and hides the spinner. Every exception is printed
     * and swallowed, so the transaction callbacks and error paths can call this freely.
     */
    fun resetSendState() {
        try {
            sendJob?.cancel()
            binding.btSend.text = getString(R.string.pn_send)
            binding.loadingView.visibility = View.INVISIBLE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the chosen mode and parameters and re-renders the fee panel.
     */
    private fun onGasParamsSelected(gasParams: EvmGasParams) {
        this.gasFeeMode = gasParams.mode
        this.gasParams = gasParams
        updateGasDisplay()
    }

    /**
     * With an explicit mode, fees and gas limit come from gasParams; with none, they come from the
     * medium tier of gasResult and the estimated gasLimit. ethPrice always comes from the latest
     * estimate. gasParams must be non-null in the first case, and gasResult must be set in the
     * second.
     */
    private fun updateGasDisplay() {
        val maxPriorityFeePerGas: Double
        val maxFeePerGas: Double
        val gasLimit: Int
        val ethPrice: Double
        val baseFee: Double
        if (gasFeeMode !== GasFeeMode.none) {
            val evmGasInfo = gasParams!!.evmGasInfo
            gasLimit = gasParams!!.gasLimit
            maxPriorityFee = evmGasInfo!!.maxPriorityFeePerGas.toDouble()
            maxFee = evmGasInfo.maxFeePerGas.toDouble()
            ethPrice = this.ethPrice
            baseFee = evmGasInfo.baseFee!!.toDouble()
            maxPriorityFeePerGas = maxPriorityFee
            maxFeePerGas = maxFee
        } else {
            maxPriorityFee = gasResult.medium.maxPriorityFeePerGas.toDouble()
            maxFee = gasResult.medium.maxFeePerGas.toDouble()
            gasLimit = this.gasLimit
            ethPrice = this.ethPrice
            baseFee = gasResult.baseFee.toDouble()
            maxPriorityFeePerGas = gasResult.medium.maxPriorityFeePerGas.toDouble()
            maxFeePerGas = gasResult.medium.maxFeePerGas.toDouble()
        }

        val result: GasFeeResult =
            GasCalculator.calculate(
                ethPrice,
                gasLimit,
                baseFee,
                maxPriorityFeePerGas,
                maxFeePerGas
            )
        binding.tvGasFee.text = GasCalculator.formatGasFee(result)
        binding.tvGasLimit.text = result.gasLimitText
        binding.tvNetworkFee.text = GasCalculator.formatNetworkFee(result)
        binding.tvMaxFee.text = result.maxFeeText
        // Shows "standard" while no explicit mode has been chosen.
        binding.tvGasMode.text =
            if (gasFeeMode === GasFeeMode.none) GasFeeMode.standard.toString() else gasFeeMode.toString()
    }

    /**
     * Restarts the estimation cycle, then stores price, result and limit. When no mode is chosen,
     * it shows the medium wait time. For example, 45000 ms gives 45 and "<45s", and 180000 ms
     * gives ">3min". The fee panel fades in unless the user customized the fee.
     */
    private fun onGasResultChanged(gasEstimates: SendState) {
        sendViewModel.restartGasEstimation()
        ethPrice = gasEstimates.ethPrice
        gasResult = gasEstimates.gasResult
        gasLimit = gasEstimates.gasLimit
        if (gasFeeMode === GasFeeMode.none) {
            val timer = gasResult.medium.maxWaitTime / 1000
            val time = if (timer >= 60) ">" + timer / 60 + "min" else "<$timer" + "s"
            binding.tvEstimateTime.setTextColor(Color.parseColor("#53A351"))
            binding.tvEstimateTime.text = time
        }
        if (gasFeeMode !== GasFeeMode.customize) {
            startAlphaAnimation()
        }
        updateGasDisplay()
    }

    /**
     * Fades the fee panel from 0.05 to full opacity over 2500 ms as a sign of new data. In
     * Biconomy mode it returns early and the panel is not animated.
     */
    private fun startAlphaAnimation() {
        if (isBiconomyModeEnabled) {
            return
        }
        alphaAnimator = ValueAnimator.ofFloat(0.05f, 1f).apply {
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                binding.clGasFee.alpha = value
            }
            interpolator =
                AccelerateDecelerateInterpolator()
            duration = 2500
            start()
        }
    }

    /**
     * The bar appears on the first update and hides once progress goes above 99, that is, at 100.
     */
    private fun onProgressChanged(progress: Int) {
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
        binding.progressBar.progress = progress
        if (progress > 99) {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Besides storing the choice, shows the wait time for the chosen tier: low for slow, medium
     * for standard, high for fastest and customize. For example, 90000 ms gives 90 s and ">1min"
     * after integer division. Any other mode leaves the text unchanged.
     */
    private fun onGasParamsChanged(gasParams: EvmGasParams) {
        this.gasFeeMode = gasParams.mode
        this.gasParams = gasParams
        updateGasDisplay()

        val timer: Int? = when (gasFeeMode) {
            GasFeeMode.standard -> {
                val waitTime = this.gasParams?.gasResult?.medium?.maxWaitTime
                binding.tvEstimateTime.setTextColor(Color.parseColor("#53A351"))
                waitTime
            }
            GasFeeMode.slow -> {
                binding.tvEstimateTime.setTextColor(Color.parseColor("#F55F0D"))
                this.gasParams?.gasResult?.low?.maxWaitTime
            }
            GasFeeMode.fastest -> {
                binding.tvEstimateTime.setTextColor(Color.parseColor("#53A351"))
                this.gasParams?.gasResult?.high?.maxWaitTime
            }
            GasFeeMode.customize -> {
                binding.tvEstimateTime.setTextColor(Color.parseColor("#53A351"))
                this.gasParams?.gasResult?.high?.maxWaitTime
            }
            else -> null
        }
        timer?.let {
            val seconds = it / 1000
            val time = if (seconds >= 60) ">" + seconds / 60 + "min" else "<" + seconds + "s"
            binding.tvEstimateTime.text = time
        }
    }

    /**
     * Only true has an effect: it sets the send label. false leaves the button unchanged.
     */
    fun setSendButtonEnable(b: Boolean) {
        if (b) {
            binding.btSend.text = getString(R.string.pn_send)
        }
    }

    private fun onFinishRequested(finish: Boolean) {
        requireActivity().finish()
    }

    /**
     * For a customized fee the countdown is hidden. Otherwise it shows the seconds left, and at 0
     * it cancels the current gas job and shows the refreshing text.
     */
    private fun onRefreshCountdown(seconds: Int?) {
        if (gasFeeMode == GasFeeMode.customize) {
            binding.tvRefresh.visibility = View.INVISIBLE
        } else {
            binding.tvRefresh.text = getString(R.string.pn_refresh_in, seconds.toString())
            if (seconds != null && seconds == 0) {
                sendViewModel.gasJob?.cancel()
                binding.tvRefresh.text = getString(R.string.pn_refreshing)
            }
        }
    }
}
