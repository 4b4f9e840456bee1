package com.zendetor.gui.ui.nft_detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import com.zendetor.gui.R
import com.zendetor.gui.WalletScreens
import com.zendetor.gui.WalletScreens.open
import com.zendetor.gui.WalletScreens.started
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.WalletSession
import com.zendetor.connect.ParticleConnect
import network.particle.chains.ChainInfo
import particle.auth.adapter.ParticleConnectAdapter
import com.walletconnect.NewAddressDialogFragment
import com.walletconnect.NftDetailBindingImpl
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletNFTSFragment
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes

@RunWith(RobolectricTestRunner::class)
class WalletNftTest {

    @get:Rule
    val standIn = StandInRule()

    /** The SDK's chain is process-wide: the next test starts on the start chain again. */
    @After
    fun backOnTheStartChain() = ParticleConnect.setChain(ChainInfo.Ethereum)

    /**
     * The database outlives a test (one per process): a new install lists no NFTs. An NFT left by
     * the test before could be listed and tapped just as the home's first load clears it.
     */
    @Before
    fun noStoredNfts() {
        // The clear runs only once the SDK has been initialized, so a test that starts before any
        // sign-in in this process leaves DBService untouched.
        if (ParticleNetwork.isSdkInitialized) runBlocking { DBService.nftInfoDao.deleteAll() }
    }

    /**
     * The contract the test NFT is added under on chain 1; its token id is "7" in every EVM test.
     */
    private val ape = "0x00000000000000000000000000000000000a9e00"

    /**
     * Metadata served for the NFT: the detail screens are expected to show this name, one
     * attribute row from the single-entry array, and the external URL as a link.
     */
    private fun apeData() = JSONObject().put("name", "Ape #7").put("description", "A gold ape")
        .put("image", "https://static.tokens.example/ape7.png").put("external_url", "https://apes.example/7")
        .put("attributes", JSONArray().put(JSONObject().put("trait_type", "Fur").put("value", "Gold")))

    /** The home's NFT tab, once it lists count NFTs. */
    private fun nftTab(home: WalletMainActivity, count: Int): RecyclerView {
        // Moves the home's pager to page 1, where WalletNFTSFragment sits, before the fragment is
        // looked up.
        home.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        val tab = WalletScreens.fragment(home, WalletNFTSFragment::class.java)
        // Asks the tab to load again so it picks up the NFT the test has just added on the chain.
        tab.adapter.refresh()
        val list = tab.binding.recyclerView
        val homeLoading = ViewModelProvider(home)[WalletMainViewModel::class.java].loadingStatus
        // Counts await polls; on every 60th poll with the wrong item count, e.g. polls 60, 120 and
        // 180, another refresh is made.
        var rounds = 0
        // Laid-out rows are also required when count is above zero, so callers can click
        // getChildAt(0); for count 0 only the item count and the end of the home's load matter.
        WalletScreens.await {
            // a refresh made while the home's first load is on its way may be dropped: ask again
            if (++rounds % 60 == 0 && list.adapter!!.itemCount != count) tab.adapter.refresh()
            // and the home's first load, answered before the test's NFT was added, clears the NFT rows as it ends
            list.adapter!!.itemCount == count && (count == 0 || list.childCount > 0) && homeLoading.value == false
        }
        return list
    }

