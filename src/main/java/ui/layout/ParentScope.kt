/*
 * Marker interface that adds nothing of its own to d_2.
 */
package ui.layout

import velocity.d_2

interface ParentScope : d_2
