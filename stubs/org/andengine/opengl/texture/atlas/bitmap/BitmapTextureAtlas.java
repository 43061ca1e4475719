/* Stand-in for AndEngine's BitmapTextureAtlas (no registry serves AndEngine): a texture of a fixed size. Nothing is uploaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** Would upload the texture to the GPU; the stand-in draws nothing. */
	@Override
	public void load() {
	}

	/** Would free the texture on the GPU; the stand-in draws nothing. */
	@Override
	public void unload() {
	}
}
