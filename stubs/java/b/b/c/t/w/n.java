package b.b.c.t.w;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for a database node: a value of the JSON tree, an array's children keyed by index. */
public class n {
    private final Object value;

    public n(Object value) {
        this.value = value;
    }

    /** Its child count. */
    public int R() {
        return children().size();
    }

    /** The child of that key; a missing child holds null. */
    public n b(String name) {
        return new n(children().get(name));
    }

    /** Its keys as the database orders them: integer keys first, by number, then the rest. */
    public List<String> names() {
        List<String> names = new ArrayList<>(children().keySet());
        names.sort((x, y) -> {
            boolean xInt = x.matches("-?\\d{1,9}");
            boolean yInt = y.matches("-?\\d{1,9}");
            return xInt && yInt ? Integer.compare(Integer.parseInt(x), Integer.parseInt(y))
                    : xInt != yInt ? (xInt ? -1 : 1) : x.compareTo(y);
        });
        return names;
    }

    /** Its value as maps, lists, strings, booleans, longs and doubles. */
    public Object getValue() {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (String name : children().keySet()) {
                map.put(name, b(name).getValue());
            }
            return map;
        } else if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int index = 0; index < R(); index++) {
                list.add(b(String.valueOf(index)).getValue());
            }
            return list;
        }
        return value instanceof Integer ? Long.valueOf((Integer) value) : value == JSONObject.NULL ? null : value;
    }

    private Map<String, Object> children() {
        Map<String, Object> children = new HashMap<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.put(key, ((JSONObject) value).opt(key));
            }
        } else if (value instanceof JSONArray) {
            for (int index = 0; index < ((JSONArray) value).length(); index++) {
                children.put(String.valueOf(index), ((JSONArray) value).opt(index));
            }
        }
        return children;
    }
}
