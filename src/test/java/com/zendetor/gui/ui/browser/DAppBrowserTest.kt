/*
 * Tests the wallet's DApp browser under Robolectric, where the WebView runs no JavaScript.
 * Requests are posted straight into the WebAppInterface registered as "_particle_". Answers are
 * read back from the last script the fragment evaluated. page() opens the wallet through
 * WalletSession, routes to a DApp and stores the DAppBrowserFragment in a field that ask, posted
 * and tap all read. A request that needs the user opens a sheet in the fragment's child fragment
 * manager, which tap clicks through; a signing request completes once the auth page is answered.
 * Request ids come from a counter, so each answer is matched to its request.
 */
package com.zendetor.gui.ui.browser

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.walletconnect.ConnectApproveFragment
import com.walletconnect.ConnectStateHolder
import com.walletconnect.SwitchChainFragment
import com.walletconnect.TokenNFTSendLogic
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.Base58Utils
import com.zendetor.gui.R
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.WalletSession
import com.zendetor.connect.ParticleConnect
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import particle.auth.adapter.ParticleConnectAdapter
import stub.backend.WalletAuthRoutes
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import com.zendetor.gui.ui.wallet.WalletMainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.p2p.solanaj.utils.TweetNaclFast
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import java.math.BigInteger

/**
 * The wallet's DApp browser: opened from the wallet home or its route, a search, and the requests
 * the page's injected provider posts to WebAppInterface (driven as the page calls it: Robolectric's
 * WebView runs no JavaScript), each answered back into the page.
 */
@RunWith(RobolectricTestRunner::class)
class DAppBrowserTest {
    /**
     * Gives each test the routes the wallet reaches: WalletAuthRoutes for users and their
     * addresses, and ChainRoutes for balances.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * Every test signs in and answers the auth page with this same email, so signatures come from
     * this account's wallet.
     */
    private val email = "dee@example.org"
    /**
     * Set by browser(). Each helper that reads the WebView or the sheets uses the fragment of the
     * latest screen built.
     */
    private lateinit var fragment: DAppBrowserFragment
    /**
     * JUnit makes a new instance for each test, so ids restart at req-0 in every test and are
     * unique within it.
     */
    private var next = 0

    /** The wallet opened from the app, then a DApp's page through the wallet's browser route. */
    private fun page(arrange: () -> Unit = {}) {
        // A new process: no approval sheet is up (an earlier test's screens are not destroyed).
        ConnectStateHolder.active = false
        WalletSession.open(standIn, email)
        // Runs after sign-in but before the browser opens, so any chain or wallet set here is what
        // the page sees.
        arrange()
        // Opens the browser through the router, as a host app would, and then builds the activity
        // from the intent it started.
        PNRouter.navigatorDappBrowser("app.example.org")
        browser(WalletSession.started(DAppBrowserActivity::class.java.name))
    }

    /** The page with the user's Solana wallet selected the SDK's own way, as a host app does. */
    private fun solanaPage() = page {
        // Sets Solana as the SDK's chain first, then selects the user's Solana address on the
        // ParticleConnectAdapter, so "solana" requests find a Solana wallet.
        ParticleNetwork.setChainInfo(ChainInfo.Solana)
        val adapter = ParticleConnect.getAdapters().first { it is ParticleConnectAdapter }
        runBlocking { ParticleWallet.setWallet(standIn.area(WalletAuthRoutes::class.java).userOf(email).solanaAddress(), adapter) }
    }

    private fun browser(intent: android.content.Intent): DAppBrowserActivity {
        val screen = Robolectric.buildActivity(DAppBrowserActivity::class.java, intent).setup().get()
        // Takes the first DAppBrowserFragment the activity added; setup() has already run its
        // fragment transactions.
        fragment = screen.supportFragmentManager.fragments.filterIsInstance<DAppBrowserFragment>().first()
        return screen
    }

    /** The page's provider posts a request (as the injected script does); gives its id. */
    private fun ask(method: String, params: List<Any>, network: String = "ethereum"): String {
        val id = "req-${next++}"
        // The id goes both on the envelope and inside the JSON-RPC payload; answer() later matches
        // it in the posted text.
        val request = JSONObject().put("id", id).put("network", network).put("origin", "https://app.example.org")
            .put("payload", JSONObject().put("id", id).put("jsonrpc", "2.0").put("method", method).put("params", JSONArray(params)))
        (shadowOf(fragment.binding.browser).getJavascriptInterface("_particle_") as WebAppInterface).postRequest(request.toString())
        return id
    }

    /**
     * Gives an empty string when no script has been evaluated yet, so posted() and the waits never
     * see null.
     */
    private fun lastScript(): String = shadowOf(fragment.binding.browser).lastEvaluatedJavascript ?: ""

