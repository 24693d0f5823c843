package i.a.a;

import java.io.File;

/** Stand-in for the image picker's callbacks. */
public abstract class a_2 {
    /** A picture was picked; it is in the file. */
    public void a(File imageFile) {
    }
}
