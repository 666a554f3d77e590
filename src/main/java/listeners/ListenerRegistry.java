package listeners;

/**
 * The listener type that CallbackFactory hands out; nothing is called on it.
 */
public final class ListenerRegistry {
  private ListenerRegistry() {
  }

  public interface Listener {
  }
}
