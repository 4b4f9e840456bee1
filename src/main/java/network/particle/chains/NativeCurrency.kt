/*
 * Value type describing a currency by its name, symbol and decimals count.
 */
package network.particle.chains

data class NativeCurrency(val name: String, val symbol: String, val decimals: Int)
