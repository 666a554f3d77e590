/*
 * SealedBase variant that exposes a nullable Float pair and a nullable Integer pair through
 * getters; its constructor leaves both null.
 */
package app.core;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PairBounds extends SealedBase {
   private Pair<Float, Float> floatPair;
   private Pair<Integer, Integer> intPair;

   public final Pair<Float, Float> getFloatPair() {
      return this.floatPair;
   }

   public final Pair<Integer, Integer> getIntPair() {
      return this.intPair;
   }

   protected PairBounds() {
      super((DefaultConstructorMarker)null);
   }
}
