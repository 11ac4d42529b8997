/*
 * Keeps ClassNameNode entries in insertion order and grows the backing array when it is full; get
 * rejects any index outside 0 to size-1.
 */
package main.java.dynamicArray;

import java.util.Arrays;

import main.java.Dao.ClassNameNode;

/**
 * A growable array of ClassNameNode.
 */
public class dynamicArray {
    private ClassNameNode[] data = new ClassNameNode[10];
    private int size;

    public void addLast(ClassNameNode node) {
        if (size == data.length) {
            // Doubling from the initial 10 slots gives 20 slots on the 11th add, then 40 on the
            // 21st.
            data = Arrays.copyOf(data, size * 2);
        }
        data[size++] = node;
    }

    public ClassNameNode get(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("index " + i + ", size " + size);
        }
        return data[i];
    }

    public int getSize() {
        return size;
    }
}
