/* Stand-in for AndEngine's IMenuItem (no registry serves AndEngine): an entity in a MenuScene with an id. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends ITouchArea {
	int getID();

	void onSelected();

	void onUnselected();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setVisible(boolean pVisible);

	void setScale(float pScale);

	void registerEntityModifier(IEntityModifier pEntityModifier);
}
