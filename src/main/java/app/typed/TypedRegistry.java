package app.typed;

import ac.d;
import ac.f;

import androidx.annotation.NonNull;

public interface TypedRegistry<T extends TypedRegistry<T>> {

  /**
   * Registers {@code consumer} for elements of {@code type} in this {@linkplain TypedRegistry registry}.
   *
   * @param type     The class of the elements.
   * @param consumer The object registered for the given type.
   * @param <U>      The type of the elements.
   * @return This {@linkplain TypedRegistry registry}.
   */
  @NonNull
  <U> T registerConsumer(@NonNull Class<U> type, @NonNull d<? super U> consumer);

  /**
   * Registers {@code handler} for elements of {@code type} in this {@linkplain TypedRegistry registry}.
   *
   * @param type    The class of the elements.
   * @param handler The object registered for the given type.
   * @param <U>     The type of the elements.
   * @return This {@linkplain TypedRegistry registry}.
   */
  @NonNull
  <U> T registerHandler(@NonNull Class<U> type, @NonNull f<? super U> handler);
}
