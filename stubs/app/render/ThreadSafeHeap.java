// Stand-in for kotlinx.coroutines.internal.ThreadSafeHeap (renamed): a binary min-heap of delayed tasks, earliest
// deadline first, that keeps each task's heapIndex and heap up to date. Callers hold the heap's lock around a and b.
package app.render;

import java.util.Arrays;

public class ThreadSafeHeap {
    /** The heap array (kotlinx's own field name), null until the first task is added; slot 0 is the head. */
    public Delayed[] a;
    private int size;

    /** addImpl: adds node and moves it up to its place. */
    public final void a(Delayed node) {
        // R8 narrowed DelayedTask.heap to the one heap kind there is, the DelayedTaskQueue.
        node.setHeap((DelayedTaskQueue) this);
        if (this.a == null) {
            this.a = new Delayed[4];
        } else if (this.size >= this.a.length) {
            this.a = Arrays.copyOf(this.a, this.size * 2);
        }
        int i = this.size++;
        this.a[i] = node;
        node.heapIndex = i;
        siftUpFrom(i);
    }

    /** removeAtImpl: removes and gives the task at index, detached from this heap. */
    public final Delayed b(int index) {
        Delayed[] heap = this.a;
        this.size--;
        if (index < this.size) {
            swap(index, this.size);
            int parent = (index - 1) / 2;
            if (index > 0 && heap[index].compareTo(heap[parent]) < 0) {
                swap(index, parent);
                siftUpFrom(parent);
            } else {
                siftDownFrom(index);
            }
        }
        Delayed result = heap[this.size];
        result.setHeap(null);
        result.heapIndex = -1;
        heap[this.size] = null;
        return result;
    }

    private void siftUpFrom(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (this.a[parent].compareTo(this.a[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDownFrom(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= this.size) {
                return;
            }
            if (child + 1 < this.size && this.a[child + 1].compareTo(this.a[child]) < 0) {
                child++;
            }
            if (this.a[i].compareTo(this.a[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int i, int j) {
        Delayed first = this.a[j];
        Delayed second = this.a[i];
        this.a[i] = first;
        this.a[j] = second;
        first.heapIndex = i;
        second.heapIndex = j;
    }
}
