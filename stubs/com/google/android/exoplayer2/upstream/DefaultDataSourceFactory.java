// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a player engine that decodes nothing; it
// keeps the media and play settings and reports buffering then ready to its listeners on the main thread.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context) {
    }
}
