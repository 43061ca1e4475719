/* Stand-in for AndEngine's IUpdateHandler (no registry serves AndEngine). */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
