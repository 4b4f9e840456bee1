/*
 * Immutable value holding a single feature name, compared by value equality.
 */
package network.particle.chains

data class Feature(val name: String)
