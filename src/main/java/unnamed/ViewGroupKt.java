/*
 * Lets a ViewGroup's children be walked as a Kotlin Sequence or through a mutable iterator. Each
 * iteration of the sequence gets a fresh iterator starting at index 0. The iterator reads the live
 * child list, so hasNext sees additions and removals made during the walk.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupKt {
    public static final Sequence<View> children(final ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$children");
        return new Sequence<View>() {
            @Override
            public Iterator<View> iterator() {
                return ViewGroupKt.iterator(viewGroup);
            }
        };
    }

    static final class ViewGroupChildIterator implements Iterator<View>, kotlin.jvm.internal.markers.KMutableIterator {
        final ViewGroup viewGroup;
        public int index;

        ViewGroupChildIterator(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }

        @Override
        public void remove() {
            ViewGroup viewGroup = this.viewGroup;
            // Stepping the index back first targets the child last returned by next. For example,
            // after next returned child 0, the index becomes 0, child 0 is removed, and the old
            // child 1, now at index 0, is returned next.
            int i = this.index - 1;
            this.index = i;
            viewGroup.removeViewAt(i);
        }

        @Override
        public View next() {
            ViewGroup viewGroup = this.viewGroup;
            int i = this.index;
            this.index = i + 1;
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null) {
                return childAt;
            }
            // Reached when next runs past the last child, since getChildAt returns null there.
            throw new IndexOutOfBoundsException();
        }

        @Override
        public boolean hasNext() {
            return this.index < this.viewGroup.getChildCount();
        }
    }

    public static final Iterator<View> iterator(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$iterator");
        return new ViewGroupChildIterator(viewGroup);
    }
}
