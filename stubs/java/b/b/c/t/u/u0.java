package b.b.c.t.u;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the registry of event registrations. */
public class u0 {
    public static final u0 a = new u0();

    public final Map<i_2, List<i_2>> b = new HashMap<>();
}
