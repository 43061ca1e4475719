/* Stand-in for AndEngine's VertexBufferObjectManager (no registry serves AndEngine): the handle that drawable entities take. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
