/* Stand-in for collection SimpleArrayMap (hands on to it): only the members the library-residue files call. */
package app.collection;

public class SimpleArrayMap extends androidx.collection.SimpleArrayMap<Object, Object> {
}
