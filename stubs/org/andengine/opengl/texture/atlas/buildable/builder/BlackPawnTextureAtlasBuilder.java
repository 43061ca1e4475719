/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (no registry serves AndEngine): packs the
 * images, largest first, into a binary tree of free rectangles, and fails when one does not fit.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Only checks that every image fits, throwing when one does not; unlike AndEngine's builder, which
 * gives each image its place in the atlas, nothing is placed. Example: a 512x512 atlas with border
 * 0 and spacing 1 gives a 513x513 root, so a 256-pixel image with no padding takes 257.
 */
public class BlackPawnTextureAtlasBuilder<S extends ITextureRegion> implements ITextureAtlasBuilder<S> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<S> pSources) throws TextureAtlasBuilderException {
		final List<S> sources = new ArrayList<S>(pSources);
		Collections.sort(sources, new Comparator<S>() {
			@Override
			public int compare(final S pA, final S pB) {
				return Float.compare(Math.max(pB.getWidth(), pB.getHeight()), Math.max(pA.getWidth(), pA.getHeight()));
			}
		});
		final Node root = new Node(pAtlasWidth - 2 * this.mBorderSpacing + this.mSourceSpacing,
				pAtlasHeight - 2 * this.mBorderSpacing + this.mSourceSpacing);
		for (final S source : sources) {
			final int width = (int) Math.ceil(source.getWidth()) + 2 * this.mSourcePadding + this.mSourceSpacing;
			final int height = (int) Math.ceil(source.getHeight()) + 2 * this.mSourcePadding + this.mSourceSpacing;
			if (!root.insert(width, height)) {
				throw new TextureAtlasBuilderException("A " + source.getWidth() + "x" + source.getHeight()
						+ " image does not fit in the " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
			}
		}
	}

	private static class Node {
		private final int mWidth, mHeight;
		private Node mChildA, mChildB;
		private boolean mUsed;

		Node(final int pWidth, final int pHeight) {
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		boolean insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				return this.mChildA.insert(pWidth, pHeight) || this.mChildB.insert(pWidth, pHeight);
			}
			if (this.mUsed || pWidth > this.mWidth || pHeight > this.mHeight) {
				return false;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mUsed = true;
				return true;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(pWidth, this.mHeight);
				this.mChildB = new Node(this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mWidth, pHeight);
				this.mChildB = new Node(this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
