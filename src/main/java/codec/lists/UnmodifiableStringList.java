/*
 * Exposes a BackingStringList as a read-only List of String. Reads such as get, size, getBytes and
 * the iterators are forwarded to the backing list on each call, so changes made to that list show
 * through this view. Mutators throw UnsupportedOperationException: the ByteChunk add, remove and
 * set on both iterator wrappers, and the add, set and remove inherited from AbstractList, which
 * throw by default.
 */
package codec.lists;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, ByteStringList {
    public final BackingStringList list;

    public UnmodifiableStringList(BackingStringList list) {
        this.list = list;
    }

    @Override
    public final void add(ByteChunk element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String get(int index) {
        return (String) this.list.get(index);
    }

    @Override
    public final UnmodifiableStringList getUnmodifiableView() {
        return this;
    }

    @Override
    public final Iterator<String> iterator() {
        ReadOnlyIterator iterator = new ReadOnlyIterator();
        iterator.delegate = this.list.iterator();
        return iterator;
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.list.elements);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        ReadOnlyListIterator iterator = new ReadOnlyListIterator();
        iterator.delegate = this.list.listIterator(index);
        return iterator;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final ByteSequence getBytes(int index) {
        return this.list.getBytes(index);
    }

    /**
     * Wraps a ListIterator of the backing list: movement and index queries pass through, while
     * add, set and remove throw. delegate must be assigned before use, as listIterator does right
     * after construction.
     */
    public static final class ReadOnlyListIterator implements ListIterator<String> {
        public ListIterator<String> delegate;

        @Override
        public void add(String element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override
        public boolean hasPrevious() {
            return this.delegate.hasPrevious();
        }

        @Override
        public String next() {
            return (String) this.delegate.next();
        }

        @Override
        public int nextIndex() {
            return this.delegate.nextIndex();
        }

        @Override
        public String previous() {
            return (String) this.delegate.previous();
        }

        @Override
        public int previousIndex() {
            return this.delegate.previousIndex();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(String element) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Same forwarding scheme for a forward-only Iterator; remove throws, so iterating cannot
     * shrink the backing list.
     */
    public static final class ReadOnlyIterator implements Iterator<String> {
        public Iterator<String> delegate;

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override
        public String next() {
            return (String) this.delegate.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
