/* Stand-in for AndEngine's HorizontalAlign (no registry serves AndEngine). */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
