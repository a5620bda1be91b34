package com.youzan.androidsdk.event;

/**
 * Stand-in for the Youzan SDK's sign-in event (a sign-in service, not served and not rebuilt).
 * YouzanLoginPresenter only keeps the instance it is given.
 */
public abstract class AbsAuthEvent {
}
