/* Stand-in for AndEngine's ITiledTextureRegion (no registry serves AndEngine): width and height are one tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
