/* Stand-in for AndEngine's TextureOptions (no registry serves AndEngine): texture filtering choices, drawing only. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
