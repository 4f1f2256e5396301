package com.criteo.publisher.model.b0;

import d.i.e.f_2;
import d.i.e.w;
import d.i.e.y.c_2;

import java.net.URI;
import java.net.URL;

/**
 * Value type holding legal text, an opt-out click URI and an opt-out image URL.
 */
public abstract class q {

  public static w<q> a(f_2 gson) {
    return new k.a(gson);
  }

  @c_2("longLegalText")
  public abstract String c();

  @c_2("optoutClickUrl")
  public abstract URI a();

  @c_2("optoutImageUrl")
  public abstract URL b();
}
