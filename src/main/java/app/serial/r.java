package app.serial;

/**
 * The type z extends: one string that a subclass supplies.
 */
public abstract class r {

    public abstract String f();
}
