package com.google.gson;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds {@link Gson} instances with a non-default configuration.
 */
public final class d {
  private Excluder a = Excluder.DEFAULT;
  private LongSerializationPolicy b = LongSerializationPolicy.DEFAULT;
  private FieldNamingStrategy c = FieldNamingPolicy.IDENTITY;
  private final Map<Type, InstanceCreator<?>> d
      = new HashMap<Type, InstanceCreator<?>>();
  private final List<TypeAdapterFactory> e = new ArrayList<TypeAdapterFactory>();
  /** Hierarchy factories; these are added after the other factories. */
  private final List<TypeAdapterFactory> f = new ArrayList<TypeAdapterFactory>();
  private boolean g = false;
  private String h;
  private int i = DateFormat.DEFAULT;
  private int j = DateFormat.DEFAULT;
  private boolean k = false;
  private boolean l = false;
  private boolean m = true;
  private boolean n = false;
  private boolean o = false;
  private boolean p = false;

  /**
   * Creates a {@link Gson} instance based on the current configuration.
   */
  public Gson a() {
    // Three slots beyond the two lists are reserved for the Date, Timestamp and java.sql.Date
    // factories that a(h, i, j, factories) may append.
    List<TypeAdapterFactory> factories
        = new ArrayList<TypeAdapterFactory>(this.e.size() + this.f.size() + 3);
    factories.addAll(this.e);
    // Reversing puts the most recently registered factory first, ahead of earlier registrations.
    Collections.reverse(factories);

    List<TypeAdapterFactory> hierarchyFactories = new ArrayList<TypeAdapterFactory>(this.f);
    Collections.reverse(hierarchyFactories);
    factories.addAll(hierarchyFactories);

    // Date factories are appended after both user lists, so any factory registered for those types
    // comes earlier in the list.
    a(h, i, j, factories);

    return new Gson(a, c, d,
        g, k,
        o, m, n,
        p, l, b,
        h, i, j,
        this.e, this.f, factories);
  }

  public d b() {
    this.g = true;
    return this;
  }

  public d c() {
    this.n = true;
    return this;
  }

  /**
   * Adds date adapters for the given pattern, or for the given styles when no pattern is set.
   * Nothing is added while a style is the default one.
   */
  private void a(String datePattern, int dateStyle, int timeStyle, List<TypeAdapterFactory> factories) {
    DefaultDateTypeAdapter dateTypeAdapter;
    DefaultDateTypeAdapter timestampTypeAdapter;
    DefaultDateTypeAdapter sqlDateTypeAdapter;

    // use the pattern if we find it
    if (datePattern != null && !"".equals(datePattern.trim())) {
      // Reached only for a pattern with non-whitespace text; an empty or blank pattern falls
      // through to the styles.
      dateTypeAdapter = new DefaultDateTypeAdapter(Date.class, datePattern);
      timestampTypeAdapter = new DefaultDateTypeAdapter(Timestamp.class, datePattern);
      sqlDateTypeAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, datePattern);
    } else {
      // do nothing if the style is using default style
      if (dateStyle == DateFormat.DEFAULT || timeStyle == DateFormat.DEFAULT) {
        // Either style left at DateFormat.DEFAULT ends here, so both i and j must be changed from
        // their DEFAULT start before style adapters are added.
        return;
      }
      dateTypeAdapter = new DefaultDateTypeAdapter(Date.class, dateStyle, timeStyle);
      timestampTypeAdapter = new DefaultDateTypeAdapter(Timestamp.class, dateStyle, timeStyle);
      sqlDateTypeAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, dateStyle, timeStyle);
    }

    factories.add(TypeAdapters.newFactory(Date.class, dateTypeAdapter));
    factories.add(TypeAdapters.newFactory(Timestamp.class, (TypeAdapter) timestampTypeAdapter));
    factories.add(TypeAdapters.newFactory(java.sql.Date.class, (TypeAdapter) sqlDateTypeAdapter));
  }
}
