/* Stand-in for AndEngine's Font (no registry serves AndEngine): measures text with android.graphics.Paint and the font's Typeface. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	/** Would upload the glyph texture; nothing is drawn, so there is nothing to upload. */
	public void load() {
	}

	/** Would free the glyph texture; nothing was uploaded. */
	public void unload() {
	}

	public float getStringWidth(final String pText) {
		return this.mPaint.measureText(pText);
	}

	/** One em (the font's size) a line. */
	public float getLineHeight() {
		return this.mPaint.getTextSize();
	}
}
