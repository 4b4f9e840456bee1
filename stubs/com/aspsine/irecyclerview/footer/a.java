package com.aspsine.irecyclerview.footer;

/**
 * Stand-in for the irecyclerview class the app's PagerFooter extends (only its default constructor
 * is used).
 */
public class a {
}
