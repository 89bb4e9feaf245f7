// Replacement for the RongCloud IM message content base that text messages and the app's own message contents extend.
package io.rong.imlib.model;

/**
 * No encode method here, unlike RongCloud's class.
 */
public abstract class MessageContent {
}
