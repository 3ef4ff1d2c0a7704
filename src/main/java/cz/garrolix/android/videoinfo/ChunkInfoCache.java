package cz.garrolix.android.videoinfo;

import android.support.annotation.Nullable;

import cz.garrolix.android.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fixed-size ring buffer of chunks. Once every slot is filled, each add overwrites the oldest
 * slot.
 */
public class ChunkInfoCache {

	private final int mItemCount;
	private int mNextIndex = 0;

	private List<ChunkInfo> mChunkInfoList;

	/**
	 *
	 * @param itemCount Count of stored ChunkInfo items. Itemcount must be > 0
	 */
	public ChunkInfoCache(int itemCount) {
		Preconditions.checkArgument(itemCount > 0, "itemCount must be > 0");

		mItemCount = itemCount;
		// All slots are preallocated; adding new items only replaces them
		// via set() in a ring-buffer manner.
		mChunkInfoList = new ArrayList<>(Collections.nCopies(itemCount, null));
	}

	public void clear() {
		// clear items and preallocate ChunkInfo freshly
		mChunkInfoList.clear();
		mChunkInfoList.addAll(Collections.nCopies(mItemCount, (ChunkInfo) null));
		mNextIndex = 0;
	}

	private int getAndIncrementIndex() {
		int index = mNextIndex;
		// Wraps to 0 after the last slot, so with 3 items the sequence is 0, 1, 2, 0.
		mNextIndex = (mNextIndex + 1) % mItemCount;
		return index;
	}

	public void add(ChunkInfo chunkInfo) {
		mChunkInfoList.set(getAndIncrementIndex(), chunkInfo);
	}

	/**
	 * Searches for {@link ChunkInfo} which timespan includes
	 * <code>timeMs</code>. If no {@link ChunkInfo} in cache,
	 * <code>null</code> is returned.
	 *
	 * @return {@link ChunkInfo} which timespan includes <code>timeMs</code>
	 * or <code>null</code> if case no ChunkInfo includes <code>timeMs</code>
	 * or cache is empty.
	 */
	@Nullable
	public ChunkInfo getChunkInfo(long timeMs) {
		// Scans in slot order, not insertion order, and skips empty slots. Both ends are
		// inclusive, so when spans touch or overlap the lower slot wins.
		for (ChunkInfo chunkInfo : mChunkInfoList) {
			if (chunkInfo != null
					&& chunkInfo.getStartTimeMs() <= timeMs
					&& chunkInfo.getEndTimeMs() >= timeMs) {
				return chunkInfo;
			}
		}

		return null;
	}
}
