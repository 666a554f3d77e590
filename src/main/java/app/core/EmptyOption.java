/*
 * Single data-free SealedBase variant, reached through EMPTY because its constructor is private.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyOption extends SealedBase {
   public static final EmptyOption EMPTY = new EmptyOption();

   private EmptyOption() {
      super((DefaultConstructorMarker)null);
   }
}
