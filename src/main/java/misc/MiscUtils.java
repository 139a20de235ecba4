/*
 * Small static helpers: joining three strings into a StringBuilder, building an insertion-ordered
 * map with one entry, a linear shift-and-scale, and naming a state number.
 */
package misc;

import java.util.LinkedHashMap;

public final class MiscUtils {
    public static StringBuilder concat3(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static LinkedHashMap singleEntryMap(String key, String value) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(key, value);
        return linkedHashMap;
    }

    /**
     * Shifts by offset, scales by scale, then adds base, e.g. (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    public static String stateName(int state) {
        // 1 maps to NONE, 2 to ADDING and 3 to REMOVING. Any other value, including 0, gives the
        // literal string "null".
        return state != 1 ? state != 2 ? state != 3 ? "null" : "REMOVING" : "ADDING" : "NONE";
    }
}
