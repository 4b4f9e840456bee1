package com.zendetor.api.service

import com.zendetor.base.ParticleNetwork
import com.zendetor.mpc.data.ServerException
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import java.math.BigInteger

/** The SDK's RPC clients read the chains at their own (https) addresses. */
@RunWith(RobolectricTestRunner::class)
class NetServiceTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun balancesAreReadFromTheChainNodeOfTheCurrentChain() = runBlocking {
        val chain = standIn.area(ChainRoutes::class.java)
        chain.fund(1, "0x5aaeb6053f3e94c9b9a09f33669435e7ef1beaed", BigInteger("1500000000000000000"))
        chain.fund(101, "9xQeWvG816bUx9EPjHmaT23yvVM2ZWbrrpZb9PusVFin", BigInteger.valueOf(2_000_000_000))

        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
        // The address is read in any letter case (a checksummed address here).
        assertEquals(BigInteger("1500000000000000000"), NetService.evmService.getBalance("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed"))

        ParticleNetwork.setChainInfo(ChainInfo.Solana)
        assertEquals(BigInteger.valueOf(2_000_000_000), NetService.solana.getBalance("9xQeWvG816bUx9EPjHmaT23yvVM2ZWbrrpZb9PusVFin").value)
    }

    @Test
    fun anErrorReplyOfTheNodeIsThrownWithItsMessage() = runBlocking {
        val token = "0x1f9840a85d5af5bf1d1762f925bdaddc4201f984"
        standIn.area(ChainRoutes::class.java).addToken(1, token, "Uniswap", "UNI", 18, emptyMap())
        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
        // The contract has no such function: the node answers with an error and no result.
        val error = assertThrows(ServerException::class.java) {
            runBlocking { NetService.evmService.ethCall(token, "0x12345678") }
        }
        assertEquals("execution reverted", error.message)
    }

    @Test
    fun theUncleOfABlockNumberIsAskedByNumber() = runBlocking {
        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
        // The ledger's blocks have no uncles, so the node answers null.
        assertNull(NetService.evmService.ethGetUncleByBlockNumberAndIndex("latest", "0x0"))
    }
}
