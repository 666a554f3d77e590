/*
 * Holds one plant's id, its day count and the list of recommendations fetched for that day, as the
 * row model for the plant list adapter. Only the recommendation list can change after
 * construction, through setRecommendations, which the adapter calls when a response for the same
 * plant and day arrives. Equality and hashing cover all three fields, so replacing the list
 * changes both.
 */
package app.torviria.adapter;

import androidx.annotation.NonNull;

import com.welnovel.drtania.mvvm.data.models.torviria.response.LandRecommendationResponse;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class PlantRecommendation {

    private String plantId;
    private int hst;
    private List<LandRecommendationResponse.Recommendation> recommendations;

    public PlantRecommendation(String plantId, int hst, List<LandRecommendationResponse.Recommendation> recommendations) {
        this.plantId = plantId;
        this.hst = hst;
        this.recommendations = recommendations;
    }

    public PlantRecommendation() {
        // The no-argument form gives an empty id, zero days and an empty list.
        this("", 0, CollectionsKt.emptyList());
    }


    public String getPlantId() {
        return plantId;
    }


    public int getHst() {
        return hst;
    }

    public List<LandRecommendationResponse.Recommendation> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(@NonNull List<LandRecommendationResponse.Recommendation> recommendations) {
        this.recommendations = recommendations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlantRecommendation)) return false;

        PlantRecommendation that = (PlantRecommendation) o;

        if (!Objects.equals(plantId, that.plantId)) return false;
        if (hst != that.hst) return false;
        return Objects.equals(recommendations, that.recommendations);
    }

    @Override
    public int hashCode() {
        // The hash combines id, day count and list with the usual 31 multiplier, over the same
        // fields that equals compares.
        int result = plantId.hashCode();
        result = 31 * result + hst;
        result = 31 * result + recommendations.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TorviRiaRecommendationModel(plantId=" + this.plantId +
                ", hst=" + this.hst + ", recommendations=" + this.recommendations + ")";
    }

}
