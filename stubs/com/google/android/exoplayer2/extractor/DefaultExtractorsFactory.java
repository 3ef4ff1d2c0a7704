// Stands in for ExoPlayer 2's DefaultExtractorsFactory (container parsers; nothing is parsed here).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
