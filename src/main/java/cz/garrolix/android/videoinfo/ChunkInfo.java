package cz.garrolix.android.videoinfo;

import cz.garrolix.android.utils.Preconditions;

/**
 * Immutable time span with a bitrate. The constructor rejects any span whose start is not strictly
 * before its end, so a chunk always lasts at least 1 ms.
 */
public class ChunkInfo {

	/**
	 * The start time of this chunk in milliseconds. It is >= 0.
	 */
	private final long startTimeMs;
	/**
	 * The end time of this chunk in milliseconds. It is > 0.
	 */
	private final long endTimeMs;

	/**
	 * The bitrate of this chunk. It is > 0.
	 */
	private final long bitrate;

	/**
	 *
	 * @param startTimeMs The start time of this chunk in milliseconds. It is
	 *                    >= 0.
	 * @param endTimeMs The end time of this chunk in milliseconds. It is >
	 *                  0.
	 * @param bitrate The bitrate of this chunk. It is > 0.
	 */
	public ChunkInfo(long startTimeMs, long endTimeMs, long bitrate) {
		Preconditions.checkArgument(startTimeMs >= 0, "startTimeMs must be >= 0");
		Preconditions.checkArgument(endTimeMs > 0, "endTimeMs must be > 0");
		Preconditions.checkArgument(bitrate > 0, "bitrate must be > 0");
		// Equal times are rejected, so (1000, 1000, 500) throws.
		Preconditions.checkArgument(startTimeMs < endTimeMs, "startTimeMs must be smaller than endTimeMs");
		this.startTimeMs = startTimeMs;
		this.endTimeMs = endTimeMs;
		this.bitrate = bitrate;
	}

	/**
	 *
	 * @return The start time of this chunk in milliseconds. It is >= 0.
	 */
	public long getStartTimeMs() {
		return startTimeMs;
	}

	/**
	 *
	 * @return The end time of this chunk in milliseconds. It is > 0.
	 */
	public long getEndTimeMs() {
		return endTimeMs;
	}

	/**
	 *
	 * @return The bitrate of this chunk.
	 */
	public long getBitrate() {
		return bitrate;
	}

	@Override
	public String toString() {
		return "ChunkInfo{" +
				"startTimeMs=" + startTimeMs +
				", endTimeMs=" + endTimeMs +
				", bitrate=" + bitrate +
				'}';
	}
}
