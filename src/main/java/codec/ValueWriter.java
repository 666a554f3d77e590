/*
 * Declares a chainable field writer: every method returns a ValueWriter for the next call and may
 * throw IOException. The two deprecated methods take a plain string name instead of a
 * FieldDescriptor.
 */
package codec;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface ValueWriter {
  ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;
  ValueWriter writeInt(FieldDescriptor field, int value) throws IOException;
  ValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;
  @Deprecated ValueWriter writeNamedInt(String field, int value) throws IOException;
  ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException;
  @Deprecated ValueWriter writeNamedObject(String field, Object value) throws IOException;
}
