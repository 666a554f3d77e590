/*
 * Abstract base that EmptyOption, PairBounds and RatioLimit extend through the marker constructor.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SealedBase {
   private SealedBase() {
   }

   public SealedBase(DefaultConstructorMarker marker) {
      this();
   }
}
