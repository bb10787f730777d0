package com.pridatia.logcat.reader.service;

import android.os.Message;
import android.os.Messenger;

import kotlin.Unit;

import unnamed.KeyedItem;
import unnamed.Transformer;

/**
 * Reports a line count back to the requesting client: what is 12, arg1 is the count, and the
 * request is attached so the client can match the reply.
 */
public final class CountReplier extends KeyedItem implements Transformer {

    public final Messenger replyTo;

    public final Request request;

    public CountReplier(Messenger replyTo, Request request) {
        super(1);
        this.replyTo = replyTo;
        this.request = request;
    }

    @Override
    public final Object apply(Object arg) {
        // The argument must be a Number. A long count is truncated to int.
        final int count = ((Number) arg).intValue();
        final Message message = Message.obtain();
        message.what = 12;
        message.arg1 = count;
        request.writeTo(message.getData());
        try {
            // Send failures, for instance a dead client, are ignored.
            replyTo.send(message);
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
