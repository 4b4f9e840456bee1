package org.p2p.solanaj.core

/**
 * Project stand-in for the solanaj fork (not served): what Transaction.serialize checks before
 * writing the wire form.
 */
class SerializeConfig(val requireAllSignatures: Boolean, val verifySignatures: Boolean)
