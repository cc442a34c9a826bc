/*
 * Wraps one PlayState as the value that VideoPlayer posts to its LiveData, comparing and hashing
 * by that state alone. As a result, two statuses with the same state count as equal even when they
 * are separate objects.
 */
package com.app.module.player;

import java.util.Objects;

public final class PlayStatus {
    public final PlayState state;
    public PlayStatus(PlayState state) {
        this.state = state;
    }
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlayStatus) {
                PlayStatus that = (PlayStatus) other;
                if (Objects.equals(this.state, that.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        PlayState playState = this.state;
        // A null state hashes to 0, which agrees with equals treating two null states as equal.
        return playState != null ? playState.hashCode() : 0;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayStatus(state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
