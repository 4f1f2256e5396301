/*
 * Abstract Gson model exposing three values under the JSON keys longLegalText, optoutClickUrl and
 * optoutImageUrl, with a static method supplying its TypeAdapter.
 */
package com.criteo.publisher.model.b0;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.net.URL;

public abstract class q {

  public static TypeAdapter<q> a(Gson gson) {
    return new k.a(gson);
  }

  @SerializedName("longLegalText")
  public abstract String c();

  @SerializedName("optoutClickUrl")
  public abstract URI a();

  @SerializedName("optoutImageUrl")
  public abstract URL b();
}
