/* Stand-in for AndEngine's GLState (no registry serves AndEngine): OpenGL state, drawing only; no GL call is made. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
