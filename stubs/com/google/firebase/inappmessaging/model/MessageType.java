/* Stand-in for FIAM MessageType: only the members the library-residue files call. */
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    MODAL
}
