package com.google.gson;

/**
 * Creates {@link TypeAdapter}s for the given type.
 */
public interface o {
  <T> TypeAdapter<T> a(Gson gson, com.google.gson.reflect.TypeToken<T> type);
}