    /**
     * Covers the EVM detail screen's content and links and the send screen's address book flow;
     * nothing is sent on the chain here.
     */
    @Test
    fun anEvmNftShowsItsImageAttributesAndFootprintLinkAndItsSendSavesAndPicksAnAddress() {
        val chain = standIn.area(ChainRoutes::class.java)
        val home = WalletScreens.openHome(standIn, "ann@example.org")
        val owner = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        // The NFT is added only after the home is open, owned by the user's EVM address on chain
        // 1, which is why nftTab must wait out the home's first load.
        chain.addNft(1, ape, "APE", false, false, "7", owner, 1, apeData())

        // The detail and send screens' 3D viewers draw every frame: frames run as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The first row starts the detail screen; the intent it started is taken by class name and
        // the activity is built from it by hand, as Robolectric does not launch started
        // activities.
        nftTab(home, 1).getChildAt(0).performClick()
        val detailScreen = Robolectric.buildActivity(WalletNftDetailActivity::class.java, started(WalletNftDetailActivity::class.java.name)).setup()
        val detail = WalletScreens.fragment(detailScreen.get(), EvmWalletNftDetailFragment::class.java).binding
        WalletScreens.await { detail.tvNftName.text.toString() == "Ape #7" }
        assertEquals(1, detail.rvAttributes.adapter!!.itemCount)
        // The query button starts a view intent whose link is built from the chain name, contract
        // and token id.
        detail.btQuery.performClick()
        assertEquals("https://nft.footprint.network/nft/asset/Ethereum/$ape/7", started(null).dataString)
        detail.externalUrlLayout.performClick()
        assertEquals("https://apes.example/7", started(null).dataString)

        // The send screen offers to save an address not in the address book.
        (detail as NftDetailBindingImpl).queryButton.performClick()
        detailScreen.pause() // as the send screen comes up (it stops the detail's 3D render loop)
        // Kept as a controller so the send screen can be paused and resumed around the address
        // book.
        val sendController = Robolectric.buildActivity(EvmWalletNftDetailSendActivity::class.java, started(EvmWalletNftDetailSendActivity::class.java.name)).setup()
        val sendScreen = sendController.get()
        val send = WalletScreens.fragment(sendScreen, EvmWalletNftDetailSendFragment::class.java)
        val to = "0x2222222222222222222222222222222222222222"
        send.binding.etAddress.setText(to)
        // tvClickToAdd becomes visible once the typed address is found missing from the address
        // book; the await covers that check finishing.
        WalletScreens.await { send.binding.tvClickToAdd.visibility == View.VISIBLE }
        send.binding.tvClickToAdd.performClick()
        // Tapping it shows NewAddressDialogFragment inside the send activity, where the name is
        // typed and confirmed.
        val save = WalletScreens.fragment(sendScreen, NewAddressDialogFragment::class.java)
        save.binding.etName.setText("Bob")
        save.binding.btConfirm.performClick()
        // The link turns INVISIBLE, not GONE, once the address is saved and so known to the book.
        WalletScreens.await { send.binding.tvClickToAdd.visibility == View.INVISIBLE }
        // The saved row is looked up by owner, the SDK's current chain type and the address, and
        // must carry the typed name.
        assertEquals("Bob", runBlocking { DBService.addressInfoDao.getAddressInfoByAddress(owner, ParticleNetwork.chainInfo.chainType, to) }!!.name)
        // Picked for the send from the address book.
        send.binding.etAddress.setText("")
        WalletScreens.idle(600)
        send.binding.ivAddressBook.performClick()
        // The send screen is paused as Android would when the address book comes to the front;
        // open builds the AddressBookActivity it started.
        sendController.pause()
        val book = open(AddressBookActivity::class.java)
        val rows = WalletScreens.fragment(book, AddressBookFragment::class.java).binding.recyclerView
        // Exactly one row: the address saved above.
        WalletScreens.await { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        // Hands the book's result to the send screen; after the resume the field must hold the
        // picked address.
        WalletScreens.returnResult(sendScreen, book)
        sendController.resume()
        assertEquals(to, send.binding.etAddress.text.toString())

    }

    /**
     * Funds the owner with 10^18 of chain 1's native unit for gas, sends the NFT, and checks that
     * the recipient holds one of token 7.
     */
    @Test
    fun anEvmNftSendMovesItToTheRecipientOnTheChain() {
        val chain = standIn.area(ChainRoutes::class.java)
        val home = WalletScreens.openHome(standIn, "ann@example.org")
        val owner = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        chain.fund(1, owner, java.math.BigInteger.TEN.pow(18))
        chain.addNft(1, ape, "APE", false, false, "7", owner, 1, apeData())

        ShadowChoreographer.setPaused(true)
        nftTab(home, 1).getChildAt(0).performClick()
        val detailScreen = Robolectric.buildActivity(WalletNftDetailActivity::class.java, started(WalletNftDetailActivity::class.java.name)).setup()
        val detail = WalletScreens.fragment(detailScreen.get(), EvmWalletNftDetailFragment::class.java).binding
        WalletScreens.await { detail.tvNftName.text.toString() == "Ape #7" }
        (detail as NftDetailBindingImpl).queryButton.performClick()
        detailScreen.pause()
        val sendScreen = open(EvmWalletNftDetailSendActivity::class.java)
        val send = WalletScreens.fragment(sendScreen, EvmWalletNftDetailSendFragment::class.java)
        val to = "0x2222222222222222222222222222222222222222"
        send.binding.etAddress.setText(to)
        // A gas limit above zero marks the fragment's estimate as done before Send is tapped.
        WalletScreens.await { send.gasLimit > 0 }
        send.binding.btSend.performClick()
        // Signs on the auth page the send opened; the send screen finishing marks the transfer as
        // done.
        WalletScreens.answerAuthPage("ann@example.org")
        WalletScreens.await { sendScreen.isFinishing }
        assertEquals(java.math.BigInteger.ONE, chain.nftBalance(1, ape, "7", to))
        // After the transfer the user owns nothing, so the tab must come to list no rows.
        nftTab(home, 0)
    }

    /**
     * The NFT here is added with its second flag set, unlike the other tests, and the manage
     * screen's icon switches isHideSuspiciousNFT off and back on.
     */
    @Test
    fun theManageScreenSwitchesWhetherSuspiciousNftsAreHidden() {
        val home = WalletScreens.openHome(standIn, "ann@example.org")
        val owner = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        standIn.area(ChainRoutes::class.java).addNft(1, ape, "APE", false, true, "7", owner, 1, apeData())
        nftTab(home, 1)
        // The tab adapter's scamEnabled follows the setting, which is on at the start.
        assertTrue(WalletScreens.fragment(home, WalletNFTSFragment::class.java).adapter.scamEnabled)

        // ivAddToken on the home starts the NFT manage screen, which open builds.
        home.findViewById<View>(R.id.ivAddToken)!!.performClick()
        val manage = open(WalletNftManageActivity::class.java)
        manage.binding.iconImage.performClick()
        assertFalse(ParticleWalletSetting.isHideSuspiciousNFT)
        // The tab reloads with the new setting: the NFT shows with its own image.
        assertFalse(WalletScreens.fragment(home, WalletNFTSFragment::class.java).adapter.scamEnabled)
        nftTab(home, 1)
        WalletScreens.idle(600)
        // A second tap turns hiding back on, leaving the process-wide setting as it was found.
        manage.binding.iconImage.performClick()
        assertTrue(ParticleWalletSetting.isHideSuspiciousNFT)
    }

    /**
     * With the server stopped, an NFTRefreshEvent must still give the tab a new adapter that lists
     * the one NFT from the database.
     */
    @Test
    fun aRefreshOfTheNftTabListsItsNftsInTheNewList() {
        val home = WalletScreens.openHome(standIn, "ann@example.org")
        val owner = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        standIn.area(ChainRoutes::class.java).addNft(1, ape, "APE", false, false, "7", owner, 1, apeData())
        val list = nftTab(home, 1)
        val before = list.adapter

        // Offline: the list shows what is stored, as it did before the refresh.
        standIn.server.stop()
        // The event is handled before post returns: the adapter has already been replaced when the
        // next line checks it.
        EventBus.getDefault().post(NFTRefreshEvent())
        assertNotSame(before, list.adapter)
        WalletScreens.await { list.adapter!!.itemCount == 1 && list.childCount > 0 }
    }

    /**
     * Uses chain 101 and funds the owner with 10^9 lamports for the fee; the home is built only
     * after the SDK is on Solana and the wallet is set, so it loads the Solana NFT.
     */
    @Test
    fun aSolanaNftShowsItsDetailAndItsSendMovesItOnTheChain() {
        val chain = standIn.area(ChainRoutes::class.java)
        val intent = WalletSession.open(standIn, "ann@example.org")
        val owner = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").solanaAddress()
        val mint = "7xKXtg2CW87d97TXJSDpbD5jBkheTqA83TZRuJosgAsU"
        chain.fund(101, owner, java.math.BigInteger.TEN.pow(9))
        chain.addSolanaNft(101, mint, "APE", owner, apeData())
        // The user's Solana wallet selected the SDK's own way, as a host app does.
        ParticleNetwork.setChainInfo(ChainInfo.Solana)
        // setWallet suspends, so it runs blocking; it ties the owner's Solana address to the SDK's
        // own connect adapter.
        runBlocking { ParticleWallet.setWallet(owner, ParticleConnect.getAdapters().first { it is ParticleConnectAdapter }) }
        val home = Robolectric.buildActivity(WalletMainActivity::class.java, intent).setup().get()
        WalletScreens.await { WalletSession.nativeTokenStored() }

        ShadowChoreographer.setPaused(true)
        nftTab(home, 1).getChildAt(0).performClick()
        val detailScreen = Robolectric.buildActivity(WalletNftDetailActivity::class.java, started(WalletNftDetailActivity::class.java.name)).setup()
        val detail = WalletScreens.fragment(detailScreen.get(), SolWalletNftDetailFragment::class.java).binding
        // The Solana detail's load is awaited on its external URL rather than its name.
        WalletScreens.await { detail.tvExternalUrl.text.toString() == "https://apes.example/7" }
        assertEquals(1, detail.rvAttributes.adapter!!.itemCount)

        detail.actionButton.performClick()
        detailScreen.pause()
        val sendScreen = open(SolWalletNftDetailSendActivity::class.java)
        val send = WalletScreens.fragment(sendScreen, SolWalletNftDetailSendFragment::class.java)
        val to = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
        send.binding.etAddress.setText(to)
        send.binding.btnSend.performClick()
        WalletScreens.answerAuthPage("ann@example.org")
        // Both the send screen and the detail screen behind it finish after the transfer.
        WalletScreens.await { sendScreen.isFinishing && detailScreen.get().isFinishing }
        // Ownership of the mint on chain 101 must now be the recipient's.
        assertEquals(to, chain.nftOwner(101, mint))
        nftTab(home, 0)
    }
}
