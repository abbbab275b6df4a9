// Stand-in for Minecraft's Registry: maps ids to values and values to ids.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<String, T> byId = new HashMap<>();
    private final Map<T, String> ids = new HashMap<>();

    public void register(String id, T value) {
        byId.put(id, value);
        ids.put(value, id);
    }

    public T get(String id) {
        return byId.get(id);
    }

    public String getKey(T value) {
        return ids.get(value);
    }
}
