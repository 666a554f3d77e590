package result.holder;

import gb.Expose;
import gb.SerializedName;

/**
 * Only the field is mapped, under the serialized key "result". There is no setter.
 */
public class ResultHolder extends Object {

    @Expose
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

}
