package result.holder;

/**
 * The "result" object of an insight response, as ResultHolder maps it; its callers read none of
 * its fields.
 */
public class Result {
}
