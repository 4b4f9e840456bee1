/*
 * Holds an x and y coordinate pair as two read-only floats.
 */
package com.opensource.svgaplayer.domain

class SVGAPoint(val x: Float, val y: Float) {

    private val value: Float = 0f
}
