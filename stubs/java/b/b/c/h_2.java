package b.b.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the default Firebase app: the application context and the app's components, each
 * made once, on first use, from a constructor that takes the app.
 */
public class h_2 {
    private static h_2 instance;

    public final Context context;
    public final Components g = new Components();

    public h_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sets up the default app; FirebaseInitProvider calls it as the process starts. */
    public static synchronized void initialize(Context context) {
        instance = new h_2(context);
    }

    /** The default app. */
    public static synchronized h_2 c() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** Checks that the app is not deleted; nothing deletes it here. */
    public void a() {
    }

    public class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) {
                try {
                    component = type.getConstructor(h_2.class).newInstance(h_2.this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot make " + type.getName(), e);
                }
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}
