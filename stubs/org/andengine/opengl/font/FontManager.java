/* Stand-in for AndEngine's FontManager (no registry serves AndEngine): the engine's handle that FontFactory takes. */
package org.andengine.opengl.font;

public class FontManager {
}
