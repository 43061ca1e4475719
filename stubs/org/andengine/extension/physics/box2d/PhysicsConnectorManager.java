/* Stand-in for AndEngine's PhysicsConnectorManager (no registry serves AndEngine): the world's connectors. */
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	void onUpdate(final float pSecondsElapsed) {
		for (final PhysicsConnector physicsConnector : this.toArray(new PhysicsConnector[0])) {
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}

	/** The first connector of the shape, or null when it has none. */
	public PhysicsConnector findPhysicsConnectorByShape(final Object pShape) {
		for (final PhysicsConnector physicsConnector : this) {
			if (physicsConnector.getShape() == pShape) {
				return physicsConnector;
			}
		}
		return null;
	}
}
