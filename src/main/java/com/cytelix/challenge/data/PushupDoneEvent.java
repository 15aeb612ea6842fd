/*
 * Carries a single mutable pushup count as a plain value object, readable and writable after
 * construction.
 */
package com.cytelix.challenge.data;

public class PushupDoneEvent {

    private int pushupValue;

    public PushupDoneEvent(int pushupValue) {
        this.pushupValue = pushupValue;
    }

    public int getPushupValue() {
        return pushupValue;
    }

    public void setPushupValue(int pushupValue) {
        this.pushupValue = pushupValue;
    }
}
