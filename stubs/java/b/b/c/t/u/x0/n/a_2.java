package b.b.c.t.u.x0.n;

import b.b.c.t.e_2;

import java.lang.reflect.Method;
import java.util.Map;

/** Stand-in for the database's class mapper: a value's entries set on a new bean through its setters. */
public class a_2 {
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        try {
            T bean = type.getConstructor().newInstance();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                String name = entry.getKey();
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        method.invoke(bean, convert(entry.getValue(), method.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new e_2("Could not deserialize object. " + e);
        }
    }

    /** Numbers come as longs or doubles; an int setter takes their int value. */
    private static Object convert(Object value, Class<?> type) {
        return type == int.class || type == Integer.class ? ((Number) value).intValue() : value;
    }
}
