/*
 * Gson model with one field read from the JSON key "result" and exposed through getResult.
 */
package result.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultHolder extends Object {

    @Expose
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

}
