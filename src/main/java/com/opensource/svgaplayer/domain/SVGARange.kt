/*
 * Keeps a private integer location and length, each starting at zero.
 */
package com.opensource.svgaplayer.domain

class SVGARange {

    private var location: Int = 0

    private var length: Int = 0
}
