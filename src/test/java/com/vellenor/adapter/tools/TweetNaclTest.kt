/*
 * Checks the box helpers of TweetNacl: a payload sealed with one party's secret key and the
 * other's public key opens with the reverse pair, and fails after a changed byte or with a wrong
 * key. The second test uses TweetNaclFast directly on fixed keys. It checks the precomputed shared
 * key, a public key derived by scalar multiplication with the base point, and the first 16 bytes
 * of a secret box.
 */
package com.vellenor.adapter.tools

import com.zendetor.base.utils.Base58Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.p2p.solanaj.utils.TweetNaclFast
import org.web3j.utils.Numeric

/** The NaCl boxes Phantom's deep-link payloads and answers travel in. */
class TweetNaclTest {

    @Test
    fun aPayloadBoxedForTheOtherKeyOpensThereAndNowhereElse() {
        val dapp = TweetNacl.generateKeyPair()
        val phantom = TweetNacl.generateKeyPair()
        // getNonce returns Base58 text, decoded here to the raw bytes that box and open take.
        val nonce = Base58Utils.decode(TweetNacl.getNonce())
        val payload = """{"session":"s1","transaction":"abc"}""".toByteArray()

        val box = TweetNacl.getSharedBox(phantom.publicKey, dapp.secretKey).box(payload, nonce)

        // Each side combines its own secret key with the other's public key, and both pairs give
        // the same shared box.
        assertArrayEquals(payload, TweetNacl.getSharedBox(dapp.publicKey, phantom.secretKey).open(box, nonce))
        // Adding one to the last byte alters the ciphertext, so authentication fails and open
        // returns null rather than throwing.
        box[box.size - 1] = (box[box.size - 1] + 1).toByte()
        assertNull(TweetNacl.getSharedBox(dapp.publicKey, phantom.secretKey).open(box, nonce))
        val stranger = TweetNacl.generateKeyPair()
        // A secret key that took no part in sealing gives a different shared key, so the box
        // cannot be opened with it.
        assertNull(TweetNacl.getSharedBox(dapp.publicKey, stranger.secretKey).open(box, nonce))
    }

    /** NaCl's own test keys: the shared key and the box's tag match the reference. */
    @Test
    fun theBoxMatchesNaclsReferenceVectors() {
        val aliceSecret = Numeric.hexStringToByteArray("7707424a079a42c75475c4f8a03391df5bd0a774af47a81c34a6d18b90bf13eb")
        val bobPublic = Numeric.hexStringToByteArray("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f")
        // before() precomputes the shared key from Bob's public key and Alice's secret key.
        val shared = TweetNaclFast.Box(bobPublic, aliceSecret).before()
        assertEquals("1b27556473e985d462cd51197a9a46c76009549eac6474f206c4ee0844f68389", Numeric.toHexStringNoPrefix(shared))

        val alicePublic = ByteArray(32)
        // Multiplying Alice's secret by the base point _9 derives her public key.
        TweetNaclFast.crypto_scalarmult(alicePublic, aliceSecret, TweetNaclFast._9)
        assertEquals("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a", Numeric.toHexStringNoPrefix(alicePublic))

        val nonce = Numeric.hexStringToByteArray("69696ee955b62b73cd62bda875fc73d68219e0036b7a0b37")
        val message = Numeric.hexStringToByteArray(
            "be075fc53c81f2d5cf141316ebeb0c7b5228c52a4c62cbd44b66849b64244ffce5ecbaaf33bd751a1ac728d45e6c61296cdc3c01233561f41db66cce314adb310e3be8250c46f06dceea3a7fa1348057e2f6556ad6b1318a024a838f21af1fde048977eb48f59ffd4924ca1c60902e52f0a089bc76897040e082f937763848645e0705"
        )
        val box = TweetNaclFast.SecretBox(shared).box(message, nonce)
        // The box output begins with its 16-byte Poly1305 tag, so only those bytes are compared.
        assertEquals("f3ffc7703f9400e52a7dfb4b3d3305d9", Numeric.toHexStringNoPrefix(box.copyOf(16)))
    }
}
