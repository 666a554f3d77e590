package codec;

import java.io.IOException;

/**
 * Every write returns a ValueWriter so calls can be chained. The deprecated variants take the
 * field as a plain String.
 */
public interface ValueWriter {
  ValueWriter writeLong(Field2 field, long value) throws IOException;
  ValueWriter writeInt(Field2 field, int value) throws IOException;
  ValueWriter writeBoolean(Field2 field, boolean value) throws IOException;
  @Deprecated ValueWriter writeNamedInt(String field, int value) throws IOException;
  ValueWriter writeObject(Field2 field, Object value) throws IOException;
  @Deprecated ValueWriter writeNamedObject(String field, Object value) throws IOException;
}
