/*
 * Pairs an optional LandActivityResponse.Activity with an optional ActivityItem, with value
 * equality and hashing over both. The no-argument constructor produces a model with both fields
 * null.
 */
package app.bravelix;

import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LastActivityModel {

    private LandActivityResponse.Activity activityResponse;
    private ActivityItem activity;

    /**
     * Mask 3 sets both bits, so both fields become null.
     */
    public LastActivityModel() {
        this(null, null, 3, null);
    }

    public LastActivityModel(LandActivityResponse.Activity activityResponse, ActivityItem activity) {
        this.activityResponse = activityResponse;
        this.activity = activity;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null
    public LastActivityModel(LandActivityResponse.Activity activityResponse, ActivityItem activity, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps activityResponse and nulls activity; the marker argument is
        // never read.
        this(
                (mask & 1) != 0 ? null : activityResponse,
                (mask & 2) != 0 ? null : activity
        );
    }

    /**
     * Returns the ActivityItem field, not the response field.
     */
    public final ActivityItem getActivityResponse() {
        return this.activity;
    }

    /**
     * Returns the LandActivityResponse.Activity field.
     */
    public final LandActivityResponse.Activity getActivity() {
        return this.activityResponse;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LastActivityModel)) {
            return false;
        } else {
            LastActivityModel that = (LastActivityModel) other;
            if (!Intrinsics.areEqual(this.activityResponse, that.activityResponse)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.activity, that.activity);
            }
        }
    }

    /**
     * Null fields count as 0, so a model with both fields null hashes to 0.
     */
    public int hashCode() {
        int result = this.activityResponse == null ? 0 : this.activityResponse.hashCode();
        result = result * 31 + (this.activity == null ? 0 : this.activity.hashCode());
        return result;
    }

    public String toString() {
        return "LastActivityModel(activityResponse=" + this.activityResponse + ", activity=" + this.activity + ")";
    }
}
