/*
 * Keeps only the most recent limit elements: offer first drops from the head until size is below
 * limit, then appends, so for limit 3 offering a, b, c, d leaves b, c, d.
 */
package com.dralenex.test.presentation.util;

import java.util.LinkedList;

/**
 * 定长队列：超过长度时先丢掉最早加入的元素，只保留最近 limit 个。
 */
public class LimitQueue<E> {

    private int limit;
    private LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        while (!queue.isEmpty() && queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public <T> T[] toArray(T[] a) {
        return queue.toArray(a);
    }
}
