/* Stand-in for FIAM InAppMessage: only the members the library-residue files call. */
package V4;

public class h_2 {
    public com.google.firebase.inappmessaging.model.MessageType a;
}