    /** The text the last script hands to the page's postResponse (its string literal read as the page reads it). */
    private fun posted(): String = lastScript().substringAfter("postResponse(", "").let { if (it.isEmpty()) it else JSONTokener(it).nextValue() as String }

    /** The answer the wallet posted into the page for that request. */
    private fun answer(id: String): JSONObject {
        // posted() reads the first JavaScript string literal after "postResponse(" and unescapes
        // it as JSONTokener does. Waiting for this request's quoted id means that an older answer
        // still in the last script does not count.
        WalletSession.until { posted().contains("\"id\":\"$id\"") }
        // Parsed again after the wait, from the same last script that matched.
        return JSONObject(posted())
    }

    /**
     * Throws when the payload holds an error instead of a result.
     */
    private fun result(id: String): Any = answer(id).getJSONObject("payload").get("result")

    /**
     * Reads payload.error.code. In these tests, a request the user refuses is answered with 4001.
     */
    private fun errorCode(id: String): Int = answer(id).getJSONObject("payload").getJSONObject("error").getInt("code")

    private fun signature(hex: String): Sign.SignatureData {
        // Expects 65 bytes laid out as r (0–31), s (32–63) and v at 64, which are split into
        // web3j's SignatureData(v, r, s).
        val bytes = Numeric.hexStringToByteArray(hex)
        return Sign.SignatureData(bytes[64], bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64))
    }

    /** Taps a button on the sheet of that type the request opened. */
    private fun <T : Fragment> tap(sheet: Class<T>, button: (T) -> View) {
        // Waits for a sheet whose view has been created, because its buttons are reached through
        // its binding.
        WalletSession.until { fragment.childFragmentManager.fragments.any { sheet.isInstance(it) && it.view != null } }
        button(sheet.cast(fragment.childFragmentManager.fragments.first { sheet.isInstance(it) })).performClick()
        // Waiting for the sheet to leave keeps the next request from finding this one still
        // attached.
        WalletSession.until { fragment.childFragmentManager.fragments.none { sheet.isInstance(it) } }
    }

    @Test
    fun theWalletHomeOpensTheBrowserAndASearchOpensThePageAndStaysInHistory() {
        // Unlike page(), this builds the home itself from the open intent, so that the home's
        // browser icon can be tapped.
        val home = Robolectric.buildActivity(WalletMainActivity::class.java, WalletSession.open(standIn, email)).setup().get()
        WalletSession.until { home.findViewById<View>(R.id.ivBrowser) != null }
        home.findViewById<View>(R.id.ivBrowser)!!.performClick()
        val screen = browser(WalletSession.started(DAppBrowserActivity::class.java.name))
        // Before any page loads, the browser shows its home layout.
        assertEquals(View.VISIBLE, fragment.binding.homeLayout.visibility)

        fragment.binding.tvSearch.performClick()
        // The search screen is started for a result, so its intent is taken from the activity's
        // for-result queue rather than the application's.
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(DAppBrowserSearchActivity::class.java, asked).setup().get()
        search.binding.etSearch.setText("app.example.org")
        // The IME search action submits the text, and the search screen then finishes with its
        // result.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        WalletSession.until { search.isFinishing }
        shadowOf(screen).receiveResult(asked, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        assertEquals("https://app.example.org", shadowOf(fragment.binding.browser).lastLoadedUrl)
        assertEquals("app.example.org", fragment.binding.tvHost.text.toString())
        assertEquals(View.GONE, fragment.binding.homeLayout.visibility)

        // The search is kept: the next search screen lists it.
        val again = Robolectric.buildActivity(DAppBrowserSearchActivity::class.java).setup().get()
        // A fresh search screen lists the earlier query, so the query was stored beyond the first
        // screen's life.
        WalletSession.shows(again.binding.recyclerView, "app.example.org")
    }

    @Test
    fun aPageGetsTheAccountOnlyOnceTheUserApproves() {
        page()
        // Before approval, eth_accounts answers with an empty array rather than an error.
        assertEquals(0, (result(ask("eth_accounts", listOf())) as JSONArray).length())

        val refused = ask("eth_requestAccounts", listOf())
        tap(ConnectApproveFragment::class.java) { it.binding.btCancel }
        // Cancelling the connect sheet answers the request with error 4001.
        assertEquals(4001, errorCode(refused))

        // The holder stays active until the cancel is processed, so the second connect is asked
        // only after it clears.
        WalletSession.until { !ConnectStateHolder.active }
        val approved = ask("eth_requestAccounts", listOf())
        tap(ConnectApproveFragment::class.java) { it.binding.btConnect }
        // The approved connect returns the wallet's address as the first account.
        assertEquals(ParticleNetwork.getWalletAddress(), (result(approved) as JSONArray).getString(0))
        // The site is remembered: accounts are given without asking again.
        assertEquals(ParticleNetwork.getWalletAddress(), (result(ask("eth_accounts", listOf())) as JSONArray).getString(0))
    }

    @Test
    fun readCallsAreAnsweredFromTheChain() {
        page()
        val address = ParticleNetwork.getWalletAddress()
        // Funds the wallet on chain 1, the chain that eth_chainId reports as 0x1.
        standIn.area(ChainRoutes::class.java).fund(1, address, BigInteger.TEN.pow(18))

        assertEquals("0x1", result(ask("eth_chainId", listOf())))
        val block = result(ask("eth_blockNumber", listOf())) as String
        // The latest block's number must equal eth_blockNumber, so both reads come from the same
        // chain state.
        assertEquals(block, (result(ask("eth_getBlockByNumber", listOf("latest", false))) as JSONObject).getString("number"))
        assertEquals(Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(18)), result(ask("eth_getBalance", listOf(address, "latest"))))
        val other = "0x000000000000000000000000000000000000b0b0"
        standIn.area(ChainRoutes::class.java).fund(1, other, BigInteger.TWO)
        // A second funded address shows that eth_getBalance reads the address it is asked about,
        // not only the wallet's: 2 wei is answered as 0x2.
        assertEquals("0x2", result(ask("eth_getBalance", listOf(other, "latest"))))
        // 0x5208 is 21000, the gas of a plain value transfer.
        assertEquals("0x5208", result(ask("eth_estimateGas", listOf(mapOf("from" to address, "to" to address, "value" to "0x1")))))
    }

    @Test
    fun aSendFromThePageIsSignedOnTheAuthPageAndMovesValue() {
        page()
        val address = ParticleNetwork.getWalletAddress()
        val chain = standIn.area(ChainRoutes::class.java)
        chain.fund(1, address, BigInteger.TEN.pow(18))
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))

        // No sheet is tapped here: answering the auth page alone signs and sends the transaction.
        val sent = ask("eth_sendTransaction", listOf(mapOf("from" to address, "to" to to, "value" to "0x2386f26fc10000")))
        WalletSession.answerAuthPage(email)
        assertTrue((result(sent) as String).startsWith("0x"))
        // The random recipient starts at zero, so its balance must equal exactly the value sent,
        // 10^16 wei.
        assertEquals(BigInteger.TEN.pow(16), chain.balance(1, to))
    }

    @Test
    fun messagesAndTypedDataAreSignedWithTheWalletsKey() {
        page()
        val address = ParticleNetwork.getWalletAddress()

        val message = "Sign in to app.example.org".toByteArray()
        val signed = ask("personal_sign", listOf(Numeric.toHexString(message), address))
        WalletSession.answerAuthPage(email)
        val sig = signature(result(signed) as String)
        // Recovering the signer from the prefixed message must give the wallet's address. web3j's
        // getAddress returns it lowercase and without 0x, so the wallet's address is lowercased
        // too.
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message, sig)))

        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"}],"Mail":[{"name":"note","type":"string"}]},
            "primaryType":"Mail","domain":{"name":"app"},"message":{"note":"hello"}}"""
        val typedSigned = ask("eth_signTypedData_v4", listOf(address, typed))
        WalletSession.answerAuthPage(email)
        // The EIP-712 hash is computed locally from the same JSON, and the signer is recovered
        // from that hash with no further prefix.
        val hash = StructuredDataEncoder(typed).hashStructuredData()
        val key = Sign.signedMessageHashToKey(hash, signature(result(typedSigned) as String))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(key))
    }

    @Test
    fun aPageSwitchesTheWalletsChainOnlyOnceTheUserAgrees() {
        page()
        // 0x89 is 137 in hex, the chain id checked after the approved switch.
        val refused = ask("wallet_switchEthereumChain", listOf(mapOf("chainId" to "0x89")))
        tap(SwitchChainFragment::class.java) { it.binding.btCancel }
        assertEquals(4001, errorCode(refused))
        // After the refusal, the wallet stays on chain 1.
        assertEquals(1L, ParticleNetwork.chainId)

        // wallet_addEthereumChain for the same id opens the same switch sheet. Its answer is not
        // read; the test waits for the page's chain-change call instead.
        ask("wallet_addEthereumChain", listOf(mapOf("chainId" to "0x89")))
        tap(SwitchChainFragment::class.java) { it.binding.btConnect }
        // The page learns of the switch through window["ethereum"].onChainChanged with the new hex
        // id.
        WalletSession.until { lastScript() == "window[\"ethereum\"].onChainChanged('0x89')" }
        assertEquals(137L, ParticleNetwork.chainId)
    }

    @Test
    fun aSolanaPageConnectsSignsSendsAndDisconnects() {
        solanaPage()
        val address = standIn.area(WalletAuthRoutes::class.java).userOf(email).solanaAddress()

        val connected = ask("sol_connect", listOf(), "solana")
        tap(ConnectApproveFragment::class.java) { it.binding.btConnect }
        assertEquals(address, (result(connected) as JSONObject).getString("publicKey"))

        // Signed on the auth page with the wallet's ed25519 key; the page gets Base58.
        val key = TweetNaclFast.Signature(Base58Utils.decode(address), ByteArray(0))
        // signed() answers the auth page right after asking and then waits for the result. The key
        // above can only verify: it holds the wallet's public key decoded from Base58 and an empty
        // secret key.
        fun signed(method: String, vararg params: String): Any = ask(method, params.toList(), "solana").let { WalletSession.answerAuthPage(email); result(it) }
        val to = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
        // Builds an unsigned transfer of that many lamports through the wallet's own serializer,
        // returned in Base58.
        fun transfer(lamports: Long) = runBlocking { TokenNFTSendLogic.serializeSolTransaction(SerializeSOLTransReq(address, to, lamports)).transaction.serialized }
        // Skips the 1-byte signature count and one 64-byte signature slot, leaving the message
        // bytes that get signed.
        fun message(tx: String) = Base58Utils.decode(tx).let { it.copyOfRange(65, it.size) }
        // A signed transaction must keep the same message and carry, in bytes 1–64, a valid
        // signature over that message.
        fun assertSigned(tx: String, signed: Any) = Base58Utils.decode(signed as String).let {
            assertArrayEquals(message(tx), it.copyOfRange(65, it.size))
            assertTrue(key.detached_verify(message(tx), it.copyOfRange(1, 65)))
        }
        val text = "Sign in to app.example.org".toByteArray()
        // The text is sent in Base58, and the answer is a bare Base58 signature over the raw
        // bytes.
        assertTrue(key.detached_verify(text, Base58Utils.decode(signed("sol_signMessage", Base58Utils.encode(text)) as String)))
        val one = transfer(1)
        assertSigned(one, signed("sol_signTransaction", one))
        val all = listOf(transfer(2), transfer(3))
        // Two transactions go in and two signed transactions come out, matched by index.
        val signedAll = signed("sol_signAllTransactions", *all.toTypedArray()) as JSONArray
        all.forEachIndexed { i, tx -> assertSigned(tx, signedAll.get(i)) }
        // Only the transaction that is actually sent needs funds, so the wallet is funded on chain
        // 101 just before it.
        standIn.area(ChainRoutes::class.java).fund(101, address, BigInteger.TEN.pow(9))
        val sent = transfer(500_000)
        assertTrue(key.detached_verify(message(sent), Base58Utils.decode(signed("sol_signAndSendTransaction", sent) as String)))
        // The 500,000 lamports arrive at the recipient, which shows the transaction was broadcast
        // and not only signed.
        assertEquals(BigInteger.valueOf(500_000), standIn.area(ChainRoutes::class.java).balance(101, to))

        // Disconnected, the site must ask again.
        val left = ask("sol_disconnect", listOf(), "solana")
        // The disconnect answer carries no payload.
        assertFalse(answer(left).has("payload"))
        WalletSession.until { !ConnectStateHolder.active }
        ask("sol_connect", listOf(), "solana")
        // A new sol_connect opens the approval sheet again, so the site has been forgotten.
        WalletSession.until { ConnectStateHolder.active }
    }

    @Test
    fun aSolanaConnectAskedAgainWhileTheSheetIsUpIsRefused() {
        solanaPage()
        ask("sol_connect", listOf(), "solana")
        // While the first connect's sheet is up, a second connect is refused with 4001 and no
        // second sheet opens.
        WalletSession.until { ConnectStateHolder.active }
        assertEquals(4001, errorCode(ask("sol_connect", listOf(), "solana")))
    }

    @Test
    fun anyOtherMethodGoesToTheChainAndOneItLacksIsAnsweredWithAnError() {
        page()
        // eth_gasPrice is expected to get a plain result from the chain's answer.
        assertEquals("0x3b9aca00", result(ask("eth_gasPrice", listOf())))
        // A method the chain cannot answer comes back as an error with code 10000.
        assertEquals(10000, errorCode(ask("wallet_watchAsset", listOf(mapOf("type" to "ERC20")))))
    }
}
