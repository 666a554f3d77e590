/*
 * Describes one span of a spraying timeline, from startTime to endTime, together with its
 * suitability level. Equality and hashing cover all three fields.
 */
package app.bravelix;

import app.torviria.adapter.SegmentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SprayingTimeLineModel {

    private String startTime;
    private String endTime;
    private SegmentAdapter.SuitabilityLevel state;

    /**
     * All three arguments must be non-null, which lets hashCode call them without null checks.
     */
    public SprayingTimeLineModel(String startTime, String endTime, SegmentAdapter.SuitabilityLevel state) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(state, "state");

        this.startTime = startTime;
        this.endTime = endTime;
        this.state = state;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final SegmentAdapter.SuitabilityLevel getState() {
        return state;
    }

    /**
     * The two times compare by content, while state compares by reference with ==.
     */
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SprayingTimeLineModel)) {
            return false;
        } else {
            SprayingTimeLineModel that = (SprayingTimeLineModel) other;
            if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endTime, that.endTime)) {
                return false;
            } else {
                return this.state == that.state;
            }
        }
    }

    /**
     * Combines the three hashes with multiplier 31. With hashes a, b and c the result is
     * (a*31+b)*31+c, which wraps on int overflow.
     */
    public int hashCode() {
        int result = this.startTime.hashCode();
        result = result * 31 + this.endTime.hashCode();
        result = result * 31 + this.state.hashCode();
        return result;
    }

    public String toString() {
        return "SprayingTimeLineModel(startTime=" + this.startTime + ", endTime=" + this.endTime + ", state=" + this.state + ")";
    }
}
