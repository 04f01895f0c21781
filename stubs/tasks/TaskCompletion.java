/* Stand-in for Play services TaskCompletionSource: only the members the library-residue files call. */
package tasks;

public interface TaskCompletion {
    void setResult(Object result);
}
