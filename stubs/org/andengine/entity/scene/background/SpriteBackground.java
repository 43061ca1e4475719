/* Stand-in for AndEngine's SpriteBackground (no registry serves AndEngine): the sprite a scene would draw behind everything. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	public SpriteBackground(final Sprite pSprite) {
	}
}
