package ir.ma7.peach2.util.log;

/**
 * A simplified method of putting {@code TAG} for logging messages.
 * Just put the simple name of calling class:
 * {@code L.getInstance(this.getClass()).v("verbose message")}
 */
public class L extends MLog {

    private static final L instance = new L();

    private L() {}

    public static L getInstance(Class tag) {
        // Every call replaces the tag on the one shared instance, so the latest caller's tag
        // applies.
        instance.setTag(tag.getSimpleName());
        return instance;
    }

}
