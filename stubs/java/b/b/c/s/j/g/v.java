package b.b.c.s.j.g;

import java.io.File;

/** Stand-in for the crash reporter's controller: its report folder and background worker. */
public class v {
    public final File reports;
    public final k e = new k();

    public v(File reports) {
        this.reports = reports;
    }
}
