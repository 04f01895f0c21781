/* Stand-in for a merged library pair (Provider and logged-choice map; chip-group listener and group): only the members the library-residue files call. */
package model;

public class Pair {
    public Object first;
    public Object second;
}
