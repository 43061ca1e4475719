/*
 * Stand-in for AndEngine's Entity (no registry serves AndEngine). It draws nothing; it keeps the
 * scene graph, runs modifiers, update handlers and children each update, and maps points between
 * local and scene coordinates. y grows upward; the position is where the anchor centre sits in the
 * parent, local coordinates start at the entity's bottom-left corner, and scale and rotation
 * (degrees, counter-clockwise) act about the entity's centre.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class Entity implements ITouchArea {
	private static final Comparator<Entity> Z_INDEX_COMPARATOR = new Comparator<Entity>() {
		@Override
		public int compare(final Entity pA, final Entity pB) {
			return Integer.compare(pA.mZIndex, pB.mZIndex);
		}
	};

	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;
	private Color mColor = Color.WHITE;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		this.mAnchorCenterX = pAnchorCenterX;
		this.mAnchorCenterY = pAnchorCenterY;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public void setColor(final Color pColor) {
		this.mColor = pColor;
	}

	/** Takes a packed ARGB int, as android.graphics.Color gives it. */
	public void setColor(final int pARGBPackedInt) {
		this.mColor = new Color(((pARGBPackedInt >> 16) & 0xFF) / 255f, ((pARGBPackedInt >> 8) & 0xFF) / 255f,
				(pARGBPackedInt & 0xFF) / 255f, ((pARGBPackedInt >>> 24) & 0xFF) / 255f);
	}

	public Color getColor() {
		return this.mColor;
	}

	public void setAlpha(final float pAlpha) {
		this.mColor = new Color(this.mColor.getRed(), this.mColor.getGreen(), this.mColor.getBlue(), pAlpha);
	}

	public Entity getParent() {
		return this.mParent;
	}

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void sortChildren() {
		Collections.sort(this.mChildren, Z_INDEX_COMPARATOR);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/**
	 * Empty in this stub, whereas AndEngine's Entity records that it has been disposed.
	 */
	public void dispose() {
	}

	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Modifiers, then update handlers, then children. Each list is copied first, so an update may change it. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : this.mChildren.toArray(new Entity[0])) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Maps a point of this entity's local space into its parent's space. */
	private float[] convertLocalToParentCoordinates(final float pX, final float pY) {
		// Rotation and scale always turn about the entity's centre in this stub, whereas
		// AndEngine's Entity lets setRotationCenter and setScaleCenter move those points.
		final double rotation = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(rotation);
		final float sin = (float) Math.sin(rotation);
		final float dx = (pX - this.mWidth / 2) * this.mScaleX;
		final float dy = (pY - this.mHeight / 2) * this.mScaleY;
		return new float[] { this.mX + (0.5f - this.mAnchorCenterX) * this.mWidth + dx * cos - dy * sin,
				this.mY + (0.5f - this.mAnchorCenterY) * this.mHeight + dx * sin + dy * cos };
	}

	/**
	 * Each call returns a new array in this stub, whereas AndEngine's Entity returns one shared
	 * temporary array that the next conversion overwrites.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] parentCoordinates = this.convertLocalToParentCoordinates(pX, pY);
		return this.mParent == null ? parentCoordinates
				: this.mParent.convertLocalToSceneCoordinates(parentCoordinates[0], parentCoordinates[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parentCoordinates = this.mParent == null ? new float[] { pX, pY }
				: this.mParent.convertSceneToLocalCoordinates(pX, pY);
		final double rotation = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(rotation);
		final float sin = (float) Math.sin(rotation);
		final float ox = parentCoordinates[0] - this.mX - (0.5f - this.mAnchorCenterX) * this.mWidth;
		final float oy = parentCoordinates[1] - this.mY - (0.5f - this.mAnchorCenterY) * this.mHeight;
		return new float[] { (ox * cos + oy * sin) / this.mScaleX + this.mWidth / 2,
				(oy * cos - ox * sin) / this.mScaleY + this.mHeight / 2 };
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mWidth / 2, this.mHeight / 2);
	}

	/** The hit test of a touch area: the point lies in the transformed rectangle (scale 0 never hits). */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	private float[] getSceneCorners() {
		final float[] corners = new float[8];
		final float[][] local = { { 0, 0 }, { this.mWidth, 0 }, { this.mWidth, this.mHeight }, { 0, this.mHeight } };
		for (int i = 0; i < 4; i++) {
			final float[] scene = this.convertLocalToSceneCoordinates(local[i][0], local[i][1]);
			corners[2 * i] = scene[0];
			corners[2 * i + 1] = scene[1];
		}
		return corners;
	}

	/** Tests the two transformed rectangles in scene coordinates for overlap (separating axes). */
	public boolean collidesWith(final Entity pOther) {
		final float[] a = this.getSceneCorners();
		final float[] b = pOther.getSceneCorners();
		return !separated(a, b, a) && !separated(a, b, b);
	}

	private static boolean separated(final float[] pA, final float[] pB, final float[] pEdges) {
		for (int i = 0; i < 2; i++) {
			final float axisX = pEdges[2 * i + 1] - pEdges[2 * i + 3];
			final float axisY = pEdges[2 * i + 2] - pEdges[2 * i];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int j = 0; j < 4; j++) {
				final float projectionA = pA[2 * j] * axisX + pA[2 * j + 1] * axisY;
				final float projectionB = pB[2 * j] * axisX + pB[2 * j + 1] * axisY;
				minA = Math.min(minA, projectionA);
				maxA = Math.max(maxA, projectionA);
				minB = Math.min(minB, projectionB);
				maxB = Math.max(maxB, projectionB);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
