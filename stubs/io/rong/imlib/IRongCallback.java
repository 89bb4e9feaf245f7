// Replacement for the RongCloud IM callback interfaces: the send callback that the app passes as null.
package io.rong.imlib;

public interface IRongCallback {

    /**
     * Declares none of the SDK's onAttached, onSuccess and onError methods.
     */
    interface ISendMessageCallback {
    }
}
