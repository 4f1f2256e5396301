/* Stand-in for the Criteo Publisher SDK: the privacy (opt-out) value behind q, and its Gson adapter. */
package com.criteo.publisher.model.b0;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URL;

public final class k extends q {
    private final String longLegalText;
    private final URI optoutClickUrl;
    private final URL optoutImageUrl;

    public k(String longLegalText, URI optoutClickUrl, URL optoutImageUrl) {
        this.longLegalText = longLegalText;
        this.optoutClickUrl = optoutClickUrl;
        this.optoutImageUrl = optoutImageUrl;
    }

    @Override
    public String c() {
        return longLegalText;
    }

    @Override
    public URI a() {
        return optoutClickUrl;
    }

    @Override
    public URL b() {
        return optoutImageUrl;
    }

    /** JSON object with "longLegalText", "optoutClickUrl", "optoutImageUrl"; other names are skipped. */
    public static final class a extends TypeAdapter<q> {
        private final TypeAdapter<String> text;
        private final TypeAdapter<URI> uri;
        private final TypeAdapter<URL> url;

        public a(Gson gson) {
            text = gson.getAdapter(String.class);
            uri = gson.getAdapter(URI.class);
            url = gson.getAdapter(URL.class);
        }

        @Override
        public q read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String legal = null;
            URI click = null;
            URL image = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if (name.equals("longLegalText")) {
                    legal = text.read(in);
                } else if (name.equals("optoutClickUrl")) {
                    click = uri.read(in);
                } else if (name.equals("optoutImageUrl")) {
                    image = url.read(in);
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new k(legal, click, image);
        }

        @Override
        public void write(JsonWriter out, q value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            text.write(out.name("longLegalText"), value.c());
            uri.write(out.name("optoutClickUrl"), value.a());
            url.write(out.name("optoutImageUrl"), value.b());
            out.endObject();
        }
    }
}
