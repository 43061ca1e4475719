/* Stand-in for AndEngine's TextureManager (no registry serves AndEngine): the engine's handle that texture atlases take. */
package org.andengine.opengl.texture;

public class TextureManager {
}
