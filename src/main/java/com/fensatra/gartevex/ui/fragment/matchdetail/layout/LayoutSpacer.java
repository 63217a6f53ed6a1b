/*
 * Declares an empty final class with no fields or methods.
 */
package com.fensatra.gartevex.ui.fragment.matchdetail.layout;

public final class LayoutSpacer {
}
