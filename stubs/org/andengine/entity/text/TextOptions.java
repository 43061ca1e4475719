/* Stand-in for AndEngine's TextOptions (no registry serves AndEngine). */
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	/** Alignment is drawing only. */
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
