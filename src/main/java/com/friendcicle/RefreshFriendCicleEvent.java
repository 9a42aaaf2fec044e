/*
 * Immutable event object that carries one message string, fixed at construction.
 */
package com.friendcicle;

/**
 * EventBus事件：通知页面刷新
 */
public class RefreshFriendCicleEvent {

    private final String msg;

    public RefreshFriendCicleEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
