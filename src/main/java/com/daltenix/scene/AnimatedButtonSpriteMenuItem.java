/*
 * Menu item that enlarges its animated sprite to 110% while selected and restores normal size when
 * unselected, then runs the parent's handling.
 */
package com.daltenix.scene;

import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedButtonSpriteMenuItem extends AnimatedSpriteMenuItem {

	public AnimatedButtonSpriteMenuItem(int pId, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pId, pTiledTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
	public void onSelected()
	{
		this.setScale(1.1f);
		super.onSelected();
	}
	
	@Override
	public void onUnselected()
	{
		// setScale sets an absolute factor, so repeated select and unselect cycles never compound
		// the size.
		this.setScale(1);
		super.onUnselected();
	}
}
