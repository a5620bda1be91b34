package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for Flutter's Dart executor (part of the engine stand-in). No Dart runs: the calls the
 * app sends to the page are kept where a run can read them, and a run can send a call from the
 * page's side.
 */
public class DartExecutor {

    private boolean executingDart;
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<MethodCall> callsToPage = new ArrayList<>();

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        executingDart = true;
    }

    public void stop() {
        executingDart = false;
    }

    public boolean isExecutingDart() {
        return executingDart;
    }

    /**
     * Flutter's DartExecutor takes binary handlers through setMessageHandler, with MethodChannel
     * adding the codec; here the method-call handler is kept unchanged under the channel name.
     */
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, MethodCall call) {
        callsToPage.add(call);
    }

    /** The calls the app sent to the page, oldest first. */
    public List<MethodCall> getCallsToPage() {
        return callsToPage;
    }

    /**
     * A call from the page on the channel; returns what the app answered with success, null when it
     * answered otherwise or not yet.
     */
    public Object callFromPage(String channel, String method, Object arguments) {
        final Object[] answer = new Object[1];
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void notImplemented() {
            }
        });
        return answer[0];
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
