/* Stand-in for the ChipGroup listener adapter holding its group: only the members the library-residue files call. */
package tasks;

public class FrameClock {
    public Object owner;
}
