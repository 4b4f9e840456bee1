/* Stand-in for irecyclerview (not served by any registry; see README, stubs/): the footer's states. */
package com.aspsine.irecyclerview.footer;

/**
 * Stand-in for the irecyclerview class the app's PagerFooter extends (only its default constructor
 * is used).
 */
public class a {
}
