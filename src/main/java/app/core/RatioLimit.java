/*
 * SealedBase variant that exposes a nullable Float ratio and Integer limit; its constructor leaves
 * both null.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatioLimit extends SealedBase {
   private Float ratio;
   private Integer limit;

   public final Float getRatio() {
      return this.ratio;
   }

   public final Integer getLimit() {
      return this.limit;
   }

   protected RatioLimit() {
      super((DefaultConstructorMarker)null);
   }
}
