// Stand-in for DataFixerUpper's RecordCodecBuilder (one-field records, no Kind/App types).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return json -> {
            if (json == null || !json.isJsonObject()) throw new IllegalArgumentException("Not a JSON object: " + json);
            return record.decoder.apply(json.getAsJsonObject());
        };
    }

    public static final class Instance<O> {
        /**
         * Only one-field groups exist here; DataFixerUpper's group takes up to sixteen fields.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> ctor) {
            return new RecordCodecBuilder<>(json -> ctor.apply(f1.decoder.apply(json)));
        }
    }
}
