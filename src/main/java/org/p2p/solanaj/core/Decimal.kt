/*
 * Immutable wrapper around one Int value, with data-class equality and copying.
 */
package org.p2p.solanaj.core

data class Decimal(val value: Int)
