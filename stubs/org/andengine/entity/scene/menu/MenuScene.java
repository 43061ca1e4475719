/*
 * Stand-in for AndEngine's MenuScene (no registry serves AndEngine): a camera scene of menu items.
 * A press on an item selects it; the release on an item reports it to the click listener and
 * unselects it.
 */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild((Entity) pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public void clearMenuItems() {
		for (final IMenuItem menuItem : this.mMenuItems) {
			((Entity) menuItem).detachSelf();
			this.unregisterTouchArea(menuItem);
		}
		this.mMenuItems.clear();
		this.mSelectedMenuItem = null;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Would animate the items in; nothing is drawn, so the items stay where they are put. */
	public void buildAnimations() {
	}

	/** Would draw a background behind the items; nothing is drawn. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void closeMenuScene() {
		this.back();
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
		if (!handled && this.mSelectedMenuItem != null) {
			this.mSelectedMenuItem.onUnselected();
			this.mSelectedMenuItem = null;
		}
		return handled;
	}

	@Override
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!this.mMenuItems.contains(pTouchArea)) {
			return false;
		}
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionUp()) {
			final boolean handled = this.mOnMenuItemClickListener != null && this.mOnMenuItemClickListener
					.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
			menuItem.onUnselected();
			this.mSelectedMenuItem = null;
			return handled;
		}
		if (this.mSelectedMenuItem != menuItem) {
			if (this.mSelectedMenuItem != null) {
				this.mSelectedMenuItem.onUnselected();
			}
			this.mSelectedMenuItem = menuItem;
			menuItem.onSelected();
		}
		return true;
	}
}
