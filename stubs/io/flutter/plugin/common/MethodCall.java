/*
 * Only the two fields; Flutter's class also has argument(key) lookups.
 */
package io.flutter.plugin.common;

/**
 * Stand-in for a call on a Flutter method channel (part of the engine stand-in).
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
