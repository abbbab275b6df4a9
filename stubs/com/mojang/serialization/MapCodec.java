// Replacement for Mojang's DataFixerUpper MapCodec: decodes fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject json);

    default MapCodec<A> orElse(A value) {
        return json -> {
            try {
                return decode(json);
            } catch (RuntimeException e) {
                return value;
            }
        };
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // The getter is ignored, so unlike DataFixerUpper this cannot encode.
        return new RecordCodecBuilder<>(this);
    }
}
