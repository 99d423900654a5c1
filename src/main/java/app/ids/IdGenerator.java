package app.ids;

/** What gives new records their ids (app.util.InterpolationUtil): the prefix, then a unique part. */
public interface IdGenerator {
    String next(String prefix);
}
