/*
 * Single-method callback receiving an ErrorResult2 through onResult.
 */
package unnamed;

public interface ResultListener {
   void onResult(ErrorResult2 result);
}
