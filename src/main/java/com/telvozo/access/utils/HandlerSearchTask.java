/*
 * Runnable that defers a call to TelvozoBluetoothOperation.handlerSearch until whoever holds it
 * runs it.
 */
package com.telvozo.access.utils;

final class HandlerSearchTask implements Runnable {

    private final TelvozoBluetoothOperation operation;

    HandlerSearchTask(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        operation.handlerSearch();
    }
}
