package b.b.c.q;

/** Stand-in for the type of BaseActivity's store, which the app never sets. */
public class p {
}
