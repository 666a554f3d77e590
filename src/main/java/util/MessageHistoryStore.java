package util;

/**
 * Names the store of a chat's message history (e.g. "msgHistoryCht75"). The name is all it holds.
 */
public final class MessageHistoryStore {
    private final String name;

    public MessageHistoryStore(String name) {
        this.name = name;
    }
}
