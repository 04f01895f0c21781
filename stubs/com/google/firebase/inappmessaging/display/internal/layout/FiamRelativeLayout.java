/* Stand-in for FIAM FiamRelativeLayout: only the members the library-residue files call. */
package com.google.firebase.inappmessaging.display.internal.layout;

public class FiamRelativeLayout extends android.widget.RelativeLayout {
    public FiamRelativeLayout(android.content.Context context) {
        super(context);
    }

    public void setDismissListener(android.view.View.OnClickListener listener) {
        throw new UnsupportedOperationException("stand-in");
    }
}
