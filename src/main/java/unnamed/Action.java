/*
 * Callback contract: run an action, report integer progress, and dismiss.
 */
package unnamed;

public interface Action {
   void performAction();

   void setProgress(int progress);

   void dismiss();
}
