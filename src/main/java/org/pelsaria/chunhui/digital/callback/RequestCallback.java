/*
 * A failure reaches onFail typed as T, the same type a success carries.
 */
package org.pelsaria.chunhui.digital.callback;

/**
 * The answer of a request, on the main thread.
 */
public interface RequestCallback<T> {
    void onStart();

    void onSuccess(T t);

    void onFail(T msg);
}
