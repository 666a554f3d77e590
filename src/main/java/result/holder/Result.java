package result.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "result" object of an insight response, as ResultHolder maps it: the plant, the readings
 * sent, a verdict on each against the plant's ideal range, and the advice, one paragraph an
 * entry.
 */
public class Result {

    @Expose
    @SerializedName("plant")
    private String plant;

    @Expose
    @SerializedName("ph")
    private double ph;

    @Expose
    @SerializedName("humidity")
    private double humidity;

    @Expose
    @SerializedName("ph_status")
    private String phStatus;

    @Expose
    @SerializedName("humidity_status")
    private String humidityStatus;

    @Expose
    @SerializedName("ideal_ph")
    private Range idealPh;

    @Expose
    @SerializedName("ideal_humidity")
    private Range idealHumidity;

    @Expose
    @SerializedName("advice")
    private List<String> advice;

    public String getPlant() {
        return plant;
    }

    public double getPh() {
        return ph;
    }

    public double getHumidity() {
        return humidity;
    }

    public String getPhStatus() {
        return phStatus;
    }

    public String getHumidityStatus() {
        return humidityStatus;
    }

    public Range getIdealPh() {
        return idealPh;
    }

    public Range getIdealHumidity() {
        return idealHumidity;
    }

    public List<String> getAdvice() {
        return advice;
    }

    /**
     * A range, both ends included.
     */
    public static class Range {

        @Expose
        @SerializedName("min")
        private double min;

        @Expose
        @SerializedName("max")
        private double max;

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }
    }
}
