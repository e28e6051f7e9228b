/*
 * Keeps gift callbacks first-in first-out in a fixed array; head marks the next item out, tail the
 * next free slot.
 */
package com.symevik.shutiao.service;

import com.symevik.shutiao.model.SendGiftCallback;

public class GiftQueue {

    private int capacity = 10086;

    private int head = 0;

    private int tail = 0;

    private SendGiftCallback[] items = new SendGiftCallback[capacity];

    public boolean enqueue(SendGiftCallback item) {
        // At the array end, enqueue fails only if head is 0; otherwise e.g. head 3, tail 10086
        // compact to head 0, tail 10083.
        if (tail == capacity) {

            if (head == 0) {
                return false;
            } else {
                // Move the pending items to the front to free space at the end
                for (int i = head; i < tail; ++i) {
                    items[i - head] = items[i];
                }

                tail -= head;
                head = 0;
            }
        }

        SendGiftCallback callback = item;
        items[tail] = callback;
        ++tail;
        return true;
    }

    public SendGiftCallback dequeue() {
        // Returns null when empty.
        if (head == tail) return null;

        SendGiftCallback callback = items[head];

        ++head;

        return callback;
    }
}
