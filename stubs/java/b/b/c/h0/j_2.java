package b.b.c.h0;

import android.content.res.XmlResourceParser;
import android.util.Log;

import b.b.c.h_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config: there is no config server here, so fetch-and-activate
 * activates the defaults it holds.
 */
public class j_2 {
    private final h_2 app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private o settings = new o.b_2().a();

    public j_2(h_2 app) {
        this.app = app;
    }

    public static j_2 c() {
        return h_2.c().g.a(j_2.class);
    }

    public synchronized void d(o settings) {
        this.settings = settings;
    }

    /** Reads the defaults from an XML resource of entry, key and value elements. */
    public synchronized void e(int resourceId) {
        XmlResourceParser parser = app.context.getResources().getXml(resourceId);
        String element = null;
        String key = null;
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    element = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(element)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(element)) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
        }
    }

    /** Activates what it holds; the task's result says whether the active values changed. */
    public synchronized Task<Boolean> a() {
        boolean changed = !active.equals(defaults);
        active.clear();
        active.putAll(defaults);
        return Tasks.forResult(changed);
    }
}
