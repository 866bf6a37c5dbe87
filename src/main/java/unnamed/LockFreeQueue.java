/*
 * Queue built over LockFreeQueueNode segments, starting with one node created with 8 and the
 * single-consumer flag. The current node sits in _cur and is swapped only by compare-and-set. Each
 * operation retries on the node it read. When that node reports it is done, any thread moves _cur
 * to node.nextNode(), and a lost CAS just means another thread moved it first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
   public static final AtomicReferenceFieldUpdater CUR_UPDATER;
   private volatile Object _cur;

   static {
      CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
   }

   public LockFreeQueue(boolean singleConsumer) {
      this._cur = new LockFreeQueueNode<>(8, singleConsumer);
   }

   public final boolean addLast(E element) {
      while (true) {
         LockFreeQueueNode node = (LockFreeQueueNode) this._cur;
         // 0 means added and 2 means the queue is closed. 1 means this node can take no more, so
         // the queue advances and retries.
         switch (node.tryAddLast(element)) {
         case 0:
            return true;
         case 1:
            CUR_UPDATER.compareAndSet(this, node, node.nextNode());
            break;
         case 2:
            return false;
         }
      }
   }

   /**
    * Closes the current node, advancing past one that is finished, so later adds return false.
    */
   public final void close() {
      while (true) {
         LockFreeQueueNode node = (LockFreeQueueNode) this._cur;
         if (node.close()) {
            return;
         }

         CUR_UPDATER.compareAndSet(this, node, node.nextNode());
      }
   }

   public final int getSize() {
      return ((LockFreeQueueNode) this._cur).getSize();
   }

   public final E removeFirstOrNull() {
      while (true) {
         LockFreeQueueNode node = (LockFreeQueueNode) this._cur;
         Object element = node.removeFirstOrPlaceholder();
         if (element != LockFreeQueueNode.REMOVED_SENTINEL) {
            return (E) element;
         }

         CUR_UPDATER.compareAndSet(this, node, node.nextNode());
      }
   }
}
