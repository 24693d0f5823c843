package b.b.c.t.w;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for a database node: a value of the JSON tree, its children the members of an object. */
public class n {
    private final Object value;

    public n(Object value) {
        this.value = value;
    }

    /** Its child count. */
    public int R() {
        return names().size();
    }

    /** The child of that key; a missing child holds null. */
    public n b(String name) {
        return new n(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /** Its keys in order. */
    public List<String> names() {
        List<String> names = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                names.add(keys.next());
            }
        }
        Collections.sort(names);
        return names;
    }

    /** Its value as maps, strings, booleans, longs and doubles. */
    public Object getValue() {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (String name : names()) {
                map.put(name, b(name).getValue());
            }
            return map;
        }
        return value instanceof Integer ? Long.valueOf((Integer) value) : value == JSONObject.NULL ? null : value;
    }
}
