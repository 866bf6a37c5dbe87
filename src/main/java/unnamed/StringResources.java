/*
 * Kotlin-style collection helpers: converting a typed array to Object[] and making one-element
 * lists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StringResources {

   public static final <T> Object[] toObjectArray(T[] array, boolean reuse) {
      Intrinsics.checkNotNullParameter(array, "<this>");
      Object[] result = array;
      // The array is returned as-is only when reuse is true and its runtime class is exactly
      // Object[]. A String[] is always copied, even with reuse set.
      if(!reuse || !Intrinsics.areEqual(array.getClass(), Object[].class)) {
         result = Arrays.copyOf(array, array.length, Object[].class);
         Intrinsics.checkNotNullExpressionValue(result, "copyOf(this, this.size, Array<Any?>::class.java)");
      }

      return result;
   }

   /**
    * The list cannot be modified; add, remove or set throws UnsupportedOperationException.
    */
   public static final <T> List<T> toSingletonList(T element) {
      List list = Collections.singletonList(element);
      Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
      return list;
   }

   // Names the callers use for the methods above.
   public static final <T> List<T> listOf(T element) { return toSingletonList(element); }

   public static final <T> List<T> asList(T element) { return toSingletonList(element); }
}
