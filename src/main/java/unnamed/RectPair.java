/*
 * Immutable pair whose constructor takes two Rects and stores them under the generic types F and
 * S. It provides value equality, a hash and a Pair{first second} string, and equals and hashCode
 * both read both fields.
 */
package unnamed;

import android.graphics.Rect;

public final class RectPair<F, S> {
   public final F first;
   public final S second;

   public RectPair(Rect first, Rect second) {
      this.first = (F) first;
      this.second = (S) second;
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof RectPair)) {
         return false;
      } else {
         RectPair other = (RectPair)o;
         Object otherFirst = other.first;
         boolean result = false;
         if (EqualityUtils.areEqual(otherFirst, this.first)) {
            if (EqualityUtils.areEqual(other.second, this.second)) {
               result = true;
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.first;
      int secondHash = 0;
      int firstHash;
      if (value == null) {
         firstHash = 0;
      } else {
         firstHash = value.hashCode();
      }

      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      // XOR of the component hashes, with null counting as 0; a pair and its swapped twin hash
      // alike yet still differ under equals.
      return firstHash ^ secondHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Pair{");
      builder.append(this.first);
      builder.append(" ");
      builder.append(this.second);
      builder.append("}");
      return builder.toString();
   }
}
