/* Stand-in for a library flag task: only the members the library-residue files call. */
package app.state;

public class ScheduledFlag {
    public boolean armed;
    public boolean cancelled;
}
