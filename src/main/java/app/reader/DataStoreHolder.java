/*
 * Holds one ModelSnapshot in a volatile field, so a write on one thread shows on others.
 */
package app.reader;

import app.learning.ModelSnapshot;

public final class DataStoreHolder {
    public volatile ModelSnapshot value;
}
